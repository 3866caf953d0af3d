/*
 * A compound row view. The two-argument constructor inflates R.layout.infobtn into this
 * LinearLayout, finds the image view and the two text views, and makes the whole row clickable and
 * focusable. The setters then write straight into those child views.
 */
package com.android.easyphonefare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InfoButton extends LinearLayout{
	private ImageView imgView;
	private TextView toptext;
	private TextView bottomtext;
	/**
	 * The setters rely on the child view fields, and only the two-argument constructor assigns
	 * them.
	 */
	public InfoButton(Context context) {
		super(context);
	}

	public InfoButton(Context context, AttributeSet attrs) {
		super(context, attrs);

	   LayoutInflater.from(context).inflate(R.layout.infobtn, this, true);
	   imgView=(ImageView)findViewById(R.id.imgview);
	   toptext=(TextView) findViewById(R.id.toptext);
	   bottomtext=(TextView) findViewById(R.id.bottomtext);
	   
		this.setClickable(true);
		this.setFocusable(true);
	}

	public InfoButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	//设置图片
	public void setImgResource(int resourceID) {
		imgView.setImageResource(resourceID);
	}
	
	//设置文字
	public void setToptext(String str) {
		toptext.setText(str);
	}
	public void setBottomtext(String str) {
		bottomtext.setText(str);
	}
	
}
