/*
 * Builds a dialog with a title, a message and one positive button from the custom_dialog layout.
 * Builder collects the texts and the listener through chained setters, and create() inflates the
 * layout, fills it and wires the button to the stored listener. A click passes the dialog and
 * BUTTON_POSITIVE to that listener.
 */
package com.android.easyphonefare;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 自定义对话框
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public CustomDialog create() {
			// Final so the click handler below can hand this same dialog to the listener.
			final CustomDialog dialog = new CustomDialog(context);
			// Inflated without a parent because the view is attached through setContentView
			// afterwards.
			View layout = LayoutInflater.from(context).inflate(
					R.layout.custom_dialog, null);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			((TextView) layout.findViewById(R.id.message)).setText(message);
			Button positiveButton = (Button) layout
					.findViewById(R.id.positiveButton);
			positiveButton.setText(positiveButtonText);
			// The click does not dismiss the dialog itself, so the listener must do that.
			// setPositiveButton must have supplied a non-null listener before any click, since it
			// is called without a check.
			positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					positiveButtonClickListener.onClick(dialog,
							DialogInterface.BUTTON_POSITIVE);
				}
			});
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
