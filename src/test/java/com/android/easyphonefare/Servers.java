package com.android.easyphonefare;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fareserver.FareServer;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** 测试用：在应用的服务器地址（构建时指向本机）上启动一次服务器替身，并像登录那样记下用户 */
class Servers {
	private static FareServer server;

	static synchronized FareServer start() throws Exception {
		if (server == null) {
			server = new FareServer(FareServer.DATA, new URL(Constant.serverUrl).getPort());
		}
		return server;
	}

	static void signIn(String mobile, String token) throws Exception {
		start();
		Constant.setMobile(mobile);
		Map<String, String> userInfo = new HashMap<String, String>();
		userInfo.put("Token", token);
		new MySharedpreference(RuntimeEnvironment.getApplication()).saveMessage("userInfo", userInfo);
	}

	/** 应答在另一线程到达后投递到主线程：轮询主线程直到 done，最多约 10 秒 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
