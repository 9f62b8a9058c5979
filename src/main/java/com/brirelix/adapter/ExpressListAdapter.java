/*
 * Turns a list of Expresss entries into list rows. getView inflates a new row on each call and
 * fills eight views whose ids come from the to array. Type and pickup codes become labels, the
 * release time is cut to ten characters, and the phone is masked when LoginActivity.ISLOGIN is
 * false. The call button either dials a number reduced by parse or asks the user to log in.
 * reloadData only swaps the list reference.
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

import com.brirelix.entity.Expresss;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.SearchExpresssActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 快递列表适配器
 */
public class ExpressListAdapter extends BaseAdapter {
	Context context;
	int layoutId;
	List<Expresss> listData;
	/**
	 * Holds the view ids in this order: outlet name, express type, pickup, address, contact,
	 * phone, release time, call button. It needs at least eight entries.
	 */
	int[] to;
	private boolean flag;
	public ExpressListAdapter(Context context,
			List<Expresss> listData, int layoutId, int[] form) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = form;
	}
	public ExpressListAdapter(Context c,
							 List<Expresss> listData, int layoutId, int[] form,boolean flag) {
		this.context = c;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = form;
		this.flag = flag;
	}

	public ExpressListAdapter(List<Expresss> expresss_Data, SearchExpresssActivity searchExpresssActivity) {
	}

	/**
	 * Always returns true and does not notify the list, so the caller must trigger the redraw.
	 */
	public boolean reloadData(List<Expresss> listData) {
		this.listData = listData;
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
		// Uses the position as the id, so ids do not follow items across reloads.
		return position;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {// 适配器中的关键性方法，俗称为构造视图方法
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is ignored, so a fresh row is inflated on every call.
		View view = inflater.inflate(layoutId, parent, false);
		TextView wangdianmingcheng = (TextView) view.findViewById(to[0]);
		TextView kuaidileibie = (TextView) view.findViewById(to[1]);
		TextView shangmenqujian = (TextView) view.findViewById(to[2]);
		TextView wangdiandizhi = (TextView) view.findViewById(to[3]);
		TextView lianxiren = (TextView) view.findViewById(to[4]);
		TextView dianhua = (TextView) view.findViewById(to[5]);
		TextView fabiaoshijian = (TextView) view.findViewById(to[6]);
		Button GoodsSourceItem_CallPhone_But = (Button) view
				.findViewById(to[7]);
		wangdianmingcheng.setText(listData.get(pos).getNameCHN());
		// Type codes 1 to 3 get labels. Any other value leaves the layout's text.
		if (listData.get(pos).getESType() == 1) {
			kuaidileibie.setText("国内快递");
		} else if (listData.get(pos).getESType() == 2) {
			kuaidileibie.setText("国际快递");
		}else if(listData.get(pos).getESType() == 3){
			kuaidileibie.setText("同城快递");
		}
		// Pickup code 1 shows yes and 2 shows no. Other values leave the layout's text.
		if (listData.get(pos).getIsShangMen() == 1) {
			shangmenqujian.setText("是");
		} else if (listData.get(pos).getIsShangMen() == 2) {
			shangmenqujian.setText("否");
		}
		wangdiandizhi.setText(listData.get(pos).getESAddress());
		lianxiren.setText(listData.get(pos).getPerson());
		//控制是否未登录联系电话
		if (LoginActivity.ISLOGIN) {
			dianhua.setText(listData.get(pos).getPersonTel());
		}else{
			// When logged out, a null phone is skipped. Numbers longer than seven characters
			// show their first seven plus "****", and shorter ones leave the layout text.
			if(listData.get(pos).getPersonTel() != null && listData.get(pos).getPersonTel().length() > 7){
				String telNum = listData.get(pos).getPersonTel().substring(0, 7) +"****";
				System.out.println("$$$$$$"+telNum);
				dianhua.setText(telNum);
			}
		}
		// Keeps only the first ten characters of the release time. A shorter string throws
		// StringIndexOutOfBoundsException, and a null one throws NullPointerException.
		fabiaoshijian.setText(listData.get(pos).getReleaseTime().substring(0, 10));
		// 给拨打电话按钮添加事件
		if (LoginActivity.ISLOGIN) {
			GoodsSourceItem_CallPhone_But.setOnClickListener(new View.OnClickListener() {
				// 读取电话
				String telethone = listData.get(pos).getPersonTel();
				@Override
				public void onClick(View v) {
					if (telethone != null && !telethone.equals("")) {
						// The number is reduced by parse, and spaces are removed
						// before dialing.
						Uri uri = Uri.parse("tel:" + parse(telethone).replace(" ", ""));
						Intent it = new Intent(Intent.ACTION_DIAL, uri);
						context.startActivity(it);
					} else {
						Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG).show();
					}

				}
			});
		}else {
			// Logged out, a click offers to open LoginActivity; the dialog's cancel button only
			// closes it.
			GoodsSourceItem_CallPhone_But.setOnClickListener(new View.OnClickListener() {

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
		// Fills the holder's text views with a placeholder and clears the button's listener.
		viewHolder.wangdianmingcheng.setText("找不到数据");
		viewHolder.kuaidisuoshu.setText("找不到数据");
		viewHolder.wangdiandizhi.setText("找不到数据");
		viewHolder.lianxiren.setText("找不到数据");
		viewHolder.dianhua.setText("找不到数据");
		viewHolder.fabiaoshijian.setText("找不到数据");
		viewHolder.GoodsSourceItem_CallPhone_But.setOnClickListener(null);
	}

	/**
	 * Holds six text views and the button. It has no field for the pickup view.
	 */
	static class ViewHolder {
		TextView wangdianmingcheng;
		TextView kuaidisuoshu;
		TextView wangdiandizhi;
		TextView lianxiren;
		TextView dianhua;
		TextView fabiaoshijian;
		Button GoodsSourceItem_CallPhone_But;
	}
	/**
	 * 超过12个字符且含两个号码时，取第二个号码（非400号码截取前11位）
	 */

	public static String parse(String numbers) {
		// Works the same as ClzyListAdapter.parse. Null returns null, input of 12 characters or
		// fewer is unchanged, and a matching two-number string yields its second number, cut to
		// eleven characters unless it starts with "400" or has seven characters or fewer.
		String res = null;
		if (null == numbers) return res;
		if (numbers.length() > 12) {
			Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
			Matcher mth = ptn.matcher(numbers);
			if (mth.matches()) {
				res = mth.group(1);
				if (null == res) return res;
				if (res.startsWith("400") || res.length() <= 7) return res;
				res = res.substring(0, Math.min(res.length(), 11));
				return res;
			}
			return numbers;
		} else {
			return numbers;
		}
	}

}
