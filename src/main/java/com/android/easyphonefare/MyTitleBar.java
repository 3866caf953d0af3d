/*
 * Compound title bar placed at the top of each screen. It inflates mytitlebar into itself and
 * exposes setters for the title text and the back button visibility. Its back button finishes the
 * hosting activity.
 */
package com.android.easyphonefare;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyTitleBar extends LinearLayout {
	private TextView titleText;
	private Button backBtn;

	public MyTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.mytitlebar, this, true);
		titleText = (TextView) findViewById(R.id.textview);
		backBtn = (Button) findViewById(R.id.backBtn);
		// 返回即关闭当前界面
		backBtn.setOnClickListener(new View.OnClickListener() {
			// Casts the context to Activity, so this bar must be inflated with an activity as its
			// context.
			@Override
			public void onClick(View v) {
				((Activity) getContext()).finish();
			}
		});
	}

	//设置标题
	public void setTitle(String title) {
		titleText.setText(title);
	}

	//设置返回按钮是否显示
	public void setBackButtonVisibility(int visibility) {
		backBtn.setVisibility(visibility);
	}
}
