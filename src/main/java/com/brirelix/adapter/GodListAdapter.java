/*
 * Binds a list of God records to list rows. It inflates the caller's layout per row and finds its
 * ten views through the ids in to, in a fixed order. Each row shows departure, destination, a
 * name, length, weight, vehicle type, contact, phone and the date part of the release time. The
 * static LoginActivity.ISLOGIN flag, read while a row is built, decides whether the name and phone
 * appear in full with a dial button or masked with a login prompt. A FooterView field can receive
 * status updates, and the static parse chooses the number sent to the dialer.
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
import com.brirelix.ui.CollectActivity;
import com.brirelix.ui.LoginActivity;
import com.brirelix.widgets.FooterView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GodListAdapter extends BaseAdapter {
	Context context;
	int layoutId;
	List<God> listData;
	/**
	 * Indexes 0 to 8 are the text views from departure to publish date, and index 9 is the call
	 * button, so at least ten ids are required.
	 */
	int to[];
	private boolean flag;
	/**
	 * Status changes reach the footer only while this is non-null. getFooterView hands out the
	 * same reference.
	 */
	private FooterView footerView;
	private God god;
	private View.OnClickListener clickListener;

	public GodListAdapter(Context context, List<God> listData, int layoutId, int to[]) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}
	public GodListAdapter(Context context, List<God> listData, int layoutId, int to[],boolean flag) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}
	public GodListAdapter(List<God> god_Data, CollectActivity collectActivity) {
	}
	/**
	 * Replaces the list reference and always returns true. Rows redraw only once the caller
	 * invokes notifyDataSetChanged.
	 */
	public boolean reloadData(List<God> newData) {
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
		// The position serves as the id, so ids change whenever the list is reloaded.
		return position;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated per call with attachToRoot false, so it gets the parent's layout
		// params without being attached to the parent.
		View view = inflater.inflate(layoutId, parent, false);
				TextView Start_TextView = (TextView) view.findViewById(to[0]);
				TextView Destination_TextView = (TextView) view.findViewById(to[1]);
				TextView CarSourceItem_CarPlate_TextView = (TextView) view.findViewById(to[2]);
				TextView CarLength_TextView = (TextView) view.findViewById(to[3]);
				TextView CarType_TextView = (TextView) view.findViewById(to[4]);
				TextView CarWeight_TextView = (TextView) view.findViewById(to[5]);
				TextView Name_TextView = (TextView) view.findViewById(to[6]);
				TextView Phone_TextView = (TextView) view.findViewById(to[7]);
				TextView PublishDate_TextView = (TextView) view.findViewById(to[8]);
				Button CarSourceItem_CallUp = (Button) view.findViewById(to[9]);
				
				Start_TextView.setText(listData.get(pos).getDepartureAddress());
				Destination_TextView.setText(listData.get(pos).getDestinationAddress());
				// 未登录时只显示名称的前5位
				if(LoginActivity.ISLOGIN){
					CarSourceItem_CarPlate_TextView.setText(listData.get(pos).getNameCHN());
				}else{
					// When logged out, a name longer than five characters shows its first five
					// characters plus two asterisks, and shorter names keep the layout's text.
					// Because its length is read directly, getNameCHN must not return null here.
					if (listData.get(pos).getNameCHN().length()>5){
					String Num=listData.get(pos).getNameCHN().substring(0, 5)+"**";
					System.out.println("$$"+Num);
					CarSourceItem_CarPlate_TextView.setText(Num);
					}
				}
				CarLength_TextView.setText(listData.get(pos).getLength());
				CarType_TextView.setText(listData.get(pos).getWeight());
				CarWeight_TextView.setText(listData.get(pos).getVehicleTypeName());
				// Concatenating with an empty string converts the value to text, so a null person
				// shows as "null".
				Name_TextView.setText(listData.get(pos).getPerson()+"");
				// 未登录时只显示电话号码的前7位
				if(LoginActivity.ISLOGIN){
					Phone_TextView.setText(listData.get(pos).getPersonTel());
				}else{
					// A number longer than seven characters keeps its first seven plus four
					// asterisks, so 13800138000 becomes 1380013****. A null or shorter number is
					// left unwritten.
					if (listData.get(pos).getPersonTel() != null && listData.get(pos).getPersonTel().length()>7){
						String telNum=listData.get(pos).getPersonTel().substring(0, 7)+"****";
						System.out.println("$$$$$$"+telNum);
						Phone_TextView.setText(telNum);
					}
				}
				// Takes the first ten characters of the release time, which must be non-null and
				// at least that long.
				PublishDate_TextView.setText(listData.get(pos).getReleaseTime().substring(0, 10));
				
				if(LoginActivity.ISLOGIN){
					CarSourceItem_CallUp.setOnClickListener(new View.OnClickListener() {
					
					// Read once when the row is built, so clicks dial the number the record had at
					// that moment.
					String telethone=listData.get(pos).getPersonTel();
					
					@Override
					public void onClick(View v) {
						if (telethone != null && !telethone.equals("")) {
							Uri uri=Uri.parse("tel:"+parse(telethone).replace(" ", ""));
							Intent it=new Intent(Intent.ACTION_DIAL,uri);
							context.startActivity(it);
						}else{
							Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG).show();
						}
					}
				});
			}else{
				// Chosen at bind time, so this login prompt stays on the row after login until the
				// row is rebuilt. Choosing to log in opens LoginActivity.
				CarSourceItem_CallUp.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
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

	public FooterView getFooterView() {
		return footerView;
	}

	/**
	 * Does nothing while no footer is held, so it can be called at any time.
	 */
	public void setFooterViewStatus(int status) {
		if (footerView != null) {
			footerView.setStatus(status);
		}
	}
	
	/**
	 * Puts the "data not found" placeholder into every text field and clears the call button's
	 * listener.
	 */
	protected void resetViewHolder(final ViewHolder viewHolder) {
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
	 * Same selection as in GiveListAdapter. Null gives null, twelve characters or fewer pass
	 * unchanged, and a longer string of two digit-and-hyphen runs split by whitespace, '|' or '/'
	 * yields its second run. That run is cut to eleven characters when it exceeds seven and does
	 * not begin with 400, so "0571-8888888 13912345678" gives "13912345678".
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
