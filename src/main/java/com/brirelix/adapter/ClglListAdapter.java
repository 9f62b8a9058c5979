/*
 * Binds a list of Cars records to rows of ten text views, filled in the fixed order of the `to`
 * ids: departure, destination, plate name, price type, weight, vehicle type name, length, contact,
 * phone and release date. Unlike CarListAdapter, values are shown as stored, with no login
 * masking, number formatting or code-to-label lookup, and the row has no call button. Each getView
 * call inflates a new row, and reloadData only replaces the list reference.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirelix.entity.Cars;
import com.brirelix.ui.SearchCarsActivity;

import java.util.List;

public class ClglListAdapter extends BaseAdapter {
	Context context;
	int layoutId;
	List<Cars> listData;
	/**
	 * Needs at least ten ids, and each must name a TextView inside layoutId.
	 */
	int[] to;
	private boolean flag;

	public ClglListAdapter(Context context, List<Cars> listData, int layoutId,
			int[] to) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	public ClglListAdapter(Context context, List<Cars> listData, int layoutId,
			int[] to, boolean flag) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	public ClglListAdapter(List<Cars> cars_Data,
			SearchCarsActivity searchCarsActivity) {
	}

	/**
	 * Always returns true and does not notify the list view; call notifyDataSetChanged afterwards.
	 */
	public boolean reloadData(List<Cars> listData) {
		this.listData = listData;
		return true;
	}

	/**
	 * 这个方法必须要重载，表明集合 list 的元素的个数，这样适配器才不会超过索引越位
	 */
	@Override
	public int getCount() {
		return listData.size();
	}

	/**
	 * 相当于 list.get(i);
	 */
	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	/**
	 * 相当于 list.get(i)的索引；
	 */
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list is reloaded.
		return position;
	}

	/**
	 * 在这个方法里面要获得每一个item的view，
	 * 
	 * item的布局已经在前面设置好了，接下里要给传递进行的控件进行赋值
	 * 并返回这个布局；
	 */

	public View getView(int pos, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and the recycled view passed in is discarded.
		view = inflater.inflate(layoutId, parent, false);
		// 得到控件
		TextView fahuo_TextView = (TextView) view.findViewById(to[0]);
		TextView shouhuo_TextView = (TextView) view.findViewById(to[1]);
		TextView chehao_TextView = (TextView) view.findViewById(to[2]);
		TextView zhengche_TextView = (TextView) view.findViewById(to[3]);
		TextView ershidun_TextView = (TextView) view.findViewById(to[4]);
		TextView pingbanche_TextView = (TextView) view.findViewById(to[5]);
		TextView mi_TextView = (TextView) view.findViewById(to[6]);
		TextView lianxiren_TextView = (TextView) view.findViewById(to[7]);
		TextView lianxidianhua = (TextView) view.findViewById(to[8]);
		TextView gengxinshijian_TextView = (TextView) view.findViewById(to[9]);
		// 赋值

		fahuo_TextView.setText(listData.get(pos).getDepartureAddress());
		shouhuo_TextView.setText(listData.get(pos).getDestinationAddress());
		// The plate name and phone are shown in full whatever the login state, unlike the masked
		// display in CarListAdapter.
		chehao_TextView.setText(listData.get(pos).getNameCHN());
		zhengche_TextView.setText(listData.get(pos).getPriceTypeName());
		ershidun_TextView.setText(listData.get(pos).getWeight());
		pingbanche_TextView.setText(listData.get(pos).getVehicleTypeName());
		mi_TextView.setText(listData.get(pos).getLength());
		lianxiren_TextView.setText(listData.get(pos).getPerson());
		lianxidianhua.setText(listData.get(pos).getPersonTel());
		// Only the first ten characters of the release time are shown, so a "yyyy-MM-dd HH:mm:ss"
		// value keeps just its date. A value shorter than ten characters throws
		// StringIndexOutOfBoundsException, and a null one throws NullPointerException.
		gengxinshijian_TextView.setText(listData.get(pos).getReleaseTime()
				.substring(0, 10));
		return view;
	}

	/**
	 * Puts the not-found placeholder into all ten holder views.
	 */
	protected void resetViewHolder(ViewHolder viewHolder) {

		viewHolder.fahuo_TextView.setText("找不到数据");
		viewHolder.shouhuo_TextView.setText("找不到数据");
		viewHolder.chehao_TextView.setText("找不到数据");
		viewHolder.zhengche_TextView.setText("找不到数据");
		viewHolder.ershidun_TextView.setText("找不到数据");
		viewHolder.pingbanche_TextView.setText("找不到数据");
		viewHolder.mi_TextView.setText("找不到数据");
		viewHolder.lianxiren_TextView.setText("找不到数据");
		viewHolder.lianxidianhua.setText("找不到数据");
		viewHolder.gengxinshijian_TextView.setText("找不到数据");

	}

	/**
	 * One field per row view, in the same order as the id array.
	 */
	static class ViewHolder {
		TextView fahuo_TextView;
		TextView shouhuo_TextView;
		TextView chehao_TextView;
		TextView zhengche_TextView;
		TextView ershidun_TextView;
		TextView pingbanche_TextView;
		TextView mi_TextView;
		TextView lianxiren_TextView;
		TextView lianxidianhua;
		TextView gengxinshijian_TextView;

	}

}
