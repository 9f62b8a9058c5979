/*
 * Binds a list of God records to rows of two text views, found through the ids at to[0] and to[1].
 * The first view shows the master and the second the company name. A company name that isEmpty
 * judges blank shows the personal-user label instead. Each getView call inflates a new row, and
 * reloadData only swaps the list reference without notifying the view.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirelix.entity.God;
import com.brirelix.ui.CircleActivity;
import com.brirelix.widgets.FooterView;

import java.util.List;

public class CircleListAdapter extends BaseAdapter {
	Context context;
	int layoutId;
	List<God> listData;
	private God god;
	int[] to;
	private boolean flag;

	public CircleListAdapter(Context context, List<God> listData, int layoutId,
			int[] to) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	public CircleListAdapter(Context context, List<God> listData, int layoutId,
			int[] to, boolean flag) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	public CircleListAdapter(List<God> god_Data, CircleActivity circleActivity) {

	}

	/**
	 * Always returns true; notifyDataSetChanged must still be called for the list to redraw.
	 */
	public boolean reloadData(List<God> listData) {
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
		view = inflater.inflate(layoutId, parent, false);

		TextView Name = (TextView) view.findViewById(to[0]);
		TextView Gongsimingcheng = (TextView) view.findViewById(to[1]);

		Name.setText(listData.get(pos).getMaster());
		// Blank covers null, empty, and strings made only of spaces, tabs, CR or LF, so "  \t"
		// also gets the personal-user label.
		if (isEmpty(listData.get(pos).getCompanyName())) {
			Gongsimingcheng.setText("个人用户");
		} else {
			Gongsimingcheng.setText(listData.get(pos).getCompanyName());
		}

		return view;
	}

	public FooterView getFooterView() {
		return footerView;
	}

	public void setFooterViewStatus(int status) {
		if (footerView != null) {
			footerView.setStatus(status);
		}
	}

	/**
	 * Fills both holder views with the not-found placeholder.
	 */
	protected void resetViewHolder(ViewHolder viewHolder) {

		viewHolder.Name.setText("找不到数据");
		viewHolder.Gongsimingcheng.setText("找不到数据");

	}

	/**
	 * Any other character, including other Unicode spaces, counts as content and makes the method
	 * return false at once.
	 */
	public static boolean isEmpty(String input) {
		if (input == null || "".equals(input))
			return true;

		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			}
		}
		return true;
	}

	static class ViewHolder {
		TextView Name;
		TextView Gongsimingcheng;
	}

	private FooterView footerView;
	private View.OnClickListener clickListener;

}
