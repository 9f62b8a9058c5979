/*
 * Binds a list of Matchs records to list rows. Each getView call inflates the row layout and fills
 * six views whose ids come from the to array in a fixed order: company, address, contact, phone,
 * creation time and call button. LoginActivity.ISLOGIN, read at bind time, decides whether the
 * phone is shown in full with a button that opens the dialer, or masked with a button that offers
 * a login dialog. parse and isEmpty choose and clean the number used for dialing.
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

import com.brirelix.entity.Matchs;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.SearchMatchsActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：SearchMatchs Activity Adapter
 */
public class MatchListAdapter extends BaseAdapter {
	Context context;
	int layoutId;
	List<Matchs> listData;
	/**
	 * View ids in the order getView reads them: company, address, contact, phone, creation time,
	 * then the call Button. At least six entries are needed.
	 */
	int to[];
	private boolean flag;

	public MatchListAdapter(Context context, List<Matchs> listData,
                            int layoutId, int to[]) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	public MatchListAdapter(Context context, List<Matchs> listData,
                            int layoutId, int to[], boolean flag) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	public MatchListAdapter(List<Matchs> matchs_Data,
			SearchMatchsActivity searchMatchsActivity) {

	}

	/**
	 * Only replaces the list reference, so notifyDataSetChanged must follow for the rows to
	 * refresh.
	 */
	public boolean reloadData(List<Matchs> loadData) {
		listData = loadData;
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
		return position;
	}

	@Override
	public View getView(final int pos, View cView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		// A new row is inflated on every call and the recycled cView is ignored.
		view = mInflater.inflate(layoutId, parent, false);
		// 公司名称编号0
		TextView gongsimingcheng = (TextView) view.findViewById(to[0]);
		TextView gongsidizhi = (TextView) view.findViewById(to[1]);
		// 联系人12
		TextView lianxiren = (TextView) view.findViewById(to[2]);
		TextView dianhua = (TextView) view.findViewById(to[3]);
		TextView fabiaoshijian = (TextView) view.findViewById(to[4]);
		// 拨电号码图标 5
		Button GoodsSourceItem_CallPhone_But = (Button) view
				.findViewById(to[5]);

		gongsimingcheng.setText(listData.get(pos).getCompany());
		gongsidizhi.setText(listData.get(pos).getAddress());
		lianxiren.setText(listData.get(pos).getCompellation());
        // A non-blank telephone is shown in preference to the mobile number; login state is
        // sampled only at bind time.
        if(LoginActivity.ISLOGIN){
		if(isEmpty(listData.get(pos).getTelephone())){
			dianhua.setText(listData.get(pos).getMobilePhone());
		}else{
			dianhua.setText(listData.get(pos).getTelephone());
		}
        }else{
            // 未登录时只显示号码前7位
            if(isEmpty(listData.get(pos).getTelephone())){
                // When not logged in, only the first seven characters are shown plus "****". A
                // null number, or one of seven characters or fewer, leaves the layout's default
                // text.
                if (listData.get(pos).getMobilePhone() != null && listData.get(pos).getMobilePhone().length() > 7) {
                    String telNum = listData.get(pos).getMobilePhone().substring(0, 7) + "****";
                    System.out.println("$$$$$$" + telNum);
                    dianhua.setText(telNum);
                }
            }else{
                if (listData.get(pos).getTelephone().length() > 7) {
                    String telNum = listData.get(pos).getTelephone().substring(0, 7) + "****";
                    System.out.println("$$$$$$" + telNum);
                    dianhua.setText(telNum);
                }
            }
        }
		// Keeps the first ten characters of the creation date; a null value or one shorter than
		// ten characters throws.
		fabiaoshijian.setText(listData.get(pos).getCreateDate().substring(0, 10));
        if(LoginActivity.ISLOGIN){
		GoodsSourceItem_CallPhone_But
				.setOnClickListener(new View.OnClickListener() {
					// Captured at bind time; onClick rechecks the telephone from listData at click
					// time to choose which captured number to dial.
					String telethone = listData.get(pos).getMobilePhone();
					String telethtwo = listData.get(pos).getTelephone();

					@Override
					public void onClick(View v) {
						if(isEmpty(listData.get(pos).getTelephone())){
							if (telethone != null && !telethone.equals("")) {
								Uri uri = Uri.parse("tel:"
										+ parse(telethone).replace(" ", ""));
								Intent it = new Intent(Intent.ACTION_DIAL, uri);
								context.startActivity(it);
							} else {
								Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG)
										.show();
							}
						}else{
							if (telethtwo != null && !telethtwo.equals("")) {
								// ACTION_DIAL pre-fills the dialer with the parsed, space-free
								// number without calling.
								Uri uri = Uri.parse("tel:"
										+ parse(telethtwo).replace(" ", ""));
								Intent it = new Intent(Intent.ACTION_DIAL, uri);
								context.startActivity(it);
							} else {
								Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG)
										.show();
							}
						}
					}
				});
        }else{
            GoodsSourceItem_CallPhone_But
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // Offers login: the negative button just dismisses, and the positive
                            // button starts LoginActivity.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage("您还未登录，是否去登录？");
                            builder.setNegativeButton("不登录", null);
                            builder.setPositiveButton("登录",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                        }
                                    });
                            builder.create().show();

                        }
                    });
        }

		return view;
	}

	protected void resetViewHolder(ViewHolder viewHolder) {
		viewHolder.gongsimingcheng.setText("找不到数据");
		viewHolder.gongsidizhi.setText("找不到数据");
		viewHolder.lianxiren.setText("找不到数据");
		viewHolder.dianhua.setText("找不到数据");
		viewHolder.fabiaoshijian.setText("找不到数据");

		viewHolder.GoodsSourceItem_CallPhone_But.setOnClickListener(null);
	}

	static class ViewHolder {
		TextView gongsimingcheng;
		TextView gongsidizhi;
		TextView lianxiren;
		TextView dianhua;
		TextView fabiaoshijian;
		Button GoodsSourceItem_CallPhone_But;
	}

	/**
	 * 多个号码时取第二个号码，非400号码最多保留11位
	 */
	public static String parse(String numbers) {
		if (numbers == null) {
			return null;
		}
		// Up to 12 characters counts as one number and is returned as it is.
		if (numbers.length() <= 12) {
			return numbers;
		}
		// Matches exactly two digit-and-hyphen runs split by whitespace, '|' or '/', and captures
		// the second. If the string does not match, it is returned whole.
		Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
		Matcher mth = ptn.matcher(numbers);
		if (mth.matches()) {
			String n = mth.group(1);
			if (n == null) {
				return n;
			}
			if (n.startsWith("400")) {
				return n;
			}
			if (n.length() <= 7) {
				return n;
			}
			// A second number not starting with 400 and longer than seven characters is cut to at
			// most 11 characters.
			return n.substring(0, Math.min(11, n.length()));
		}
		return numbers;
	}

	/**
	 * Blank means null, "", or only spaces, tabs, CR and LF.
	 */
	public static boolean isEmpty(String input) {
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
