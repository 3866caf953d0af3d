/*
 * Shows the account-status screen by inflating its layout and setting the shared title bar's text
 * from a string resource.
 */
package com.android.easyphonefare;

import android.app.Activity;
import android.os.Bundle;

/**
 * 账户状态
 */
public class AccountStatusActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accountstatus);
		((MyTitleBar) findViewById(R.id.titlebar))
				.setTitle(getString(R.string.title_activity_account_status));
	}
}
