/*
 * Lists goods of one type and level fetched from the server. onCreate sets the title from the
 * "title" extra and passes the "type" and "level" extras to getGoodsList. That method sends an
 * asynchronous GET to Constant.GoodsListUrl, and on a 200 response the body is parsed by
 * DomService.readGoodsList and shown through SellListNewAdapter.
 */
package com.android.easyphonefare;

import android.app.ListActivity;
import android.os.Bundle;

import com.http.get.DomService;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 商品列表
 */
public class GoodsListActivity extends ListActivity {
	private MyTitleBar mTitleBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodslist);
		mTitleBar = (MyTitleBar) findViewById(R.id.titlebar);
		mTitleBar.setTitle(getIntent().getStringExtra("title"));

		getGoodsList(getIntent().getStringExtra("type"), getIntent()
				.getStringExtra("level"));
	}

	private void getGoodsList(String type, String level) {
		RequestParams params = new RequestParams();
		// Origin is fixed to "mm"; type and level are sent as the CommodityType and CommodityLabel
		// parameters.
		params.put("Origin", "mm");
		params.put("CommodityType", type);
		params.put("CommodityLabel", level);
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(Constant.GoodsListUrl, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						// Only status 200 fills the list. Any other code, a parse exception or a
						// network failure leaves the list empty, with the error only printed.
						if (statusCode == 200) {
							try {
								setListAdapter(new SellListNewAdapter(
										GoodsListActivity.this, DomService
												.readGoodsList(new String(
														responseBody))));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						error.printStackTrace();
					}
				});
	}
}
