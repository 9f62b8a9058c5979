/*
 * Feeds a ListView of recommended items. Each row gets an image loaded from a fixed base address
 * plus the item's picture name, a title passed through StringUtils.Html2Text, and the first ten
 * characters of the release time. getCount, getItem and getView all index the list from the
 * constructor or reloadData, and the to array maps the three fields to views in the inflated row.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.entity.TuiJian;
import com.brirelix.ui.ReDianGengDuo;
import com.brirelix.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 
 * 描述：热点更多的Adapter
 */
public class ReDianGengDuoListAdapter extends BaseAdapter {

	private boolean flag;

	Context context;
	List<TuiJian> listData;
	int layoutId;
	/**
	 * Ids read by index: 0 the ImageView, 1 the title TextView, 2 the time TextView.
	 */
	int[] to;

	public ReDianGengDuoListAdapter(Context context, List<TuiJian> listData, int layoutId, int[] to){
		this.context = context;	//ListView运行时的上下文
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}
	
	public ReDianGengDuoListAdapter(Context context, List<TuiJian> listData, int layoutId, int[] to, boolean flag){
		this.context = context;	//ListView运行时的上下文
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	public ReDianGengDuoListAdapter(List<TuiJian> statements_Data, ReDianGengDuo reDianGengDuo){
	}

	public boolean reloadData(List<TuiJian> listData){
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
	 * A new row is inflated on every call and the recycled convertView is dropped, so no earlier
	 * row's image or text shows through.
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
		ImageView imageView = (ImageView)convertView.findViewById(to[0]);
		
		TextView Biaoti_TextView=(TextView) convertView.findViewById(to[1]);
		TextView Shijian_TextView=(TextView) convertView.findViewById(to[2]);
		
		
		// ImageLoader fetches the picture in the background and sets it on imageView when it
		// arrives. The URL is the base path with the item's picture name appended unchanged.
		ImageLoader.getInstance().displayImage("http://www.portal.example/Content/Web/images/Information/"+this.listData.get(position).getRecommendPic(), imageView);
		Biaoti_TextView.setText(StringUtils.Html2Text(this.listData.get(position).getNameCHN()));

		// The release time must have at least ten characters, or substring throws
		// StringIndexOutOfBoundsException.
		Shijian_TextView.setText(this.listData.get(position).getReleaseTime().substring(0, 10));

		
		return convertView;
		
	}
	
	
	protected void resetViewHolder(ViewHolder viewHolder) {
		// Clears the image with a null bitmap, then places the placeholder text in both text
		// views.
		viewHolder.imageView.setImageBitmap(null);
		viewHolder.Biaoti_TextView.setText("找不到数据");
		viewHolder.Shijian_TextView.setText("找不到数据");

    }

	static class ViewHolder {
		
		ImageView imageView;
		TextView Biaoti_TextView;
		TextView Shijian_TextView;
		

    }

}
