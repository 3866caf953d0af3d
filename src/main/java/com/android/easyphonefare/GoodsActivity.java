/*
 * Shows one goods item's details. Title, fare, number and description are read from the launching
 * Intent's string extras "title", "fare", "num" and "des" and placed into the matching text views.
 * The title bar text comes from a fixed string resource.
 */
package com.android.easyphonefare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 商品详情
 */
public class GoodsActivity extends Activity {
	private MyTitleBar mTitleBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods);
		mTitleBar = (MyTitleBar) findViewById(R.id.titlebar);
		mTitleBar.setTitle(getString(R.string.String_goods_title));

		// Whoever starts this screen must put these four extras under exactly these keys.
		Intent intent = getIntent();
		((TextView) findViewById(R.id.goodstitle)).setText(intent
				.getStringExtra("title"));
		((TextView) findViewById(R.id.fare)).setText(intent
				.getStringExtra("fare"));
		((TextView) findViewById(R.id.num)).setText(intent
				.getStringExtra("num"));
		((TextView) findViewById(R.id.describe)).setText(intent
				.getStringExtra("des"));
	}
}
