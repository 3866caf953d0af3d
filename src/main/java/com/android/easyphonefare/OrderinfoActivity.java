/*
 * Shows an order summary screen for one goods type. onCreate reads the title and type from the
 * launching intent, shows a progress dialog and sends one asynchronous GET with origin, mobile,
 * commodity type and the stored token. On a successful response, the handler fills the total,
 * received and remaining views, and binds the goods entries to the list when there are any. A "-2"
 * return code instead fills the views from cached user info. onFinish closes the dialog whatever
 * the outcome.
 */
package com.android.easyphonefare;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.http.get.DomService;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class OrderinfoActivity extends ListActivity implements
		AbsListView.OnScrollListener {
	
	private MyTitleBar mTitleBar=null;
	private ListView listView; // 列表组件
	private OrderinfoListAdapter adapter=null; // 适配器
	private int visibleLastIndex = 0; // 最后的可视项索引
	private int visibleItemCount = 0; // 当前窗口可见项总数
	private ProgressDialog mProgressDialog; // 加载进度框
	/**
	 * Commodity type from the intent; it is sent as CommodityType and also builds the fallback key
	 * for the "-2" case.
	 */
	private String goodsType;
	private TextView totalTv,receiveTv,leftTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderinfo);
		
		mTitleBar=(MyTitleBar)findViewById(R.id.titlebar);
		mTitleBar.setTitle(getIntent().getStringExtra("title"));
		goodsType=getIntent().getStringExtra("goodsType");
		
		// The dialog is shown before the request starts, and only onFinish dismisses it.
		mProgressDialog = CustomProDialog.creatDialog(OrderinfoActivity.this, "");
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.show();
		
		totalTv=(TextView)findViewById(R.id.total);
		receiveTv=(TextView)findViewById(R.id.receivenum);
		leftTv=(TextView)findViewById(R.id.leftnum);
		
		listView = getListView();
		listView.setOnScrollListener(this);
		getOrderInfoList(goodsType);
	}
	


	private void getOrderInfoList(final String type) {
		RequestParams params = new RequestParams();
		params.put("Origin", "mm");
		params.put("Mobile", Constant.getMobile());
		params.put("CommodityType", type);
		MySharedpreference myPreference = new MySharedpreference(
				OrderinfoActivity.this);
		// The token comes from the saved "userInfo" preferences.
		Map<String, String> map = myPreference.getMessage("userInfo");
		String Token = map.get("Token");
        params.put("Token", Token);
		
		AsyncHttpClient client = new AsyncHttpClient();
		
		client.get(Constant.OrderInfoUrl, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				
				try {
					// Other success codes are ignored, leaving the views as laid out.
					if (statusCode == 200) {
						HashMap<String, String> map = DomService
								.readOrderInfoMap(new String(responseBody));
						// A missing ReturnCode throws NullPointerException here, which the catch
						// below only logs.
						if (map.get("ReturnCode").equals("0")) {
							totalTv.setText(map.get("AccExchangeMoney"));
							receiveTv.setText(map.get("AccDeliverMoney"));
							// Remaining is exchanged minus delivered: "50" and "20" give 30.0,
							// shown as "30.0". A non-numeric value throws after the first two
							// views are already set.
							float leftnum = Float.parseFloat(map.get("AccExchangeMoney"))-Float.parseFloat(map.get("AccDeliverMoney"));
							leftTv.setText(String.valueOf(leftnum));
							
							
							
							// The same body is parsed again for goods entries; an empty list binds
							// no adapter.
							List<Map<String, String>> list = DomService.readGoodsList(new String(responseBody));
							if(list.size()>0){
								adapter = new OrderinfoListAdapter(OrderinfoActivity.this,
										list);
								listView.setAdapter(adapter);
							}
						} else if(map.get("ReturnCode").equals("-2")){
							//未开通该服务
							Map<String, String> usermap=Constant.getUserinfo();
							// The type picks the cached key, e.g. type "1" reads "Exchange1".
							// Received is shown as 0, so remaining equals the total.
							totalTv.setText(usermap.get("Exchange"+type));
							receiveTv.setText("0");
							leftTv.setText(usermap.get("Exchange"+type));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// Failures are only logged; onFinish still closes the dialog.
				error.printStackTrace();

			}

			@Override
			public void onFinish() {
				// 请求结束（成功、失败或应答无法解析）都关闭进度框
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.orderinfo, menu);
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// StatService calls are paired in onResume and onPause so page statistics are tracked.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
