/*
 * Compound button made of an image and a text label inflated from normalbtn. Setters change the
 * icon, the text and the text size.
 */
package com.android.easyphonefare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NormalButton extends LinearLayout {
	private ImageView imgView;
	private TextView textView;

	public NormalButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.normalbtn, this, true);
		imgView = (ImageView) findViewById(R.id.imgview);
		textView = (TextView) findViewById(R.id.textview);

		// Makes the whole layout respond to clicks and focus as a single control.
		this.setClickable(true);
		this.setFocusable(true);
	}

	//设置图片
	public void setImgResource(int resourceID) {
		imgView.setImageResource(resourceID);
	}

	//设置文字
	public void setText(String str) {
		textView.setText(str);
	}

	public void setTextSize(float size) {
		textView.setTextSize(size);
	}
}
