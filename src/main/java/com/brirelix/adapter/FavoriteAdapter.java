/*
 * Binds saved vehicle-source records to row views, hiding part of the name and phone number and
 * changing the call button's action based on the static login flag in LoginActivity. getView
 * inflates a row for each position, fills ten views by the ids in to, and attaches a click
 * listener to the button in the last slot. When logged in, the button opens the dialer with a
 * number cleaned by parse; otherwise it offers a dialog leading to the login screen. parse reduces
 * a long field holding two numbers to its second number.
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

import com.brirelix.entity.God;
import com.brirelix.ui.LoginActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FavoriteAdapter extends BaseAdapter {

	Context context;

	List<God> listData;

	/**
	 * Ten view ids in binding order; index 9 must be a Button and the other nine TextViews.
	 */
	int[] to;

	int layoutId;

	public FavoriteAdapter(Context context, int layoutId, List<God> listData,
			int[] to) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	public int getCount() {
		// Returns the list size in both branches, so an empty list gives zero rows and a null list
		// throws.
		return listData.size() == 0 ? 0 : listData.size();
	}

	public Object getItem(int position) {
		return listData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Swaps the list reference and always returns true; observers are not notified here.
	 */
	public boolean reloadData(List<God> listData2) {
		this.listData = listData2;
		return true;
	}

	/**
	 * LoginActivity.ISLOGIN is read at bind time, so a row shows masked or full data and the
	 * matching button action until it is bound again.
	 */
	public View getView(final int pos, View convertView, ViewGroup parent) {

		// 得到当前界面的装载器
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 得到自定义的界面
		View adapterView = inflater.inflate(layoutId, parent, false);

		// 拿到里面所有的控件的引用
		TextView Start_TextView = (TextView) adapterView.findViewById(to[0]);
		TextView Destination_TextView = (TextView) adapterView
				.findViewById(to[1]);
		TextView CarSourceItem_CarPlate_TextView = (TextView) adapterView
				.findViewById(to[2]);
		TextView CarLength_TextView = (TextView) adapterView.findViewById(to[3]);
		TextView CarType_TextView = (TextView) adapterView.findViewById(to[4]);
		TextView CarWeight_TextView = (TextView) adapterView
				.findViewById(to[5]);
		TextView Name_TextView = (TextView) adapterView.findViewById(to[6]);
		TextView Phone_TextView = (TextView) adapterView.findViewById(to[7]);
		TextView PublishDate_TextView = (TextView) adapterView
				.findViewById(to[8]);
		Button CarSourceItem_CallUp = (Button) adapterView.findViewById(to[9]);

		// 设置里面控件的内容
		Start_TextView.setText(listData.get(pos).getSendAddress());
		Destination_TextView.setText(listData.get(pos).getReceiveAddress());

		// When logged out, a name of five characters or fewer is not written and the view keeps
		// its layout text; a null name throws here.
		if (LoginActivity.ISLOGIN) {
			CarSourceItem_CarPlate_TextView.setText(listData.get(pos)
					.getNameCHN());
		} else {
			// Masking keeps the first five characters, for example "ABCDEFGH" becomes "ABCDE**".
			if (listData.get(pos).getNameCHN().length() > 5) {
				String Num = listData.get(pos).getNameCHN().substring(0, 5)
						+ "**";
				System.out.println("$$" + Num);
				CarSourceItem_CarPlate_TextView.setText(Num);
			}
		}

		CarLength_TextView.setText(listData.get(pos).getLength());
		// The view at to[4] receives the weight and the view at to[5] the vehicle type name.
		CarType_TextView.setText(listData.get(pos).getWeight());
		CarWeight_TextView.setText(listData.get(pos).getVehicleTypeName());
		// String concatenation turns a null person into the text "null" rather than throwing.
		Name_TextView.setText(listData.get(pos).getPerson() + "");

		if (LoginActivity.ISLOGIN) {
			Phone_TextView.setText(listData.get(pos).getPersonTel());
		} else {
			// Phone masking keeps the first seven characters, for example "13912345678" becomes
			// "1391234****"; a null phone or one of seven characters or fewer leaves the layout
			// text.
			if (listData.get(pos).getPersonTel() != null && listData.get(pos).getPersonTel().length() > 7) {
				String telNum = listData.get(pos).getPersonTel()
						.substring(0, 7) + "****";
				System.out.println("$$$$$$" + telNum);
				Phone_TextView.setText(telNum);
			}
		}

		PublishDate_TextView.setText(listData.get(pos).getReleaseTime()
				.substring(0, 10));
		if (LoginActivity.ISLOGIN) {
			// The phone number is copied into the listener when the row is bound, so later edits
			// to the record do not change what is dialed.
			CarSourceItem_CallUp.setOnClickListener(new View.OnClickListener() {
				String telethone = listData.get(pos).getPersonTel();

				public void onClick(View v) {
					if (telethone != null&&!telethone.equals("")) {
						// Spaces in the parsed number are removed before the tel: URI is built.
						Uri uri = Uri.parse("tel:"
								+ FavoriteAdapter.parse(telethone)
										.replace(" ", ""));
						// ACTION_DIAL opens the dialer with the number filled in and does not
						// place the call, so no call permission is needed.
						Intent it = new Intent(Intent.ACTION_DIAL, uri);
						context.startActivity(it);
					}else{
						Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG).show();
					}
				}
			});
		} else {
			CarSourceItem_CallUp.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					// 创建一个对话框,询问是否登录
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					// A null listener on the negative button just dismisses the dialog.
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									// 去登录
									context.startActivity(new Intent(context,
											LoginActivity.class));

								}
							});
					// 用对话框
					builder.create().show();
				}
			});
		}

		return adapterView;
	}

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

	/**
	 * Placeholder text goes into all nine text views and the button's click listener is cleared so
	 * it does nothing; every field must hold a view.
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

	/**
	 * Returns null for null input and the input unchanged for twelve characters or fewer.
	 */
	public static String parse(String numbers) {
		if (numbers == null)
			return null;
		if (numbers.length() <= 12)
			return numbers;
		// The whole string must be digits or hyphens, then one or more whitespace, "|", "/" or
		// carriage-return characters, then a second run of digits or hyphens that is captured;
		// input that does not match this shape is returned as is.
		Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
		Matcher mth = ptn.matcher(numbers);
		if (!mth.matches())
			return numbers;
		String n = mth.group(1);
		// The captured second number is kept whole if it starts with "400" or has seven characters
		// or fewer, otherwise cut to eleven, for example "010-1234567 1381234567890" yields
		// "13812345678".
		if (n == null)
			;
		else if (n.startsWith("400") || n.length() <= 7)
			;
		else
			n = n.substring(0, Math.min(11, n.length()));
		return n;
	}

}
