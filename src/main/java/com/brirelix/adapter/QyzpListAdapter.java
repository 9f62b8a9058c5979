/*
 * Binds a list of Qyzps records to row views showing four text fields, looked up through the first
 * four ids of the to array. getView reads the record at the given position on each call and cuts
 * getEndDate to its first ten characters. reloadData swaps the list that getCount, getItem and
 * getView read.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirelix.entity.Qyzps;
import com.brirelix.ui.LogisticsTalentsActivity;

import java.util.List;

//招聘
public class QyzpListAdapter extends BaseAdapter {

	Context context;
	// 模板资源文件id（即布局文件）
	int layoutId;
	List<Qyzps> listData;
	// 模板文件数据绑定的组件id
	int[] to;
	

	/**
	 * to must hold at least four ids, indexes 0 to 3, for getJobName, getAreaName, getCompany and
	 * the end date.
	 */
	public QyzpListAdapter(Context context, List<Qyzps> listData, int layoutId,
			int[] to) {

		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	// 额外传递的boolean参数只用于区分构造函数
	public QyzpListAdapter(Context context, List<Qyzps> listData,
			int layoutId, int[] to, boolean flag) {

		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	/**
	 * Sets no field, so context, listData, layoutId and to keep their default values.
	 */
	public QyzpListAdapter(List<Qyzps> hzgls_Data,
			LogisticsTalentsActivity logisticsTalentsActivity) {
	}

	// 重新加载数据
	public boolean reloadData(List<Qyzps> listData) {
		// Only swaps the reference and always returns true; call notifyDataSetChanged for the rows
		// to change.
		this.listData = listData;
		return true;
	}

	@Override
	public int getCount() {
		// 数据集合的大小
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		// 每项内容
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call and convertView is not read.
			final int pos = position;
				// 通过LayoutInflater对象的inflate()方法将布局文件转换为View对象
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// 显示layoutId
				View view = inflater.inflate(layoutId, parent, false);

			
				TextView zhiwei_TextView = (TextView) view.findViewById(to[0]);
				TextView diqu_TextView = (TextView) view.findViewById(to[1]);
				TextView gongsimingcheng_TextView = (TextView) view.findViewById(to[2]);
				TextView shijian_TextView = (TextView) view.findViewById(to[3]);

			zhiwei_TextView.setText(listData.get(pos).getJobName());
			diqu_TextView.setText(listData.get(pos).getAreaName());
			gongsimingcheng_TextView.setText(listData.get(pos).getCompany());
			// Keeps the first ten characters of getEndDate; a null value or one shorter than ten
			// throws from getView.
			shijian_TextView.setText(listData.get(pos).getEndDate().substring(0,10));

			return view;
		}



	/**
	 * Writes the same placeholder text into all four holder views.
	 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		// 设置默认值
		viewHolder.zhiwei_TextView.setText("找不到数据");

		viewHolder.diqu_TextView.setText("找不到数据");

		viewHolder.gongsimingcheng_TextView.setText("找不到数据");

		viewHolder.shijian_TextView.setText("找不到数据");

	}

	static class ViewHolder {
		/**
		 * 职位 地区 公司名称 时间
		 */
		TextView zhiwei_TextView, diqu_TextView,
				gongsimingcheng_TextView, shijian_TextView;
	}

}
