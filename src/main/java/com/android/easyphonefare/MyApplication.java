/*
 * An Application subclass that holds a process-wide exit flag string, reset to "0" in onCreate,
 * and a shared download folder path.
 */
package com.android.easyphonefare;

import android.app.Application;

public class MyApplication extends Application {
	private String isExitString;
 
	public static String downloadDir = "download/";

	public String getIsExitStr() {
		return isExitString;
	}

	public void setIsExitStr(String isExit) {
		this.isExitString = isExit;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		setIsExitStr("0");
	}

}
