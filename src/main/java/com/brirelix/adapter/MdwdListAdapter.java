/*
 * Binds a list of Mdwds records to row views for an AdapterView, filling eight views whose ids
 * come from the to array in a fixed order. getView reads the static LoginActivity.ISLOGIN flag
 * each time it binds a row. When it is set, the row shows the full phone number and the button
 * opens the system dialer. Otherwise the number is masked and the button offers to open
 * LoginActivity. The dial path first passes the stored number through parse, which pulls one
 * number out of a longer string. reloadData swaps the backing list that getCount, getItem and
 * getView all read.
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

import com.brirelix.entity.Mdwds;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.SearchLogisticsCompanysActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MdwdListAdapter extends BaseAdapter {

	Context context;
	// 模板资源文件id（即布局文件）
	int layoutId;
	/**
	 * Read by getCount, getItem and getView and replaced by reloadData; it must be non-null before
	 * the adapter is asked for its count.
	 */
	List<Mdwds> listData;
	// 模板文件数据绑定的组件id
	int[] to;
	private boolean flag; // boolean参数只起到区别作用

	/**
	 * to must hold at least eight view ids, indexes 0 to 7, in the order getView reads them:
	 * getNameCHN, the type label, getTdRegionName, getTdScope, getPerson, getPersonTel,
	 * getTdAddress and the dial button.
	 */
	public MdwdListAdapter(Context context, List<Mdwds> listData, int layoutId,
			int[] to) {

		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	// 额外传递一个boolean参数以区分构造函数
	public MdwdListAdapter(Context context, List<Mdwds> listData, int layoutId,
			int[] to, boolean flag) {

		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	/**
	 * Sets no field, so context, listData, layoutId and to keep their default values.
	 */
	public MdwdListAdapter(List<Mdwds> userInfos_Data,
			SearchLogisticsCompanysActivity searchLogisticsCompanysActivity) {
	}

	// 重新加载数据
	public boolean reloadData(List<Mdwds> listData) {
		// Only swaps the reference and always returns true; rows change on screen only after the
		// caller also calls notifyDataSetChanged.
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
		// The position doubles as the id, so an id names a slot, not a record, and changes meaning
		// after reloadData.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Each call inflates a new row from layoutId and does not read convertView, so every view
		// below starts with the layout's own text until set here.
		final int pos = position;
			// 通过LayoutInflater对象的inflate()方法将布局文件转换为View对象
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// 显示layoutId
			View view = inflater.inflate(layoutId, parent, false);
			
			// findViewById returns null for an id missing from the layout, and the matching
			// setText call below then throws NullPointerException.
			TextView shangdianmingcheng_TextView = (TextView) view
					.findViewById(to[0]);
			TextView wangdianleixing_TextView = (TextView) view
					.findViewById(to[1]);
			TextView suoshudiqu_TextView = (TextView) view.findViewById(to[2]);
			TextView fuwufanwei_TextView = (TextView) view.findViewById(to[3]);
			TextView lianxiren_TextView = (TextView) view.findViewById(to[4]);
			TextView lianxidianhua_TextView = (TextView) view
					.findViewById(to[5]);
			TextView dizhi_TextView = (TextView) view.findViewById(to[6]);
			final Button boda = (Button) view.findViewById(to[7]);

				// getTypeId values 1 to 25 each map to one fixed label; any other value, e.g. 0 or
				// 26, leaves the type view with the layout's text.
				shangdianmingcheng_TextView.setText(listData.get(pos).getNameCHN());
				// 实现网点类型与通用码对应
				if(listData.get(pos).getTypeId() == 1 ){
					wangdianleixing_TextView.setText("便利店");
				}else if(listData.get(pos).getTypeId() == 2){
					wangdianleixing_TextView.setText("超市");
				}else if(listData.get(pos).getTypeId() == 3){
					wangdianleixing_TextView.setText("礼品/饰品店");
				}else if(listData.get(pos).getTypeId() == 4){
					wangdianleixing_TextView.setText("干洗店");
				}else if(listData.get(pos).getTypeId() == 5){
					wangdianleixing_TextView.setText("水果店");
				}else if(listData.get(pos).getTypeId() == 6){
					wangdianleixing_TextView.setText("蛋糕店");
				}else if(listData.get(pos).getTypeId() == 7){
					wangdianleixing_TextView.setText("小吃店");
				}else if(listData.get(pos).getTypeId() == 8){
					wangdianleixing_TextView.setText("婚庆/节日用品店");
				}else if(listData.get(pos).getTypeId() == 9){
					wangdianleixing_TextView.setText("体育/文化用品店");
				}else if(listData.get(pos).getTypeId() == 10){
					wangdianleixing_TextView.setText("烟酒零售店");
				}else if(listData.get(pos).getTypeId() == 11){
					wangdianleixing_TextView.setText("小商品批发部");
				}else if(listData.get(pos).getTypeId() ==12){
					wangdianleixing_TextView.setText("皮具护理/擦鞋吧");
				}else if(listData.get(pos).getTypeId() == 13){
					wangdianleixing_TextView.setText("宠物用品店");
				}else if(listData.get(pos).getTypeId() == 14){
					wangdianleixing_TextView.setText("宠物诊所");
				}else if(listData.get(pos).getTypeId() == 15){
					wangdianleixing_TextView.setText("鲜花店");
				}else if(listData.get(pos).getTypeId() == 16){
					wangdianleixing_TextView.setText("打印/复印店");
				}else if(listData.get(pos).getTypeId() == 17){
					wangdianleixing_TextView.setText("药店/诊所");
				}else if(listData.get(pos).getTypeId() == 18){
					wangdianleixing_TextView.setText("书店/报刊亭");
				}else if(listData.get(pos).getTypeId() == 19){
					wangdianleixing_TextView.setText("开锁公司");
				}else if(listData.get(pos).getTypeId() == 20){
					wangdianleixing_TextView.setText("旅行社");
				}else if(listData.get(pos).getTypeId() == 21){
					wangdianleixing_TextView.setText("照相馆");
				}else if(listData.get(pos).getTypeId() == 22){
					wangdianleixing_TextView.setText("美容美发店");
				}else if(listData.get(pos).getTypeId() == 23){
					wangdianleixing_TextView.setText("美甲店");
				}else if(listData.get(pos).getTypeId() == 24){
					wangdianleixing_TextView.setText("福利/体育彩票售票店");
				}else if(listData.get(pos).getTypeId() == 25){
					wangdianleixing_TextView.setText("电脑/数码维修店");
				}

				suoshudiqu_TextView.setText(listData.get(pos).getTdRegionName());
				fuwufanwei_TextView.setText(listData.get(pos).getTdScope());
				lianxiren_TextView.setText(listData.get(pos).getPerson());
				// 显示联系电话 如果已经登录则 显示全部电话
				if (LoginActivity.ISLOGIN) {
					lianxidianhua_TextView.setText(listData.get(pos)
							.getPersonTel());
				// 如果没登录 则 电话号码后几位用*显示
				} else {
					// A null number leaves the layout text as it is. A number longer than seven characters
					// keeps its first seven and ends in four asterisks, e.g. 13912345678 becomes
					// 1391234****. Seven or fewer leaves the layout text as it is.
					if (listData.get(pos).getPersonTel() != null
							&& listData.get(pos).getPersonTel().length() > 7) {
						String telNum = listData.get(pos).getPersonTel()
								.substring(0, 7)
								+ "****";
						System.out.println("$$$$$$"+telNum);
						lianxidianhua_TextView.setText(telNum);
					}
				}

				dizhi_TextView.setText(listData.get(pos).getTdAddress());

				// 拨号按钮
				if (LoginActivity.ISLOGIN) {
					// The listener is chosen once per bind, so a login after the row is drawn
					// takes effect only when getView runs again for that row.
					boda.setOnClickListener(new View.OnClickListener() {
						// The number is read when the listener is created, not at click time, so
						// it stays tied to this record even if listData is later replaced.
						String telethone = listData.get(pos).getPersonTel();

						@Override
						public void onClick(View v) {
							// 如果已经登录
							if (telethone == null
									|| (telethone != null && telethone
											.equals(""))) {
								// Both null and empty numbers end here with a toast instead of a
								// dial attempt.
								Toast.makeText(context, "没有电话，请联系客服",
										Toast.LENGTH_LONG).show();
							} else {
								// 获取Uri
								Uri uri = null;
								// 在电话号码字符串里找出含有号码的部分并在手机上回显
								String number = MdwdListAdapter
										.parse(telethone);
								// Spaces in the parsed number are removed before it
								// goes into the tel: URI.
								uri = Uri.parse("tel:"
										+ number.replace(" ", ""));

								// ACTION_DIAL opens the dialer with the number filled in and
								// leaves placing the call to the user.
								Intent it = new Intent(Intent.ACTION_DIAL, uri);
								context.startActivity(it);
							}

						}
					});
				} else {
					// Without login the button never reads the number; a click only builds a
					// dialog offering the login screen.
					boda.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							AlertDialog.Builder builder = new AlertDialog.Builder(context);
							builder.setTitle("提示");
							builder.setMessage("您还未登录，是否去登录？");
							// A null listener lets the negative button just close the dialog.
							builder.setNegativeButton("不登录", null);
							builder.setPositiveButton("登录",

							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									// No FLAG_ACTIVITY_NEW_TASK is added, so context is expected
									// to be an Activity.
									Intent intent = new Intent(context,
											LoginActivity.class);
									// 跳转到登录界面
									context.startActivity(intent);
								}
							});
							builder.create().show();
						}
					});

				}

		return view;
	}



	/**
	 * Puts the same placeholder text in all seven text views and removes the dial listener, so a
	 * reused holder shows no earlier record and its button does nothing.
	 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		// 设置默认值
		viewHolder.shangdianmingcheng_TextView.setText("找不到数据");

		viewHolder.wangdianleixing_TextView.setText("找不到数据");

		viewHolder.suoshudiqu_TextView.setText("找不到数据");

		viewHolder.fuwufanwei_TextView.setText("找不到数据");

		viewHolder.lianxiren_TextView.setText("找不到数据");

		viewHolder.lianxidianhua_TextView.setText("找不到数据");

		viewHolder.dizhi_TextView.setText("找不到数据");

		viewHolder.bohao.setOnClickListener(null);

	}

	/**
	 * Holds one row's seven text views and its dial button, the same set getView fills through the
	 * to ids.
	 */
	static class ViewHolder {
		/**
		 * 商店名字 网点类型 所属地区 服务范围 联系人 联系电话 地址
		 */
		TextView shangdianmingcheng_TextView, wangdianleixing_TextView,
				suoshudiqu_TextView, fuwufanwei_TextView, lianxiren_TextView,
				lianxidianhua_TextView, dizhi_TextView;
		Button bohao;
	}

	/**
	 * Null input gives null, and a string of at most twelve characters comes back unchanged, e.g.
	 * 13912345678. A longer string must match whole: digits or dashes, then spaces, '|', '/' or
	 * carriage returns, then a second run of digits or dashes that becomes the result. A longer
	 * string that does not match comes back unchanged.
	 */
	public static String parse(String numbers) {
		String num = null;
		// 如果参数为null,就什么都不做
		if (numbers == null) {
		}
		// 如果长度不大于12,就不用特意用正则表达式去解析出有效号码
		else if (numbers.length() <= 12) {
			num = numbers;
		} else {
			// Inside the brackets '|' is a literal separator character, not alternation.
			String regEx = "[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)"; // 正则表达式
			Pattern ptn = Pattern.compile(regEx); // 根据正则表达式获取pattern对象
			Matcher mth = ptn.matcher(numbers); // 将要解析的字符串构造matcher对象
			// 看能不能找到匹配的地方
			if (mth.matches()) {
				// 获取匹配的第一组
				num = mth.group(1);
				// 如果没有取到就返回null
				if (num == null) {
				}
				// 如果是热线闪信,就返回全号
				else if (num.startsWith("400")) {
				}
				// 如果长度不大于7,就不用截取
				else if (num.length() <= 7) {
				}
				// 如果里面有特殊的数字,则只返回前面的可用号码
				else {
					// A second run longer than seven characters and not starting with 400 is cut
					// to eleven, e.g. 0571-88888888 1391234567899 gives 13912345678; a run of
					// seven or fewer such as 8888888 is kept as is.
					num = num.substring(0, Math.min(11, num.length()));
				}
			} else {
				num = numbers;
			}
		}
		return num;
	}

}
