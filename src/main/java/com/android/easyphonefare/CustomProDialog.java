/*
 * Creates a ProgressDialog with the given message; the caller must show and dismiss it.
 */
package com.android.easyphonefare;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载进度框
 */
public class CustomProDialog {
	public static ProgressDialog creatDialog(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		return dialog;
	}
}
