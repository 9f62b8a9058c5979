/*
 * Turns a list of Cars into list rows. getView inflates a new row on each call and fills nine
 * views whose ids come from the to array in a fixed order. When LoginActivity.ISLOGIN is false it
 * hides part of the plate and the phone number. The call button either opens the dialer, using a
 * number reduced by parse, or asks the user to log in. reloadData only swaps the list reference,
 * so the caller must still ask the list to refresh.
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

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 车辆资源列表适配器
 */
public class ClzyListAdapter extends BaseAdapter {
	/**
	 * Used to inflate rows, start the dialer and the login screen, and show toasts and dialogs.
	 */
	Context context;
	int layoutId;
	List<Cars> listData;
	/**
	 * Holds the view ids in the order getView reads them: plate, owner, type, origin, destination,
	 * length, weight, phone, call button. It needs at least nine entries, or getView throws
	 * ArrayIndexOutOfBoundsException.
	 */
	int[] to;
	private boolean flag;
	/**
	 * Leaves flag at its default of false.
	 */
	public ClzyListAdapter(Context context,
			List<Cars> listData, int layoutId, int[] to) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}
	public ClzyListAdapter(Context c,
			List<Cars> listData, int layoutId, int[] to,boolean flag) {
		this.context = c;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	public ClzyListAdapter(List<Cars> cars_Data, SearchCarsActivity searchCarsActivity) {
	}

	/**
	 * Always returns true and does not call notifyDataSetChanged, so visible rows keep their old
	 * content until the list is redrawn.
	 */
	public boolean reloadData(List<Cars> listData) {
		this.listData = listData;
		return true;
	}

	@Override
	public int getCount() {
		// Reads the current list on each call, so after reloadData the count follows the new list.
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids do not stay with an item when the list is replaced.
		return position;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {// 适配器中的关键性方法，俗称为构造视图方法
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is never reused, so every call builds a fresh row. attachToRoot is false
		// because the list view adds the row itself.
		View view = inflater.inflate(layoutId, parent, false);

		TextView chehao_TextView = (TextView) view.findViewById(to[0]);
		TextView chezhu_TextView = (TextView) view.findViewById(to[1]);
		final TextView chexing_TextView = (TextView) view.findViewById(to[2]);
		TextView suoshudi_TextView = (TextView) view.findViewById(to[3]);
		TextView mudidi_TextView = (TextView) view.findViewById(to[4]);
		TextView chechang_TextView = (TextView) view.findViewById(to[5]);
		TextView zaizhong_TextView = (TextView) view.findViewById(to[6]);
		TextView lianxidianhua_TextView = (TextView) view.findViewById(to[7]);
		Button CarSourceItem_CallUp = (Button) view.findViewById(to[8]);
		//控制车牌号隐藏
		if (LoginActivity.ISLOGIN) {
			chehao_TextView.setText(listData.get(pos).getNameCHN());
		}else{
			if(listData.get(pos).getNameCHN().length() > 4){
				String Num = listData.get(pos).getNameCHN().substring(0, 4) +"***";
				System.out.println("$$$$$$"+Num);
				chehao_TextView.setText(Num);
			}
		}

		chezhu_TextView.setText(listData.get(pos).getMaster());
		// 判断车型
		if (listData.get(pos).getVehicleType() == 4) {
			chexing_TextView.setText("单车");// 车型转中文
		} else if (listData.get(pos).getVehicleType() == 12) {
			chexing_TextView.setText("自卸车");
		} else if (listData.get(pos).getVehicleType() == 16) {
			chexing_TextView.setText("牵引车");
		} else if (listData.get(pos).getVehicleType() == 19) {
			chexing_TextView.setText("其它");
		} else if (listData.get(pos).getVehicleType() == 20) {
			chexing_TextView.setText("厢式车");
		} else if (listData.get(pos).getVehicleType() == 21) {
			chexing_TextView.setText("敞篷车");
		} else if (listData.get(pos).getVehicleType() == 22) {
			chexing_TextView.setText("罐式车");
		} else if (listData.get(pos).getVehicleType() == 23) {
			chexing_TextView.setText("高栏车");
		} else if (listData.get(pos).getVehicleType() == 24) {
			chexing_TextView.setText("中栏车");
		} else if (listData.get(pos).getVehicleType() == 25) {
			chexing_TextView.setText("低栏车");
		} else if (listData.get(pos).getVehicleType() == 26) {
			chexing_TextView.setText("平板车");
		} else if (listData.get(pos).getVehicleType() == 27) {
			chexing_TextView.setText("半挂");
		} else if (listData.get(pos).getVehicleType() == 28) {
			chexing_TextView.setText("全挂");
		} else if (listData.get(pos).getVehicleType() == 29) {
			chexing_TextView.setText("加长挂");
		} else if (listData.get(pos).getVehicleType() == 30) {
			chexing_TextView.setText("拖挂");
		} else if (listData.get(pos).getVehicleType() == 31) {
			chexing_TextView.setText("冷藏车");
		} else if (listData.get(pos).getVehicleType() == 32) {
			chexing_TextView.setText("集装箱车");
		} else if (listData.get(pos).getVehicleType() == 33) {
			chexing_TextView.setText("前四后四");
		} else if (listData.get(pos).getVehicleType() == 34) {
			chexing_TextView.setText("前四后八");
		}else if(listData.get(pos).getVehicleType() == 1){
			chexing_TextView.setText("大型卡车");
		}

		suoshudi_TextView.setText(listData.get(pos).getDepartureAddress());
		mudidi_TextView.setText(listData.get(pos).getDestinationAddress());
		chechang_TextView.setText(listData.get(pos).getLength());
		zaizhong_TextView.setText(listData.get(pos).getWeight());
		//控制是否未登录联系电话
		if (LoginActivity.ISLOGIN) {
			lianxidianhua_TextView.setText(listData.get(pos).getPersonTel());
		}else{
			// When logged out, a null phone is skipped. Numbers longer than seven characters
			// show their first seven plus "****", so eleven digits become seven plus "****".
			// Shorter ones leave the layout text.
			if(listData.get(pos).getPersonTel() != null && listData.get(pos).getPersonTel().length() > 7){
				String telNum = listData.get(pos).getPersonTel().substring(0, 7) +"****";
				System.out.println("$$$$$$"+telNum);
				lianxidianhua_TextView.setText(telNum);
			}
		}

		// 给拨打电话按钮添加事件
		if (LoginActivity.ISLOGIN) {
			CarSourceItem_CallUp.setOnClickListener(new View.OnClickListener() {
				// 读取电话
				String telethone = listData.get(pos).getPersonTel();

				@Override
				public void onClick(View v) {
					// A null or empty number shows a toast instead of opening the dialer.
					if (telethone != null && !telethone.equals("")) {
						// parse reduces a two-number field to one number. Remaining spaces are
						// removed before the tel: URI is built. ACTION_DIAL only opens the dialer
						// with the number filled in.
						Uri uri = Uri.parse("tel:" + parse(telethone).replace(" ", ""));
						Intent it = new Intent(Intent.ACTION_DIAL, uri);
						context.startActivity(it);
					} else {
						Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG).show();
					}

				}
			});
		}else {
			// Logged out, a click shows a dialog offering to log in and does not dial.
			CarSourceItem_CallUp.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {

					AlertDialog.Builder builder = new AlertDialog.Builder(context);

					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					//设置点击不登录时什么也不做
					builder.setNegativeButton("不登录", null);

					//点击登录去登录界面
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
											int which) {
							// The login screen opens from this adapter's context.
							context.startActivity(new Intent(context, LoginActivity.class));
						}
					});

					builder.create().show();

				}
			});
		}
		return view;

	}
	// 重置ViewHolder
	protected void resetViewHolder(ViewHolder viewHolder) {
		viewHolder.chehao_TextView.setText("找不到数据");
		viewHolder.chezhu_TextView.setText("找不到数据");
		viewHolder.chexing_TextView.setText("找不到数据");
		viewHolder.suoshudi_TextView.setText("找不到数据");
		viewHolder.mudidi_TextView.setText("找不到数据");
		viewHolder.chechang_TextView.setText("找不到数据");
		viewHolder.zaizhong_TextView.setText("找不到数据");
		viewHolder.lianxidianhua_TextView.setText("找不到数据");
		viewHolder.CarSourceItem_CallUp.setOnClickListener(null);
	}
	/**
	 * Holds one row's views, in the same order as the ids in to.
	 */
	static class ViewHolder {
		// 车辆号
		TextView chehao_TextView;
		// 车主
		TextView chezhu_TextView;
		// 车型
		TextView chexing_TextView;
		// 所属地
		TextView suoshudi_TextView;
		// 目的地
		TextView mudidi_TextView;
		// 车长
		TextView chechang_TextView;
		// 载重
		TextView zaizhong_TextView;
		// 联系电话
		TextView lianxidianhua_TextView;
		// 拨打电话按钮
		Button CarSourceItem_CallUp;
	}
	/**
	 * 超过12个字符且含两个号码时，取第二个号码（非400号码截取前11位）
	 */

	public static String parse(String numbers) {
		// A null input returns null. Input of 12 characters or fewer is returned unchanged.
		String res = null;
		if (null == numbers) return res;
		if (numbers.length() > 12) {
			// The whole input must be a run of digits or hyphens, then one or more separators
			// (whitespace, '|', '/', '\r'), then a second run captured as group 1. For example,
			// "12345678 123456789012" (21 characters) captures "123456789012".
			Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
			Matcher mth = ptn.matcher(numbers);
			// matches() needs the entire string to fit, so letters or a third number mean no
			// match.
			if (mth.matches()) {
				res = mth.group(1);
				if (null == res) return res;
				// A second number starting with "400", or seven characters or fewer, is returned
				// as is.
				if (res.startsWith("400") || res.length() <= 7) return res;
				// Other second numbers are cut to at most eleven characters, so "123456789012"
				// becomes "12345678901". Math.min keeps shorter ones whole.
				res = res.substring(0, Math.min(res.length(), 11));
				return res;
			}
			// With no match the whole long input is returned, and the caller dials it after
			// removing spaces.
			return numbers;
		} else {
			return numbers;
		}
	}
}
