/*
 * Binds a list of Hzgls records to list rows, inflating a new row from the given layout on each
 * getView call. Each call copies seven text fields of the record into the views whose ids the
 * caller passes in order. There is no login or click handling, and reloadData swaps the list that
 * getCount, getItem and getView read.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirelix.entity.Hzgls;
import com.brirelix.ui.LogisticsManagementsActivity;

import java.util.List;

public class HzglListAdapter extends BaseAdapter{
	Context context;
	int layoutId;
	private boolean flag;
	/**
	 * Read by index 0 to 6: company name, area name, person type, goods type name, person, phone,
	 * address. It needs at least seven ids that exist in the layout.
	 */
	int[] to;
	List<Hzgls> listData;
	

	public HzglListAdapter(Context context, List<Hzgls> listData, int layoutId, int[] to) {
			super();
			this.context = context;
			this.layoutId = layoutId;
			this.listData = listData;
			this.to = to;
		}

	public HzglListAdapter(Context context, List<Hzgls> listData, int layoutId,	int[] to, boolean flag) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}
	public HzglListAdapter(List<Hzgls> hzgls_Data,LogisticsManagementsActivity logisticsManagementsActivity) {
		super();
		this.context = logisticsManagementsActivity;
		this.listData = hzgls_Data;
	}
	
	/**
	 * Only replaces the list reference and returns true in every case.
	 */
	public boolean reloadData(List<Hzgls> listData){
		this.listData = listData;
		return true;
	}
	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, so they change when the list is reloaded.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A fresh row is inflated on every call; the list view attaches it, so attachToRoot is
		// false.
		View view = inflater.inflate(layoutId, parent, false);

		TextView gongsimingcheng_TextView = (TextView) view
				.findViewById(to[0]);
		TextView quyu_TextView = (TextView) view
				.findViewById(to[1]);
		TextView zhandianleixing_TextView = (TextView) view
				.findViewById(to[2]);
		TextView huowuleixing_TextView = (TextView) view
				.findViewById(to[3]);
		TextView lxr_TextView = (TextView) view
				.findViewById(to[4]);
		TextView lxdh_TextView = (TextView) view
				.findViewById(to[5]);
		TextView dizhi_TextView = (TextView) view
				.findViewById(to[6]);

		gongsimingcheng_TextView.setText(listData.get(position)
				.getCompanyName());
		quyu_TextView
				.setText(listData.get(position)
						.getAreaName());
		zhandianleixing_TextView.setText(listData.get(position)
				.getPersonType());
		huowuleixing_TextView.setText(listData.get(position)
				.getGoodsTypeName());
		lxr_TextView.setText(listData.get(position).getPerson());
		 lxdh_TextView.setText(listData.get(position).getPersonTel());
		dizhi_TextView.setText(listData.get(position)
				.getAddress());
		return view;

	}
	/**
	 * Writes a fixed placeholder text into all seven holder views.
	 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		viewHolder.gongsimingcheng_TextView.setText("找不到数据");
		viewHolder.quyu_TextView.setText("找不到数据");
		viewHolder.zhandianleixing_TextView.setText("找不到数据");
		viewHolder.huowuleixing_TextView.setText("找不到数据");
		viewHolder.lxr_TextView.setText("找不到数据");
		viewHolder.lxdh_TextView.setText("找不到数据");
		viewHolder.dizhi_TextView.setText("找不到数据");
	}
	/**
	 * Mirrors the seven row views in the same order as the to ids.
	 */
	static class ViewHolder {
		TextView gongsimingcheng_TextView;
		TextView quyu_TextView;
		TextView zhandianleixing_TextView;
		TextView huowuleixing_TextView;
		TextView lxr_TextView;
		TextView lxdh_TextView;
		TextView dizhi_TextView;
	}

}
