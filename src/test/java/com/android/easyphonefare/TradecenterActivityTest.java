package com.android.easyphonefare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TradecenterActivityTest {

	private TradecenterActivity open(String mobile) throws Exception {
		Servers.signIn(mobile, "");
		TradecenterActivity activity = Robolectric.buildActivity(TradecenterActivity.class).setup().get();
		Servers.waitFor(() -> activity.getListView().getCount() > 0
				&& text(activity, R.id.consumetv).length() > 0
				&& ((ImageView) activity.findViewById(R.id.imgView)).getDrawable() != null);
		return activity;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String text(TradecenterActivity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	private static int logo(View button) {
		return shadowOf(((ImageView) button.findViewById(R.id.imgview)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void homeShowsTitleBannerButtonsAndHotGoods() throws Exception {
		Servers.signIn("13800000001", "");
		TradecenterActivity activity = Robolectric.buildActivity(TradecenterActivity.class).setup().get();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertTrue(ShadowDialog.getShownDialogs().contains(progress));
		Servers.waitFor(() -> activity.getListView().getCount() > 0 && !progress.isShowing()
				&& ((ImageView) activity.findViewById(R.id.imgView)).getDrawable() != null);

		assertEquals("交易中心", text(activity, R.id.textview));
		assertEquals(View.GONE, activity.findViewById(R.id.backBtn).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.touserinfoBtn).getVisibility());
		assertEquals("13800000001", text(activity.findViewById(R.id.userinfobtn), R.id.toptext));
		assertEquals("当当", text(activity.findViewById(R.id.toDangdang), R.id.textview));
		assertEquals("京东", text(activity.findViewById(R.id.toJd), R.id.textview));
		assertEquals("支付宝", text(activity.findViewById(R.id.toAlipay), R.id.textview));
		assertEquals(R.drawable.logo_jd, logo(activity.findViewById(R.id.toJd)));

		ListView list = activity.getListView();
		assertEquals(2, list.getCount());
		assertEquals("当当礼品卡50元", text(list.getAdapter().getView(0, null, list), R.id.goodstitle));
		assertEquals("京东E卡100元", text(list.getAdapter().getView(1, null, list), R.id.goodstitle));
		assertFalse(progress.isShowing());
	}

	@Test
	public void failedGoodsRequestClosesTheProgressDialog() throws Exception {
		Servers.signIn("13800000001", "");
		Servers.start().setDown(true);
		try {
			TradecenterActivity activity = Robolectric.buildActivity(TradecenterActivity.class).setup().get();
			Dialog progress = ShadowDialog.getLatestDialog();
			Servers.waitFor(() -> !progress.isShowing());
			assertFalse(progress.isShowing());
			assertEquals(0, activity.getListView().getCount());
		} finally {
			Servers.start().setDown(false);
		}
	}

	@Test
	public void resumeShowsAndKeepsTheUserInfo() throws Exception {
		TradecenterActivity activity = open("13800000001");
		View userButton = activity.findViewById(R.id.userinfobtn);
		assertEquals("当前等级：3", text(userButton, R.id.bottomtext));
		assertEquals("120.5元", text(activity, R.id.availabletv));
		assertEquals("380元", text(activity, R.id.consumetv));
		assertEquals(R.drawable.accountverifyed_logo, logo(userButton));
		assertEquals("80", Constant.getUserinfo().get("ExchangeDD"));
	}

	@Test
	public void unverifiedUserKeepsTheNotVerifiedLogo() throws Exception {
		TradecenterActivity activity = open("13900000002");
		View userButton = activity.findViewById(R.id.userinfobtn);
		assertEquals("当前等级：1", text(userButton, R.id.bottomtext));
		assertEquals(R.drawable.accountnotverify_logo, logo(userButton));
	}

	@Test
	public void unknownMobileShowsNoUserInfo() throws Exception {
		Constant.setUserinfo(new java.util.HashMap<String, String>());
		TradecenterActivity activity = open("13700000000");
		assertEquals("当前等级：null", text(activity.findViewById(R.id.userinfobtn), R.id.bottomtext));
		assertEquals("null元", text(activity, R.id.availabletv));
		assertTrue(Constant.getUserinfo().isEmpty());
	}

	@Test
	public void tappingAGoodsOpensItsDetail() throws Exception {
		TradecenterActivity activity = open("13800000001");
		ListView list = activity.getListView();
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GoodsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("京东E卡100元", intent.getStringExtra("title"));
		assertEquals("100", intent.getStringExtra("fare"));
		assertEquals("980", intent.getStringExtra("num"));
		assertEquals("京东自营商品可用", intent.getStringExtra("des"));
		assertEquals("2001", intent.getStringExtra("apID"));
		assertEquals("JD", intent.getStringExtra("type"));
		assertEquals("200", intent.getStringExtra("stock"));

		GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
		View view = goods.getWindow().getDecorView();
		assertEquals("商品详情", text(view, R.id.textview));
		assertEquals("京东E卡100元", text(view, R.id.goodstitle));
		assertEquals("100", text(view, R.id.fare));
		assertEquals("980", text(view, R.id.num));
		assertEquals("京东自营商品可用", text(view, R.id.describe));
	}

	@Test
	public void typeButtonsOpenTheGoodsListOfTheirType() throws Exception {
		TradecenterActivity activity = open("13800000001");
		String[][] buttons = { { "当当", "DD" }, { "京东", "JD" }, { "支付宝", "TB" } };
		int[] ids = { R.id.toDangdang, R.id.toJd, R.id.toAlipay };
		for (int i = 0; i < ids.length; i++) {
			activity.findViewById(ids[i]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(GoodsListActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(buttons[i][0], intent.getStringExtra("title"));
			assertEquals(buttons[i][1], intent.getStringExtra("type"));
			assertEquals("", intent.getStringExtra("level"));
		}

		activity.findViewById(R.id.toJd).performClick();
		GoodsListActivity goodsList = Robolectric.buildActivity(GoodsListActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		ListView list = goodsList.getListView();
		Servers.waitFor(() -> list.getCount() > 0);
		assertEquals("京东", text(goodsList.getWindow().getDecorView(), R.id.textview));
		assertEquals(2, list.getCount());
		for (int i = 0; i < list.getCount(); i++) {
			assertEquals("JD", ((Map<String, String>) list.getItemAtPosition(i)).get("CommodityType"));
		}
		assertEquals("京东E卡50元", text(list.getAdapter().getView(1, null, list), R.id.goodstitle));
	}

	@Test
	public void userButtonsOpenTheUserCentre() throws Exception {
		TradecenterActivity activity = open("13800000001");
		for (int id : new int[] { R.id.userinfobtn, R.id.availablebtn, R.id.consumebtn, R.id.touserinfoBtn }) {
			activity.findViewById(id).performClick();
			assertEquals(UserInfoActivity.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void backTwiceWithinTwoSecondsGoesHome() throws Exception {
		TradecenterActivity activity = open("13800000001");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertNotNull(home);
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
