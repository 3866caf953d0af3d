/*
 * Shows the exchange-record screen by inflating its layout and setting the title bar's text from a
 * string resource.
 */
package com.android.easyphonefare;

import android.app.Activity;
import android.os.Bundle;

/**
 * 兑换记录
 */
public class RecordActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);
		((MyTitleBar) findViewById(R.id.titlebar))
				.setTitle(getString(R.string.string_recordlist_title));
	}
}
