/*
 * Renders saved favourites in a ListView. For each position, getView inflates the row layout and
 * copies six fields of the ShouCangs entry into the TextViews named by to. With flag set, it also
 * hides the row's description block. getCount and getItem read the same listData, so the list
 * passed in last defines what is shown.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.entity.ShouCangs;
import com.brirelix.ui.YiFaXinXiListActivity;

import java.util.List;

/**
 * 
 * 描述：收藏的Adapter
 */
public class ShouCangAdapter extends BaseAdapter {

	/**
	 * Only the five-argument constructor sets this. With the other constructors it stays false,
	 * and every row keeps its description block.
	 */
	private boolean flag;

	Context context;
	List<ShouCangs> listData;
	int layoutId;
	/**
	 * Index order: 0 logistics type name, 1 company, 2 address, 3 compellation, 4 mobile phone, 5
	 * release time.
	 */
	int[] to;

	public ShouCangAdapter(Context context, List<ShouCangs> listData, int layoutId, int[] to){
		this.context = context;	//ListView运行时的上下文
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}
	
	public ShouCangAdapter(Context context, List<ShouCangs> listData, int layoutId, int[] to, boolean flag){
		this.context = context;	//ListView运行时的上下文
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	public ShouCangAdapter(List<ShouCangs> shoucangs_Data, YiFaXinXiListActivity yiFaXinXiListActivity){
	}


	/**
	 * Only the reference changes; the ListView shows the new list after notifyDataSetChanged is
	 * called.
	 */
	public boolean reloadData(List<ShouCangs> listData){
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
		// Ids are positions, so they shift when the list changes and do not identify an entry.
		return position;
	}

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
		TextView gongsimingcheng =(TextView) convertView.findViewById(to[0]);
		
		TextView gongsidizhi=(TextView) convertView.findViewById(to[1]);

		TextView gongsileixing=(TextView) convertView.findViewById(to[2]);

		TextView lianxiren=(TextView) convertView.findViewById(to[3]);

		TextView dianhua=(TextView) convertView.findViewById(to[4]);

		TextView fabiaoshijian=(TextView) convertView.findViewById(to[5]);

		
		
		gongsimingcheng.setText(this.listData.get(position).getLogisticsTypeName());
		gongsidizhi.setText(this.listData.get(position).getCompany());
		gongsileixing.setText(this.listData.get(position).getAddress());
		lianxiren.setText(this.listData.get(position).getCompellation());
		dianhua.setText(this.listData.get(position).getMobilePhone());
		// The release time needs at least ten characters; fewer makes substring throw
		// StringIndexOutOfBoundsException.
		fabiaoshijian.setText(this.listData.get(position).getReleaseTime().substring(0, 10));

		// GONE is set only when flag is true. Each row is inflated anew, so nothing has to be
		// reset to VISIBLE. When flag is on, the layout must contain list_shop_desc_ll as a
		// RelativeLayout, or findViewById returns null and the call throws.
		if (flag) {
            RelativeLayout xiaoxi = (RelativeLayout) convertView
                    .findViewById(R.id.list_shop_desc_ll);
            xiaoxi.setVisibility(View.GONE);
        } 
		
		return convertView;
		
	}
	
	
	/**
	 * Puts the same placeholder text into all six holder views.
	 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		viewHolder.gongsimingcheng.setText("找不到数据");
		viewHolder.gongsidizhi.setText("找不到数据");
		viewHolder.gongsileixing.setText("找不到数据");
		viewHolder.lianxiren.setText("找不到数据");
		viewHolder.dianhua.setText("找不到数据");
		viewHolder.fabiaoshijian.setText("找不到数据");
    }

	static class ViewHolder {
		
		TextView gongsimingcheng;
		TextView gongsidizhi;
		TextView gongsileixing;
		TextView lianxiren;
		TextView dianhua;
		TextView fabiaoshijian;

    }

}
