/*
 * Binds a list of UserInfo records to an Android list, with one inflated row per record. The
 * constructor stores a layout id and an array of view ids. getView inflates that layout and fills
 * seven TextViews, found through to[0] to to[6], from the record at the row's position. getCount,
 * getItem and getView all read the same listData reference, which reloadData swaps for a new list.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirelix.entity.UserInfo;
import com.brirelix.ui.SearchLogisticsCompanysActivity;

import java.util.List;

public class UserInfoListAdapter extends BaseAdapter {

	Context context;
	/** 适配器中参数布局ID */
	int layoutId;
	/** 用户信息 */
	List<UserInfo> listData;
	/** 控件数组 */
	int[] to;
	/** 标志位 */
	private boolean flag = false;
	static class ViewHolder {
		/** 起运地 */
		TextView Destination_TextView;
		/** 车长 */
		TextView CarLength_TextView;
		/** 车型 */
		TextView CarType_TextView;
		/** 载重 */
		TextView CarWeight_TextView;
		/** 联系人 */
		TextView Name_TextView;
		/** 手机号码 */
		TextView Phone_TextView;
		/** 发布日期 */
		TextView PublishDate_TextView;
	}

	/**
	 * @param context
	 *            上下文
	 * @param listData
	 *            列表的数据,数据集
	 * @param layoutId
	 *            填充控件的布局
	 * @param to
	 *            填充控件的ID
	 */
	public UserInfoListAdapter(Context context, List<UserInfo> listData,
			int layoutId, int to[]) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;

	}

	/**
	 * 重载构造函数
	 * 
	 * @param flag
	 *            标志位
	 */
	public UserInfoListAdapter(Context context, List<UserInfo> listData,
			int layoutId, int to[], boolean flag) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;

	}

	/** 不初始化任何字段的构造函数 */
	public UserInfoListAdapter(List<UserInfo> userInfos_Data,
			SearchLogisticsCompanysActivity searchLogisticsCompanysActivity) {
	}

	/** 重新加载数据 */
	public boolean reloadData(List<UserInfo> listData) {
		// Only the reference is replaced and nothing here calls notifyDataSetChanged, so the list
		// shows the new data only after the caller notifies it.
		this.listData = listData;
		return true;
	}

	@Override
	public int getCount() {
		return listData.size();
	}

	/** 获取当前项的内容 */
	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	/** 返回位置项 */
	@Override
	public long getItemId(int position) {
		// Row ids are the positions themselves, so an id stays with a position, not with a record,
		// when the list changes.
		return position;
	}

	/** 配置适配器内容 */
	@Override
	@SuppressWarnings ({ "deprecation", "unused", "unchecked" })
	public View getView(final int pos, View view, ViewGroup arg2) {

		// 配置适配器
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and the recycled view argument is not used. Passing
		// the parent with attachToRoot false applies its layout params without adding the row to
		// it.
		View view0 = inflater.inflate(layoutId, arg2, false);

		// The to array must hold at least seven ids, read from to[0] through to[6].
		TextView Destination_TextView = (TextView) view0.findViewById(to[0]);
		TextView CarLength_TextView = (TextView) view0.findViewById(to[1]);
		TextView CarType_TextView = (TextView) view0.findViewById(to[2]);
		TextView CarWeight_TextView = (TextView) view0.findViewById(to[3]);
		TextView Name_TextView = (TextView) view0.findViewById(to[4]);
		TextView Phone_TextView = (TextView) view0.findViewById(to[5]);
		TextView PublishDate_TextView = (TextView) view0.findViewById(to[6]);

		// 为适配器控件赋值
		Destination_TextView.setText(listData.get(pos)
				.getCompany());
		CarLength_TextView.setText(listData.get(pos)
				.getUserName());
		CarType_TextView.setText(listData.get(pos)
				.getAreaName());
		CarWeight_TextView.setText(listData.get(pos)
				.getAddress());
		Name_TextView.setText(listData.get(pos)
				.getCompellation());
		Phone_TextView.setText(listData.get(pos)
				.getTelephone());
		// Only the first ten characters of the post date are shown, so the string must have at
		// least ten characters or substring throws StringIndexOutOfBoundsException.
		PublishDate_TextView.setText(listData.get(pos)
				.getPostDate().substring(0, 10));

		return view0;

	}

	/** 重置视图容器 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		// Writes the same placeholder text into all seven holder views, so every holder field must
		// already be set.
		viewHolder.Destination_TextView.setText("找不到数据");
		viewHolder.CarLength_TextView.setText("找不到数据");
		viewHolder.CarType_TextView.setText("找不到数据");
		viewHolder.CarWeight_TextView.setText("找不到数据");
		viewHolder.Name_TextView.setText("找不到数据");
		viewHolder.Phone_TextView.setText("找不到数据");
		viewHolder.PublishDate_TextView.setText("找不到数据");
	}

}
