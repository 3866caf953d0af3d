/*
 * Shows the exchange-rules screen by inflating its layout and setting the title bar's text from a
 * resource.
 */
package com.android.easyphonefare;

import android.app.Activity;
import android.os.Bundle;

/**
 * 兑换规则
 */
public class RuleActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rule);
		((MyTitleBar) findViewById(R.id.titlebar))
				.setTitle(getString(R.string.String_rule_title));
	}
}
