/*
 * Reuses SellListNewAdapter's list, count and item lookup, but draws each row from orderinfo_item.
 * Each row shows the order's ExchangeMoney, CommodityType and DeliverMoney values.
 */
package com.android.easyphonefare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * 订单列表适配器，与商品列表同样取数据，每行显示一笔订单
 */
public class OrderinfoListAdapter extends SellListNewAdapter {
	public OrderinfoListAdapter(Context context, List<Map<String, String>> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is. A new row is inflated only when convertView is null,
		// using parent.getContext() because the base class keeps its context private.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.orderinfo_item, parent, false);
		}
		// getItem returns Object, so the row map is cast back to a string map here.
		Map<String, String> map = (Map<String, String>) getItem(position);
		((TextView) convertView.findViewById(R.id.amount)).setText(map
				.get("ExchangeMoney"));
		((TextView) convertView.findViewById(R.id.type)).setText(map
				.get("CommodityType"));
		((TextView) convertView.findViewById(R.id.result)).setText(map
				.get("DeliverMoney"));
		return convertView;
	}
}
