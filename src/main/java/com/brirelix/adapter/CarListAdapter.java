/*
 * Binds a list of Cars records to list rows. Each getView call inflates a fresh row from layoutId,
 * looks up ten views through the ids in `to`, and fills them from the record at that position.
 * LoginActivity.ISLOGIN is read at bind time and decides two things: whether the plate and phone
 * are shown whole or cut short with asterisks, and whether the call button opens the dialer or
 * asks the user to log in. The static parse helper reduces a stored phone string to the part
 * handed to the dialer.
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

import com.brirelix.entity.Cars;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.SearchCarsActivity;
import com.brirelix.widgets.FooterView;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CarListAdapter extends BaseAdapter {
	Context context;
	int layoutId;
	List<Cars> listData;
	private Cars cars;
	/**
	 * View ids in the order getView reads them: start, destination, plate, length, type, weight,
	 * name, phone, date, then call button. The array needs at least ten entries, and index 9 must
	 * name a Button.
	 */
	int[] to;
	private boolean flag;

	/**
	 * Keeps references to the caller's list and id array, and copies neither, so later changes to
	 * the list appear on the next redraw.
	 */
	public CarListAdapter(Context context, List<Cars> listData, int layoutId,
			int[] to) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	public CarListAdapter(Context context, List<Cars> listData, int layoutId,
			int[] to, boolean flag) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	public CarListAdapter(List<Cars> cars_Data,
			SearchCarsActivity searchCarsActivity) {
	}

	/**
	 * Only swaps the list reference and always returns true; it does not call
	 * notifyDataSetChanged, so the list view shows the new data only after that is called.
	 */
	public boolean reloadData(List<Cars> listData) {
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
		// The position doubles as the id, so ids change whenever the list is reloaded or
		// reordered.
		return position;
	}

	/**
	 * 在这个方法里面要获得每一个item的view，
	 * 
	 * item的布局已经在前面设置好了，接下里要给传递进行的控件进行赋值
	 * 并返回这个布局；
	 */

	public View getView(int pos, View view, ViewGroup parent) {

		// 这个对象是用来做格式化的，后面会用到
		NumberFormat formater = NumberFormat.getInstance();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The incoming view is replaced by a new inflation, so no text or listener carries over
		// from a recycled row.
		view = inflater.inflate(layoutId, parent, false);

		// 得到控件
		TextView Start_TextView = (TextView) view.findViewById(to[0]);
		TextView Destination_TextView = (TextView) view.findViewById(to[1]);
		TextView CarSourceItem_CarPlate_TextView = (TextView) view
				.findViewById(to[2]);
		TextView CarLength_TextView = (TextView) view.findViewById(to[3]);
		TextView CarType_TextView = (TextView) view.findViewById(to[4]);
		TextView CarWeight_TextView = (TextView) view.findViewById(to[5]);
		TextView Name_TextView = (TextView) view.findViewById(to[6]);
		TextView Phone_TextView = (TextView) view.findViewById(to[7]);
		TextView PublishDate_TextView = (TextView) view.findViewById(to[8]);
		Button CarSourceItem_CallUp = (Button) view.findViewById(to[9]);
		// 赋值
		Start_TextView.setText(listData.get(pos).getDepartureAddress());
		Destination_TextView.setText(listData.get(pos).getDestinationAddress());
		// 赋值
		// 如果没有登录，车号显示前五位，后面显示**
		if (LoginActivity.ISLOGIN) {
			CarSourceItem_CarPlate_TextView
					.setText(listData.get(pos).getNameCHN());
		} else {
			// A value of five characters or fewer is left out entirely, so the plate view keeps
			// whatever text the layout gave it; a seven-character value shows its first five plus
			// "**".
			if (listData.get(pos).getNameCHN().length() > 5) {
				String Num = listData.get(pos).getNameCHN().substring(0, 5)
						+ "**";
				System.out.println("$$" + Num);
				CarSourceItem_CarPlate_TextView.setText(Num);
			}
		}
		// The length is parsed into a BigDecimal and trailing zeros are stripped before the
		// default-locale NumberFormat formats it, so "12.50" shows as "12.5m". Any parse or format
		// failure is caught and printed, and the view keeps its inflated text.
		try {
			// 车长，这里格式化了参数，并在后面加了单位
			CarLength_TextView.setText(formater
					.format((new BigDecimal(listData.get(pos).getLength())
							.stripTrailingZeros()))
					+ "m");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// 车重，这里格式化了参数，并在后面加了单位
			CarWeight_TextView.setText(formater
					.format((new BigDecimal(listData.get(pos).getWeight())
							.stripTrailingZeros()))
					+ "t");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 车型，传进来的是车型的类型代码不是具体的中文，所以这里需要显示出具体的类型
		if (listData.get(pos).getVehicleType() == 4) {
			CarType_TextView.setText("单车");
		} else if (listData.get(pos).getVehicleType() == 12) {
			CarType_TextView.setText("自卸车");
		} else if (listData.get(pos).getVehicleType() == 16) {
			CarType_TextView.setText("牵引车");
		} else if (listData.get(pos).getVehicleType() == 19) {
			CarType_TextView.setText("其它");
		} else if (listData.get(pos).getVehicleType() == 20) {
			CarType_TextView.setText("厢式车");
		} else if (listData.get(pos).getVehicleType() == 21) {
			CarType_TextView.setText("敞篷车");
		} else if (listData.get(pos).getVehicleType() == 22) {
			CarType_TextView.setText("罐式车");
		} else if (listData.get(pos).getVehicleType() == 23) {
			CarType_TextView.setText("高栏车");
		} else if (listData.get(pos).getVehicleType() == 24) {
			CarType_TextView.setText("中栏车");
		} else if (listData.get(pos).getVehicleType() == 25) {
			CarType_TextView.setText("低栏车");
		} else if (listData.get(pos).getVehicleType() == 26) {
			CarType_TextView.setText("平板车");
		} else if (listData.get(pos).getVehicleType() == 27) {
			CarType_TextView.setText("半挂");
		} else if (listData.get(pos).getVehicleType() == 28) {
			CarType_TextView.setText("全挂");
		} else if (listData.get(pos).getVehicleType() == 29) {
			CarType_TextView.setText("加长挂");
		} else if (listData.get(pos).getVehicleType() == 30) {
			CarType_TextView.setText("拖挂");
		} else if (listData.get(pos).getVehicleType() == 31) {
			CarType_TextView.setText("冷藏车");
		} else if (listData.get(pos).getVehicleType() == 32) {
			CarType_TextView.setText("集装箱车");
		} else if (listData.get(pos).getVehicleType() == 33) {
			CarType_TextView.setText("前四后四");
		} else if (listData.get(pos).getVehicleType() == 34) {
			CarType_TextView.setText("前四后八");
		} else if (listData.get(pos).getVehicleType() == 1) {
			CarType_TextView.setText("大型卡车");
		}
		// 列表里显示联系人姓名
		Name_TextView.setText(listData.get(pos).getPerson() + "");
		// 判断用户是否登陆
		// 若果以登陆，电话显示完整，否则，电话显示七位，后面显示****
		if (LoginActivity.ISLOGIN) {
			Phone_TextView.setText(listData.get(pos).getPersonTel());
		} else {
			// Logged out, a number longer than seven characters keeps its first seven and hides
			// the rest behind "****", so eleven digits become seven plus four asterisks. A null or
			// shorter number leaves the view untouched.
			if (listData.get(pos).getPersonTel() != null && listData.get(pos).getPersonTel().length() > 7) {
				String telNum = listData.get(pos).getPersonTel()
						.substring(0, 7) + "****";
				System.out.println("$$$$$$" + telNum);
				Phone_TextView.setText(telNum);
			}
		}
		// 更新时间只显示年月日，其它舍掉
		PublishDate_TextView.setText(listData.get(pos).getBeginTime()
				.substring(0, 10));
		// The listener is chosen when the row is bound, so a row bound before login keeps the
		// login prompt until it is bound again.
		if (LoginActivity.ISLOGIN) {
			// 为按钮设置点击事件，点击打电话，调用系统拨电话功能
			CarSourceItem_CallUp.setOnClickListener(new View.OnClickListener() {

				// The number is read once when the listener is created, and later clicks use that
				// captured value.
				String telethone = listData.get(pos).getPersonTel();

				@Override
				public void onClick(View v) {
					// A null or empty number shows a toast instead of opening the dialer.
					if (telethone != null && !telethone.equals("")) {
						// When parse returns its input unchanged, any spaces are removed from
						// the tel: URI. ACTION_DIAL only opens the dialer and places no call.
						Uri uri = Uri.parse("tel:"
								+ CarListAdapter.parse(telethone).replace(" ",
										""));
						Intent it = new Intent(Intent.ACTION_DIAL, uri);
						context.startActivity(it);

					} else {
						Toast.makeText(context, "没有电话，请联系客服",
								Toast.LENGTH_LONG).show();
					}

				}
			});
		} else {

			// Only the positive button starts LoginActivity; the negative button has a null
			// listener, so it just dismisses the dialog.
			CarSourceItem_CallUp.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// 创建构造器
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					// 设置参数
					builder.setTitle("提示").setMessage("您还未登录，是否去登录？")
							.setNegativeButton("不登录", null)
							.setPositiveButton("登录",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											context.startActivity(new Intent(
													context, LoginActivity.class));
										}
									}).create().show();
				}
			});
		}
		// 返回View
		return view;

	}

	public FooterView getFooterView() {
		return footerView;
	}

	public void setFooterViewStatus(int status) {
		// Without a footer set, a status change is silently ignored.
		if (footerView != null) {
			footerView.setStatus(status);
		}
	}

	/**
	 * Puts the not-found placeholder in every text view and detaches the call listener, so a
	 * reused holder cannot dial a number from an earlier row.
	 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		viewHolder.Start_TextView.setText("找不到数据");
		viewHolder.Destination_TextView.setText("找不到数据");
		viewHolder.CarSourceItem_CarPlate_TextView.setText("找不到数据");
		viewHolder.CarLength_TextView.setText("找不到数据");
		viewHolder.CarType_TextView.setText("找不到数据");
		viewHolder.CarWeight_TextView.setText("找不到数据");
		viewHolder.Name_TextView.setText("找不到数据");
		viewHolder.Phone_TextView.setText("找不到数据");
		viewHolder.PublishDate_TextView.setText("找不到数据");
		viewHolder.CarSourceItem_CallUp.setOnClickListener(null);
	}

	// 正则匹配电话
	public static String parse(String numbers) {
		// Null input returns null, and inputs of twelve characters or fewer come back unchanged.
		String rv = null;
		if (numbers == null) {
			return rv;
		} else if (numbers.length() > 12) {
			// The whole string must be a run of digits or hyphens, then separators (whitespace,
			// '|', '/' or CR; '|' is literal inside the class), then a second digit-or-hyphen run
			// captured as group 1. Only the second run is kept, e.g. "123-4567890 123456789012"
			// yields the group "123456789012".
			Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
			Matcher mth = ptn.matcher(numbers);
			if (mth.matches()) {
				String rm = mth.group(1);
				if (rm == null) {
					return rm;
				} else if (rm.startsWith("400")) {
					return rm;
				} else if (rm.length() > 7) {
					return rm.substring(0, Math.min(11, rm.length()));
				} else {
					return rm;
				}
			} else {
				// A long string that does not match, such as one number with no separator, is
				// returned unchanged, and the caller only strips its spaces.
				return numbers;
			}
		} else {
			return numbers;
		}
	}

	/**
	 * One field per row view, in the same order as the id array; resetViewHolder is its only
	 * reader here.
	 */
	static class ViewHolder {
		TextView Start_TextView;
		TextView Destination_TextView;
		TextView CarSourceItem_CarPlate_TextView;
		TextView CarLength_TextView;
		TextView CarType_TextView;
		TextView CarWeight_TextView;
		TextView Name_TextView;
		TextView Phone_TextView;
		TextView PublishDate_TextView;
		Button CarSourceItem_CallUp;

	}

	private FooterView footerView;
	private View.OnClickListener clickListener;

}
