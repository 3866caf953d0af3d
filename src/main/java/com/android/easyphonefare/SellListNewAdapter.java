/*
 * Binds a list of string maps, one per goods item, to sell_item rows. Each row shows
 * CommodityTitle, CommodityPrice and TotalExchangeNum. The count and the items come straight from
 * the list, and rows handed back by the ListView are reused instead of inflated again.
 */
package com.android.easyphonefare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * 商品列表适配器
 */
public class SellListNewAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference and must not be null, since getCount reads its size directly.
	 */
	private List<Map<String, String>> list;

	public SellListNewAdapter(Context context, List<Map<String, String>> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id changes when the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.sell_item, parent, false);
		}
		// A key missing from the map gives null, which is passed to setText as is.
		Map<String, String> map = list.get(position);
		((TextView) convertView.findViewById(R.id.goodstitle)).setText(map
				.get("CommodityTitle"));
		((TextView) convertView.findViewById(R.id.fare)).setText(map
				.get("CommodityPrice"));
		((TextView) convertView.findViewById(R.id.num)).setText(map
				.get("TotalExchangeNum"));
		return convertView;
	}
}
