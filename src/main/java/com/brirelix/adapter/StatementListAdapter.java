/*
 * Fills a ListView with statement entries. Each row shows a title passed through
 * StringUtils.Html2Text, a ten-character preview of the converted content, and the first ten
 * characters of the release time, using the ids in to in the order title, content, time. The list
 * from the constructor or reloadData is read directly by getCount, getItem and getView.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirelix.entity.Statements;
import com.brirelix.ui.StatementsActivity;
import com.brirelix.utils.StringUtils;

import java.util.List;

/**
 * 
 * 描述：Statements 列表的Adapter
 */
public class StatementListAdapter extends BaseAdapter {

	private boolean flag;

	Context context;
	List<Statements>listData;
	int layoutId;
	int[] to;

	public StatementListAdapter(Context context, List<Statements>listData, int layoutId, int[] to){
		this.context = context;	//ListView运行时的上下文
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}
	
	public StatementListAdapter(Context context, List<Statements>listData, int layoutId, int[] to, boolean flag){
		this.context = context;	//ListView运行时的上下文
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	public StatementListAdapter(List<Statements> statements_Data, StatementsActivity statementsActivity){
	}


	/**
	 * Stores the new list without notifying the ListView; call notifyDataSetChanged after it.
	 */
	public boolean reloadData(List<Statements>listData){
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
	 * Inflates a new row on each call instead of reusing convertView, so every setText starts from
	 * the layout's own defaults.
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
		TextView Biaoti_TextView=(TextView) convertView.findViewById(to[0]);
		TextView Neirong_TextView=(TextView) convertView.findViewById(to[1]);
		TextView Shijian_TextView=(TextView) convertView.findViewById(to[2]);
		
		
		Biaoti_TextView.setText(StringUtils.Html2Text(this.listData.get(position).getNameCHN()));
		
		//内容只显示前10个字符
		String text=StringUtils.Html2Text(this.listData.get(position).getContent());
		// The three dots are appended whatever the length. Content converted to "abc" shows
		// "abc...", while 25 characters are cut to the first ten plus "...".
		if (text.length() > 10) {
			text=text.substring(0, 10);
		}

		Neirong_TextView.setText(text+"...");
		// A release time shorter than ten characters makes substring throw
		// StringIndexOutOfBoundsException.
		Shijian_TextView.setText(this.listData.get(position).getReleaseTime().substring(0, 10));

		
		return convertView;
		
	}
	
	
	protected void resetViewHolder(ViewHolder viewHolder) {
	// Sets the placeholder in the holder's title, content and time views.
	viewHolder.Biaoti_TextView.setText("找不到数据");
	viewHolder.Neirong_TextView.setText("找不到数据");
	viewHolder.Shijian_TextView.setText("找不到数据");
    }

	static class ViewHolder {
		TextView Biaoti_TextView;
		TextView Neirong_TextView;
		TextView Shijian_TextView;

    }

}
