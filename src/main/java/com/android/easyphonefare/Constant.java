/*
 * Holds the server endpoint URLs, each built by appending a path to serverUrl, the goods type
 * codes, and the logged-in user's mobile number and info map as static state shared by every
 * screen.
 */
package com.android.easyphonefare;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量及登录用户的全局信息
 */
public class Constant {
	// 服务器地址，可由系统属性 easyphonefare.server 指定
	public static final String serverUrl = System.getProperty(
			"easyphonefare.server", "http://203.0.113.10/BillFeedback_test/");
	public static final String userInfoUrl = serverUrl + "GetUserInfo";
	public static final String GoodsListUrl = serverUrl + "GetCommodityList";
	public static final String OrderInfoUrl = serverUrl + "GetOrderInfo";

	// 商品类型：当当、京东、支付宝
	public static final String ddType = "DD";
	public static final String jdType = "JD";
	public static final String alType = "TB";

	/**
	 * Null until setMobile is first called.
	 */
	private static String mobile;
	/**
	 * Starts as an empty map, so getUserinfo returns a map before any login; setUserinfo stores
	 * the given map reference itself, replacing this one.
	 */
	private static Map<String, String> userinfo = new HashMap<String, String>();

	public static String getMobile() {
		return mobile;
	}

	public static void setMobile(String mobile) {
		Constant.mobile = mobile;
	}

	public static Map<String, String> getUserinfo() {
		return userinfo;
	}

	public static void setUserinfo(Map<String, String> map) {
		userinfo = map;
	}
}
