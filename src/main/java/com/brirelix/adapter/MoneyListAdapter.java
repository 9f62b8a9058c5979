/*
 * Binds a list of Moneys records to row views, filling seven text views and a dial button found
 * through the to ids in a fixed order. The two finance codes become fixed labels, and the release
 * time is cut to its first ten characters. The static LoginActivity.ISLOGIN flag, read each time a
 * row is bound, decides whether the phone number is shown in full or masked. The same flag picks
 * the button listener: logged-in users get the number, passed through parse, in the system dialer,
 * and others get a dialog offering LoginActivity. reloadData swaps the list that getCount, getItem
 * and getView read.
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

import com.brirelix.entity.Moneys;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.SearchMoneysActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyListAdapter extends BaseAdapter {

	Context context;
	// 模板资源文件id（即布局文件）
	int layoutId;
	List<Moneys> listData;
	// 模板文件数据绑定的组件id
	int[] to;
	private boolean flag; // boolean参数只起到区别作用

	/**
	 * to must hold at least eight ids, indexes 0 to 7: company name, the two finance labels,
	 * getLFAddress, getPerson, getPersonTel, release time, then the dial button.
	 */
	public MoneyListAdapter(Context context, List<Moneys> listData,
			int layoutId, int[] to) {

		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	// 额外传递一个boolean参数以区分构造函数
	public MoneyListAdapter(Context context, List<Moneys> listData,
			int layoutId, int[] to, boolean flag) {

		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	/**
	 * Sets no field, so context, listData, layoutId and to keep their default values.
	 */
	public MoneyListAdapter(List<Moneys> moneys_Data,
			SearchMoneysActivity searchMoneysActivity) {
	}

	// 重新加载数据
	public boolean reloadData(List<Moneys> listData) {
		// Only swaps the reference and always returns true; the list redraws only after
		// notifyDataSetChanged is called.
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
		// The position is the id, so ids follow slots, not records.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Every call inflates a new row and ignores convertView, so unset views keep the layout's
		// text.
		final int pos = position;
			// 通过LayoutInflater对象的inflate()方法将布局文件转换为View对象
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// 显示layoutId
			View view = inflater.inflate(layoutId, parent, false);
			// 模板文件数据绑定的组件
			TextView gongsimingcheng = (TextView) view.findViewById(to[0]);

			TextView jinrongleixing = (TextView) view.findViewById(to[1]);

			TextView jigou = (TextView) view.findViewById(to[2]);

			TextView gongsidizhi = (TextView) view.findViewById(to[3]);
			TextView lianxiren = (TextView) view.findViewById(to[4]);
			TextView dianhua = (TextView) view.findViewById(to[5]);
			TextView fabiaoshijian = (TextView) view.findViewById(to[6]);
			// 按钮 拨号
			final Button GoodsSourceItem_CallPhone_But = (Button) view
					.findViewById(to[7]);

			gongsimingcheng.setText(listData.get(pos).getCompanyName());

			
			// getFinanceType values 1 to 4 each get a label; any other value leaves the layout's
			// text.
			if (listData.get(pos).getFinanceType() == 1) {
				jinrongleixing.setText("车险");
			}else if (listData.get(pos).getFinanceType() == 2) {
				jinrongleixing.setText("仓单质押");
			}else if (listData.get(pos).getFinanceType() == 3) {
				jinrongleixing.setText("贷款");
			}else if (listData.get(pos).getFinanceType() == 4) {
				jinrongleixing.setText("货运险"); 
			}

			// getTheFinanceType values 1 to 3 each get a label; others leave the view untouched.
			if (listData.get(pos).getTheFinanceType() == 1) {
				jigou.setText("银行");
			}else if (listData.get(pos).getTheFinanceType() == 2) {
				jigou.setText("保险公司");
			}else if (listData.get(pos).getTheFinanceType() == 3) {
				jigou.setText("代理公司");
			}

			gongsidizhi.setText(listData.get(pos).getLFAddress());
			lianxiren.setText(listData.get(pos).getPerson());
			if (LoginActivity.ISLOGIN) {
				dianhua.setText(listData.get(pos).getPersonTel());
			} else {
				// A null getPersonTel is skipped. Longer than seven characters shows the first
				// seven plus four asterisks, e.g. 13912345678 becomes 1391234****.
				if (listData.get(pos).getPersonTel() != null && listData.get(pos).getPersonTel().length() > 7) {
					String telNum = listData.get(pos).getPersonTel()
							.substring(0, 7)
							+ "****";
					System.out.println("$$$$$$"+telNum);
					dianhua.setText(telNum);
				}
			}
			// Keeps the first ten characters of getReleaseTime; a null value or one shorter than
			// ten throws from getView.
			fabiaoshijian.setText(listData.get(pos).getReleaseTime().substring(0,10));
			
			
			// The listener is chosen once per bind, so a later login shows only after this row is
			// bound again.
			if (LoginActivity.ISLOGIN) {
				//拨号
				GoodsSourceItem_CallPhone_But.setOnClickListener(new View.OnClickListener() {
					// Captured when the listener is created, so a click dials this record's number
					// even after reloadData.
					String telethone = listData.get(pos).getPersonTel();

					@Override
					public void onClick(View v) {
						// 如果已经登录
						if (telethone == null
								|| (telethone != null && telethone.equals(""))) {
							// Null and empty numbers both end in a toast rather than a dial
							// attempt.
							Toast.makeText(context, "没有电话，请联系客服",
									Toast.LENGTH_LONG).show();
						} else {
							// 获取Uri
							Uri uri = null;
							// 在电话号码字符串里找出含有号码的部分并在手机上回显
							String number = MoneyListAdapter.parse(telethone);
							// Spaces are removed from the tel: URI, and ACTION_DIAL only fills
							// in the dialer.
							uri = Uri.parse("tel:" + number.replace(" ", ""));

							// ACTION_DIAL only fills in the dialer; the user still places the
							// call.
							Intent it = new Intent(Intent.ACTION_DIAL, uri);
							context.startActivity(it);
						}

					}
				}); // 拨号
			
			} else {
				// A click here never touches the number; it only offers LoginActivity, started
				// from context without FLAG_ACTIVITY_NEW_TASK.
				GoodsSourceItem_CallPhone_But.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// 还没登录 提示先登录
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("提示");
						builder.setMessage("您还未登录，是否去登录？");
						builder.setNegativeButton("不登录", null);
						builder.setPositiveButton("登录",

						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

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
	 * Writes the placeholder text into every holder text view and clears the button listener so a
	 * reused holder shows nothing from an earlier record.
	 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		// 设置默认值
		viewHolder.gongsimingcheng.setText("找不到数据");
		viewHolder.gongsidizhi.setText("找不到数据");
		viewHolder.jigou.setText("找不到数据");
		viewHolder.baoxianleixing.setText("找不到数据");
		viewHolder.lianxiren.setText("找不到数据");
		viewHolder.dianhua.setText("找不到数据");
		viewHolder.fabiaoshijian.setText("找不到数据");

		viewHolder.GoodsSourceItem_CallPhone_But.setOnClickListener(null);

	}

	static class ViewHolder {
		/**
		 * 公司名字 公司地址 金融机构 保险类型 联系人 电话号码 发表时间
		 */
		TextView gongsimingcheng, gongsidizhi, jigou, baoxianleixing,
				lianxiren, dianhua, fabiaoshijian;
		Button GoodsSourceItem_CallPhone_But;
	}

	/**
	 * Null gives null and twelve characters or fewer come back unchanged; a longer string must
	 * match whole as number, separators (space, '|', '/', carriage return), number, and the second
	 * number is returned, or the input if there is no match.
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
					// Cuts a second run longer than seven and not starting with 400 to eleven
					// characters, e.g. 010-12345678/1391234567800 gives 13912345678, while
					// 4001234567890 stays whole.
					num = num.substring(0, Math.min(11, num.length()));
				}
			} else {
				num = numbers;
			}
		}
		return num;
	}

}
