package com.android.easyphonefare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

	private UserInfoActivity open(String verifyResult, String haveTryCount) {
		Constant.setMobile("13800000001");
		Map<String, String> map = new HashMap<String, String>();
		map.put("OrderQuantity", "3");
		map.put("TotalConsume", "380");
		map.put("AvilableQuota", "120.5");
		map.put("ExchangeDD", "80");
		map.put("ExchangeJD", "50");
		map.put("ExchangeTB", "20");
		map.put("AccountVerifyResult", verifyResult);
		map.put("HaveTryCount", haveTryCount);
		Constant.setUserinfo(map);
		return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** 点击按钮，打开它启动的界面，返回该界面 */
	private static Activity click(Activity activity, int id) throws Exception {
		activity.findViewById(id).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void showsTheMobileAndTheKeptUserInfo() {
		UserInfoActivity activity = open("1", "2");
		assertEquals("用户中心", text(activity, R.id.textview));
		assertEquals("13800000001", text(activity, R.id.phone));
		assertEquals("3", text(activity, R.id.orderQuantity));
		assertEquals("380", text(activity, R.id.totalConsume));
		assertEquals("120.5元", text(activity, R.id.avilableQuota));
		assertEquals("80元", text(activity, R.id.exchangeDD));
		assertEquals("50元", text(activity, R.id.exchangeJD));
		assertEquals("20元", text(activity, R.id.exchangeTB));
		assertEquals("已认证", text(activity, R.id.accountStatus));
		assertEquals(R.drawable.accountverifyed_logo, shadowOf(
				((ImageView) activity.findViewById(R.id.userLogo)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void accountStatusFollowsTheVerifyResult() {
		assertEquals("未认证", text(open("-1", "2"), R.id.accountStatus));
		assertEquals("认证中", text(open("0", "2"), R.id.accountStatus));
		UserInfoActivity failed = open("2", "2");
		assertEquals("认证失败", text(failed, R.id.accountStatus));
		assertEquals(R.drawable.accountnotverify_logo, shadowOf(
				((ImageView) failed.findViewById(R.id.userLogo)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void myAccountRoutesByTheAccountState() throws Exception {
		Activity status = click(open("0", "0"), R.id.toAccountBtn);
		assertTrue(status instanceof AccountStatusActivity);
		assertEquals("账户状态", text(status, R.id.textview));

		Activity info = click(open("1", "2"), R.id.toAccountBtn);
		assertTrue(info instanceof AccountInfoActivity);
		assertEquals("账户信息", text(info, R.id.textview));
		assertTrue(click(open("-1", "0"), R.id.toAccountBtn) instanceof AccountInfoActivity);

		Activity add = click(open("-1", "2"), R.id.toAccountBtn);
		assertTrue(add instanceof AccountAddActivity);
		assertEquals("添加账户", text(add, R.id.textview));
		assertTrue(click(open("2", "1"), R.id.toAccountBtn) instanceof AccountAddActivity);
	}

	@Test
	public void recordsAndRulesOpenTheirScreens() throws Exception {
		UserInfoActivity activity = open("1", "2");
		Activity record = click(activity, R.id.toOrderBtn);
		assertTrue(record instanceof RecordActivity);
		assertEquals("兑换记录", text(record, R.id.textview));
		Activity rule = click(activity, R.id.toRuleBtn);
		assertTrue(rule instanceof RuleActivity);
		assertEquals("兑换规则", text(rule, R.id.textview));

		rule.findViewById(R.id.backBtn).performClick();
		assertTrue(rule.isFinishing());
	}

	@Test
	public void myGoodsButtonsOpenTheOrdersOfTheirType() {
		UserInfoActivity activity = open("1", "2");
		int[] ids = { R.id.toDangdangBtn, R.id.toJdBtn, R.id.toAlipayBtn };
		String[][] expected = { { "我的当当", "DD" }, { "我的京东", "JD" }, { "我的支付宝", "TB" } };
		for (int i = 0; i < ids.length; i++) {
			activity.findViewById(ids[i]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(OrderinfoActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(expected[i][0], intent.getStringExtra("title"));
			assertEquals(expected[i][1], intent.getStringExtra("goodsType"));
		}
	}

	@Test
	public void shareHandsTheTextToTheShareChooser() {
		UserInfoActivity activity = open("1", "2");
		activity.findViewById(R.id.shareBtn).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("【易话费】"));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://share.example/app"));
	}

	@Test
	public void aboutShowsHotlineVersionAndCopyright() {
		UserInfoActivity activity = open("1", "2");
		activity.findViewById(R.id.aboutBtn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("关于", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertEquals("客服热线：12300000000\n版本：V1.0\n版权所有：示例公司",
				((TextView) dialog.findViewById(R.id.message)).getText().toString());
		TextView ok = (TextView) dialog.findViewById(R.id.positiveButton);
		assertEquals("确定", ok.getText().toString());
		ok.performClick();
		assertFalse(dialog.isShowing());
	}
}
