// 替身：ShareSDK 分享服务在此无法获得，初始化不做任何事，只有应用调用的方法。
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}
}
