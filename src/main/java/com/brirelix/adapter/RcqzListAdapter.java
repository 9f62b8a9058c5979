/*
 * Backs a ListView of job-seeker entries. The caller supplies a list of Rcqzs, a row layout id and
 * an array of view ids, and getView fills four text views in that layout from the entry at the
 * given position. getCount and getItem read the same list, so the ListView shows whatever list
 * reloadData last stored once it redraws.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirelix.entity.Rcqzs;
import com.brirelix.ui.LogisticsTalentsActivity;

import java.util.List;

/**
 * 
 * 描述：人才求职的Adapter
 */
public class RcqzListAdapter extends BaseAdapter {

	private boolean flag;

	Context context;
	List<Rcqzs> listData;
	int layoutId;
	/**
	 * View ids read by index: 0 real name, 1 work experience, 2 post name, 3 graduate school. The
	 * array needs at least four entries, and each must be a TextView in the layout.
	 */
	int[] to;

	public RcqzListAdapter(Context context, List<Rcqzs> listData, int layoutId, int[] to){
		this.context = context;	//ListView运行时的上下文
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}
	
	public RcqzListAdapter(Context context, List<Rcqzs> listData, int layoutId, int[] to, boolean flag){
		this.context = context;	//ListView运行时的上下文
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	public RcqzListAdapter(List<Rcqzs> hzgls_Data, LogisticsTalentsActivity logisticsTalentsActivity){
	}


	/**
	 * Swaps the list reference and always returns true. It does not call notifyDataSetChanged, so
	 * the caller has to call it before the ListView picks up the new size.
	 */
	public boolean reloadData(List<Rcqzs> listData){
		this.listData = listData;
		return true;
	}


	@Override
	public int getCount() {
		return this.listData.size();//返回数据集合的长度
	}

	@Override
	public Object getItem(int position) {
		return this.listData.get(position); //返回数据集合中指定位置的数据对象
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each call inflates a new row and ignores the recycled convertView, so no text carries over
	 * from an earlier row.
	 */
	@Override
	/**
	 * 每次刷新的时候，都会调用 getView()函数，每次都重新加载 item 布局
	 * @param position  "ListView对象会向适配器输入"
	 * @return 该行的视图
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		//利用LayoutInflater组装item
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//指定item布局
		convertView = layoutInflater.inflate(layoutId, parent, false);
		
		//按 to 中的 id 取得各控件
		TextView xingming =(TextView) convertView.findViewById(to[0]);
		
		TextView gongzuojingyan=(TextView) convertView.findViewById(to[1]);

		TextView qiuzhiyixiang=(TextView) convertView.findViewById(to[2]);

		TextView biyeyuanxiao =(TextView) convertView.findViewById(to[3]);
		
		
		xingming.setText(this.listData.get(position).getRealName());
		// A count of 0 shows the no-experience text; any other count gets the year suffix, so 3
		// becomes "3年".
		if(this.listData.get(position).getWorkExperienceYear() == 0){
			gongzuojingyan.setText("无工作经验");
		}else{
			gongzuojingyan.setText(this.listData.get(position).getWorkExperienceYear()+"年");
		}
		qiuzhiyixiang.setText(this.listData.get(position).getPostName());
		biyeyuanxiao.setText(this.listData.get(position).getGraduateSchool());

		
		return convertView;
		
	}
	
	
	protected void resetViewHolder(ViewHolder viewHolder) {
		// Puts the same placeholder text into all four holder views.
		viewHolder.xingming.setText("找不到数据");
		viewHolder.gongzuojingyan.setText("找不到数据");
		viewHolder.qiuzhiyixiang.setText("找不到数据");
		viewHolder.biyeyuanxiao.setText("找不到数据");

    }

	static class ViewHolder {
		
		TextView xingming;
		TextView gongzuojingyan;
		TextView qiuzhiyixiang;
		TextView biyeyuanxiao;

    }

}
