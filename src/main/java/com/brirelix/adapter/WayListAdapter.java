/*
 * Binds a list of Ways route records to list rows and gives each row a call button whose action
 * depends on the static LoginActivity.ISLOGIN flag when the row is bound. getView inflates the
 * given layout and fills seven TextViews and one Button, found through to[0] to to[7]. For
 * logged-out users it masks the contact number, then attaches either a dial action or a login
 * prompt to the button. parse and isEmpty are static helpers used while binding, and reloadData
 * swaps the listData reference that getCount, getItem and getView read.
 */
package com.brirelix.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brirelix.entity.Ways;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.SearchWayActivity;

import java.util.List;

/**
 * 路由源信息适配器
 * 
 */
public class WayListAdapter extends BaseAdapter {

	/** 上下文 */
	Context context;

	/** 修饰适配器参数布局ID */
	int layoutId;

	/** 发送数据源 */
	List<Ways> listData;

	/** 控件数组 */
	int[] to;

	/** 标志位 */
	private boolean flag = false;

	/**
	 * 配置适配器内容
	 * 
	 * @param context
	 * @param listData
	 * @param layoutId
	 * @param to
	 */
	public WayListAdapter(Context context, List<Ways> listData, int layoutId,
			int to[]) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	/**
	 * @param flag
	 *            标志
	 */
	public WayListAdapter(Context context, List<Ways> listData, int layoutId,
			int to[], boolean flag) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	/** 不初始化任何字段的构造函数 */
	public WayListAdapter(List<Ways> ways_Data,
			SearchWayActivity searchWayActivity) {
	}

	static class ViewHolder {
		/** 起运地 */
		TextView Destination_TextView;
		/** 车型 */
		TextView CarType_TextView;
		/** 联系人 */
		TextView Name_TextView;
		/** 联系方式 */
		TextView Phone_TextView;
		/** 发布日期 */
		TextView PublishDate_TextView;
		/** 拨打电话 */
		Button WaysSourceItem_CallPhone_But;
	}

	/**
	 * 重新加载数据
	 * 
	 * @param listData
	 *            数据集
	 * @return
	 */
	public boolean reloadData(List<Ways> listData) {
		// Only the reference is replaced; the caller must call notifyDataSetChanged for the list
		// to redraw with it.
		this.listData = listData;
		return true;
	}

	@Override
	public int getCount() {
		return listData.size();
	}

	/**
	 * 获取当前项的内容
	 */
	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	/** 返回位置项 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	/** 配置适配器内容 */
	public View getView(final int pos, View view, ViewGroup arg2) {
		// 配置适配器
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated for every position and the convertView argument is ignored, so
		// each call does a full inflate.
		View view0 = inflater.inflate(layoutId, arg2, false);

		// 控件
		TextView Destination_TextView = (TextView) view0.findViewById(to[0]); // 起运地
		TextView CarLength_TextView = (TextView) view0.findViewById(to[1]); // 到达地
		TextView CarType_TextView = (TextView) view0.findViewById(to[2]); // 公司
		TextView CarWeight_TextView = (TextView) view0.findViewById(to[3]); // 地址
		TextView Name_TextView = (TextView) view0.findViewById(to[4]); // 联系人
		TextView Phone_TextView = (TextView) view0.findViewById(to[5]); // 联系方式
		TextView PublishDate_TextView = (TextView) view0.findViewById(to[6]); // 发布日期
		Button WaysSourceItem_CallPhone_But = (Button) view0
				.findViewById(to[7]); // 拨打电话按钮

		// 为控件分别赋值
		Destination_TextView.setText(listData.get(pos).getSendRegionName());
		CarLength_TextView.setText(listData.get(pos).getReceiveRegionName());
		// A company name counts as missing when isEmpty says so, so a name made only of spaces or
		// tabs also shows 个人用户.
		if (isEmpty(listData.get(pos).getCompanyName())) {
			CarType_TextView.setText("个人用户");
		} else {
			CarType_TextView.setText(listData.get(pos).getCompanyName());
		}
		CarWeight_TextView.setText(listData.get(pos).getDSAddress());
		Name_TextView.setText(listData.get(pos).getPerson());
		// 是否登录
		if (LoginActivity.ISLOGIN) {
			Phone_TextView.setText(listData.get(pos).getPersonTel());
		} else {
			// When not logged in, keeps the first three characters and appends eight asterisks,
			// e.g. "1234567" becomes "123********". A number of three characters or fewer leaves
			// the layout's own text, as does a null number.
			if (listData.get(pos).getPersonTel() != null && listData.get(pos).getPersonTel().length() > 3) {
				String telNum = listData.get(pos).getPersonTel()
						.substring(0, 3) + "********";
				System.out.println("$$$$$$" + telNum);
				Phone_TextView.setText(telNum);
			}
		}
		// The release time must have at least ten characters; only the first ten are shown.
		PublishDate_TextView.setText(listData.get(pos).getReleaseTime()
				.substring(0, 10));

		// 判断是否登录
		if (LoginActivity.ISLOGIN) {
			// 监听是否拨打电话
			WaysSourceItem_CallPhone_But
					.setOnClickListener(new View.OnClickListener() {
						// The number is captured when the listener is built, so a click dials the
						// number bound with this row even if listData is replaced later.
						String telethone = listData.get(pos).getPersonTel();

						public void onClick(View v) {

							if (telethone != null && !telethone.equals("")) {
								// parse picks one number from a comma-separated value, and spaces
								// are removed before the tel: URI is built. ACTION_DIAL opens the
								// dialer with the number filled in and does not place the call
								// itself.
								Uri uri = Uri.parse("tel:" + parse(telethone).replace(" ", ""));
								Intent it = new Intent(Intent.ACTION_DIAL, uri);
								context.startActivity(it);
							} else {
								Toast.makeText(context, "没有电话，请联系客服",
										Toast.LENGTH_LONG).show();
							}
						}
					});
		} else {
			// 监听按钮对话框方法
			WaysSourceItem_CallPhone_But
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// 提示对话框
							AlertDialog.Builder builder = new AlertDialog.Builder(
									context);
							builder.setTitle("提示");
							builder.setMessage("您还未登录，是否去登录？");
							builder.setNegativeButton("不登录", null);
							builder.setPositiveButton("登录",
									new DialogInterface.OnClickListener() {
										// 监听对话框点击事件
										public void onClick(
												DialogInterface dialog, int which) {
											// The positive button only opens LoginActivity; the
											// row is not rebound here, so it keeps its logged-out
											// behaviour until it is drawn again.
											context.startActivity(new Intent(
													context, LoginActivity.class));
										}
									});
							builder.create().show();
						}
					});
		}
		return view0;
	}

	/** 重置视图容器 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		// Puts the placeholder into the five holder text views and removes the button's click
		// listener, so a reset row starts neither a call nor a login prompt.
		viewHolder.Destination_TextView.setText("找不到数据");
		viewHolder.CarType_TextView.setText("找不到数据");
		viewHolder.Name_TextView.setText("找不到数据");
		viewHolder.Phone_TextView.setText("找不到数据");
		viewHolder.PublishDate_TextView.setText("找不到数据");
		viewHolder.WaysSourceItem_CallPhone_But.setOnClickListener(null); // 拨打电话
	}

	/**
	 * 从逗号分隔的电话内容中取出要拨打的号码
	 * 
	 * @param numbers
	 *            内容
	 * @return
	 */
	public static String parse(String numbers) {
		if (numbers == null)
			return null;
		// Uses the first comma-separated part if it is longer than five characters, otherwise the
		// second. For example, "1234567,89" gives "1234567", while "12345,678901" gives "678901"
		// because five characters is not longer than five.
		String[] strings = numbers.split(",");
		return strings[0].length() > 5 ? strings[0] : strings[1];
	}

	/** 判断字符串是否为空或只含空白字符 */
	public static boolean isEmpty(String input) {
		// Only space, tab, carriage return and line feed count as blank. " \t" returns true, while
		// any other character, including a full-width space, returns false.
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
}
