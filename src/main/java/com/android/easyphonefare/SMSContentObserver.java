/*
 * A ContentObserver that delivers changes on the given Handler; onChange is not overridden.
 */
package com.android.easyphonefare;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * 短信内容观察者
 */
public class SMSContentObserver extends ContentObserver {
	public SMSContentObserver(Handler handler) {
		super(handler);
	}
}
