/*
 * Shows the add-account screen by inflating its layout and setting the shared title bar's text
 * from a string resource.
 */
package com.android.easyphonefare;

import android.app.Activity;
import android.os.Bundle;

/**
 * 添加账户
 */
public class AccountAddActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accountadd);
		((MyTitleBar) findViewById(R.id.titlebar))
				.setTitle(getString(R.string.String_accountadd_title));
	}
}
