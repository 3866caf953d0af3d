package com.android.easyphonefare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.http.get.DomService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderinfoActivityTest {

	private OrderinfoActivity open(String token, String type) throws Exception {
		Servers.signIn("13800000001", token);
		Constant.setUserinfo(DomService.readUserInfo("<r><ReturnCode>0</ReturnCode><OutData>"
				+ "<ExchangeDD>80</ExchangeDD><ExchangeTB>20</ExchangeTB></OutData></r>"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderinfoActivity.class);
		intent.putExtra("title", "我的当当");
		intent.putExtra("goodsType", type);
		OrderinfoActivity activity = Robolectric.buildActivity(OrderinfoActivity.class, intent).setup().get();
		Dialog progress = ShadowDialog.getLatestDialog();
		Servers.waitFor(() -> !progress.isShowing());
		assertFalse(progress.isShowing());
		return activity;
	}

	private static String text(OrderinfoActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheTotalsAndOrdersOfTheType() throws Exception {
		OrderinfoActivity activity = open("token-0001", "DD");
		assertEquals("我的当当", text(activity, R.id.textview));
		assertEquals("80", text(activity, R.id.total));
		assertEquals("50", text(activity, R.id.receivenum));
		assertEquals("30.0", text(activity, R.id.leftnum));
		ListView list = activity.getListView();
		assertEquals(2, list.getCount());
		TextView amount = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.amount);
		assertEquals("30", amount.getText().toString());
	}

	@Test
	public void serviceNotOpenedTakesTheKeptExchange() throws Exception {
		OrderinfoActivity activity = open("token-0001", "TB");
		assertEquals("20", text(activity, R.id.total));
		assertEquals("0", text(activity, R.id.receivenum));
		assertEquals("20", text(activity, R.id.leftnum));
		assertEquals(0, activity.getListView().getCount());
	}

	@Test
	public void wrongTokenShowsNothing() throws Exception {
		OrderinfoActivity activity = open("token-0002", "DD");
		assertEquals("", text(activity, R.id.total));
		assertEquals("", text(activity, R.id.leftnum));
		assertTrue(activity.getListView().getAdapter() == null);
	}

	@Test
	public void failedRequestClosesTheProgressDialog() throws Exception {
		Servers.start().setDown(true);
		try {
			assertEquals("", text(open("token-0001", "DD"), R.id.total));
		} finally {
			Servers.start().setDown(false);
		}
	}
}
