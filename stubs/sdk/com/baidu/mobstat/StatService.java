// 替身：百度移动统计 SDK 在此无法获得，这是一个不做任何统计的空实现，只有应用调用的方法。
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
