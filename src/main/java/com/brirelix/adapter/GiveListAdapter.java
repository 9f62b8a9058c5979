/*
 * Binds a list of Gives records to list rows. It inflates the caller's layout for every row and
 * finds each row's views through the resource ids in to, read in a fixed order. Each row shows the
 * company name, a category label chosen from the numeric server type, the region, address,
 * contact, phone and the date part of the release time. The static LoginActivity.ISLOGIN flag is
 * read while the row is built: logged-in users see the full number and get a dial button, and
 * others see a masked number and a login prompt. The static parse picks the number that is passed
 * to the dialer.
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

import com.brirelix.entity.Gives;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.SearchGivesActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 列表数据填充适配器
 */
public class GiveListAdapter extends BaseAdapter {
	/**
	 * Used to inflate rows, start activities and show toasts and dialogs.
	 */
	Context context;
	int layoutId;
	List<Gives> listData;
	/**
	 * View ids in the order getView reads them: indexes 0 to 6 are the text fields from company
	 * name to release time, and index 7 is the call button, so at least eight ids are required.
	 */
	int to[];
	private boolean flag;

	public GiveListAdapter(Context context, List<Gives> listData, int layoutId, int to[]) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	public GiveListAdapter(Context context, List<Gives> listData, int layoutId, int to[],boolean flag) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	public GiveListAdapter(List<Gives> gives_Data, SearchGivesActivity searchGivesActivity) {
	}

	/**
	 * Only swaps the list reference and always returns true. The widget shows the new rows only
	 * after the caller invokes notifyDataSetChanged.
	 */
	public boolean reloadData(List<Gives> newData) {
		listData = newData;
		return true;
	}

	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not tied to a record and shift whenever the
		// list is reloaded.
		return position;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call. Passing parent with attachToRoot false gives the
		// row the parent's layout params without adding it to the parent.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(layoutId, parent, false);
				TextView gongsimingcheng = (TextView) view.findViewById(to[0]);
				TextView leixing = (TextView) view.findViewById(to[1]);
				TextView fuwuquyu = (TextView) view.findViewById(to[2]);
				TextView dizhi1 = (TextView) view.findViewById(to[3]);
				TextView lianxiren = (TextView) view.findViewById(to[4]);
				TextView dianhua = (TextView) view.findViewById(to[5]);
				TextView fabiaoshijian = (TextView) view.findViewById(to[6]);
				Button GoodsSourceItem_CallPhone_But = (Button)view.findViewById(to[7]);

		gongsimingcheng.setText(listData.get(pos).getNameCHN());
		// Server types 1 to 16 each map to a fixed category label. Any other value leaves the type
		// text as the layout defines it.
		if (listData.get(pos).getServerType() == 1) {
			leixing.setText("食品酒水");
		} else if (listData.get(pos).getServerType() == 2) {
			leixing.setText("服饰鞋包");
		} else if (listData.get(pos).getServerType() == 3) {
			leixing.setText("家电/数码");
		} else if (listData.get(pos).getServerType() == 4) {
			leixing.setText("家居用品");
		} else if (listData.get(pos).getServerType() == 5) {
			leixing.setText("图书/音像制品");
		} else if (listData.get(pos).getServerType() == 6) {
			leixing.setText("花卉植物");
		} else if (listData.get(pos).getServerType() == 7) {
			leixing.setText("医药药品");
		} else if (listData.get(pos).getServerType() == 8) {
			leixing.setText("汽车车辆");
		} else if (listData.get(pos).getServerType() == 9) {
			leixing.setText("钢铁机械");
		} else if (listData.get(pos).getServerType() == 10) {
			leixing.setText("清洁用品");
		} else if (listData.get(pos).getServerType() == 11) {
			leixing.setText("劳保五金");
		} else if (listData.get(pos).getServerType() == 12) {
			leixing.setText("家禽牲畜");
		} else if (listData.get(pos).getServerType() == 13) {
			leixing.setText("瓜果蔬菜");
		} else if (listData.get(pos).getServerType() == 14) {
			leixing.setText("家具建材");
		} else if (listData.get(pos).getServerType() == 15) {
			leixing.setText("耐火材料");
		} else if (listData.get(pos).getServerType() == 16) {
			leixing.setText("其它");
		}
		fuwuquyu.setText(listData.get(pos).getServerRegion());
		dizhi1.setText(listData.get(pos).getDCAddress());
		lianxiren.setText(listData.get(pos).getPerson());
		// 未登录时只显示电话号码的前7位
		if(LoginActivity.ISLOGIN){
			dianhua.setText(listData.get(pos).getPersonTel());
		}else{
			// Logged-out users see the first seven characters followed by four asterisks, so
			// 13912345678 becomes 1391234****. A null number, or one of seven characters or fewer,
			// is not written, and the layout's own text stays.
			if (listData.get(pos).getPersonTel() != null && listData.get(pos).getPersonTel().length()>7){
				String telNum=listData.get(pos).getPersonTel().substring(0,7)+"****";
				System.out.println("$$$$$$"+telNum);
				dianhua.setText(telNum);
			}
		}
		// Keeps the first ten characters of the release time, so the value must be non-null and at
		// least ten characters long, or this throws.
		fabiaoshijian.setText(listData.get(pos).getReleaseTime().substring(0, 10));

		if(LoginActivity.ISLOGIN){
			GoodsSourceItem_CallPhone_But.setOnClickListener(new View.OnClickListener() {
				// The number is captured when the row is built, not when the button is clicked, so
				// a later reloadData does not change what this row dials.
				String telethone = listData.get(pos).getPersonTel();
				@Override
				public void onClick(View v) {
					// ACTION_DIAL only opens the dialer with the number filled in and does not
					// place the call. A null or empty number shows a toast asking the user to
					// contact support instead.
					if (telethone != null && !telethone.equals("")) {
						// Spaces left in the parsed number are removed from the tel: URI.
						Uri uri=Uri.parse("tel:"+parse(telethone).replace(" ", ""));
						Intent it=new Intent(Intent.ACTION_DIAL,uri);
						context.startActivity(it);
					}else{
						Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG).show();
					}
				}
			});
		}else{
			GoodsSourceItem_CallPhone_But.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// The listener is chosen when the row is built, so a row keeps this login
					// prompt after the user logs in until getView runs for it again. The positive
					// button opens LoginActivity, and the negative button just closes the dialog.
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									context.startActivity(new Intent(
											context,
											LoginActivity.class));
								}
							});
					builder.create().show();
				}
			});
		}
		return view;
	}

	/**
	 * Fills every text field of a holder with a "data not found" placeholder and detaches the call
	 * button's listener.
	 */
	protected void resetViewHolder(final ViewHolder viewHolder) {
		viewHolder.gongsimingcheng.setText("找不到数据");
		viewHolder.leixing.setText("找不到数据");
		viewHolder.fuwuquyu.setText("找不到数据");
		viewHolder.dizhi1.setText("找不到数据");
		viewHolder.lianxiren.setText("找不到数据");
		viewHolder.dianhua.setText("找不到数据");
		viewHolder.fabiaoshijian.setText("找不到数据");
		viewHolder.GoodsSourceItem_CallPhone_But.setOnClickListener(null);;
	}

	static class ViewHolder {
		TextView gongsimingcheng;
		TextView leixing;
		TextView fuwuquyu;
		TextView dizhi1;
		TextView lianxiren;
		TextView dianhua;
		TextView fabiaoshijian;
		Button GoodsSourceItem_CallPhone_But;
	}
	/**
	 * Returns null for null, and returns any string of twelve characters or fewer unchanged. A
	 * longer string must match whole as two runs of digits and hyphens separated by whitespace,
	 * '|' or '/', and only the second run is kept, so "0571-8888888 13912345678" gives
	 * "13912345678". A kept run longer than seven characters that does not start with 400 is cut
	 * to eleven, so "021-1234567 / 138001380001234" gives "13800138000". A longer string that
	 * fails to match is returned as is.
	 */
	public static String parse(String numbers){
		if(numbers==null){
			return null;
		}else if(numbers.length()>12){ // 含多个号码时取后一个
			Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
			Matcher mth = ptn.matcher(numbers);
			if(mth.matches()){
				String n = mth.group(1);
				if(n==null){
					return n;
				}else if(!n.startsWith("400")&&n.length()>7){
					return n.substring(0, Math.min(11, n.length()));
				}else{
					return n;
				}
			}else{
				return numbers;
			}
		}else
			return numbers;
	}
}
