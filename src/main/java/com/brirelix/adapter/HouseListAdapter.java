/*
 * Binds a list of Houses records to list rows, inflating a fresh row for each item from a
 * caller-given layout and an array of eight view ids in a fixed order. getView fills text fields
 * from each record and turns the numeric warehouse type into a label. It takes the contact name
 * and phone from the primary fields, or from the custom ones when the primary ones are blank. The
 * static LoginActivity.ISLOGIN flag, read at bind time, decides whether the phone is shown in full
 * or masked, and whether the call button dials or asks the user to log in. The static helpers
 * parse and isEmpty clean up phone strings and test for blank text.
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

import com.brirelix.entity.Houses;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.SearchHousesActivity;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HouseListAdapter extends BaseAdapter {

	/**
	 * Used to get the layout inflater, and by the row listeners to show toasts and dialogs and to
	 * start activities.
	 */
	Context context;

	/**
	 * Layout resource inflated for every row; it must contain every view id listed in to.
	 */
	int layoutId;

	/**
	 * View ids read by index in getView: 0 name, 1 type label, 2 address, 3 contact, 4 phone, 5
	 * release date, 6 call button, 7 area. It needs at least eight entries.
	 */
	int[] to;
	List<Houses> listData;
	private boolean flag;

	public HouseListAdapter(Context context, List<Houses> listData,
							int layoutId, int[] to) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	public HouseListAdapter(Context context, List<Houses> listData,
							int layoutId, int[] to, boolean flag) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	public HouseListAdapter(List<Houses> houses_Data,SearchHousesActivity searchHousesActivity){
		super();		
	}

	/**
	 * Swaps the backing list reference, so the next getCount and getView calls read the new list;
	 * returns true in every case.
	 */
	public boolean reloadData(List<Houses> listData) {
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
		// Ids are row positions, so they shift when the list is reloaded or reordered.
		return position;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		NumberFormat currency = NumberFormat.getInstance();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row view is inflated on every call; parent supplies layout params but the row is
		// not attached to it here, because the list view adds it.
		View view = inflater.inflate(layoutId, parent, false);

		TextView kufangmingcheng = (TextView) view.findViewById(to[0]);
		TextView kufangguishu = (TextView) view.findViewById(to[1]);
		TextView kufangweizhi = (TextView) view.findViewById(to[2]);
		TextView lianxiren = (TextView) view.findViewById(to[3]);
		TextView dianhua = (TextView) view.findViewById(to[4]);
		TextView fabiaoshijian = (TextView) view.findViewById(to[5]);
		Button WaysSourceItem_CallPhone_But = (Button) view
				.findViewById(to[6]);
		TextView mianji = (TextView) view.findViewById(to[7]);
		// Strips trailing zeros and formats the remaining area with the default locale's number
		// format. For example, 1200.50 becomes 1200.5 and shows as "1,200.5m²" where commas group
		// digits, and the format's three-digit fraction limit rounds 12.3456 to 12.346. If
		// building or formatting the number throws, the trace is printed and the area view keeps
		// its layout text.
		try {
			
			mianji.setText(currency.format(new BigDecimal(listData.get(
					position).getWHAreaRemaind()).stripTrailingZeros()) + "m²");
		} catch (Exception e) {
			e.printStackTrace();
		}

		kufangmingcheng.setText(listData.get(position).getNameCHN());

		// Maps type codes 1 to 49 to fixed labels; any other code leaves the type view with its
		// layout text.
		if (listData.get(position).getWHType() == 1) {
			kufangguishu.setText("普通仓库");
		} else if (listData.get(position).getWHType() == 2) {
			kufangguishu.setText("立体仓库");
		} else if (listData.get(position).getWHType() == 3) {
			kufangguishu.setText("冷藏仓库");
		} else if (listData.get(position).getWHType() == 4) {
			kufangguishu.setText("恒温仓库");
		} else if (listData.get(position).getWHType() == 5) {
			kufangguishu.setText("液体仓库");
		} else if (listData.get(position).getWHType() == 6) {
			kufangguishu.setText("堆场仓库");
		} else if (listData.get(position).getWHType() == 7) {
			kufangguishu.setText("保税仓储");
		} else if (listData.get(position).getWHType() == 8) {
			kufangguishu.setText("危险品仓储");
		} else if (listData.get(position).getWHType() == 9) {
			kufangguishu.setText("出口监管储存");
		} else if (listData.get(position).getWHType() == 10) {
			kufangguishu.setText("综合仓储");
		} else if (listData.get(position).getWHType() == 11) {
			kufangguishu.setText("采购供应仓库");
		} else if (listData.get(position).getWHType() == 12) {
			kufangguishu.setText("批发仓库");
		} else if (listData.get(position).getWHType() == 13) {
			kufangguishu.setText("零售仓库");
		} else if (listData.get(position).getWHType() == 14) {
			kufangguishu.setText("储备仓库");
		} else if (listData.get(position).getWHType() == 15) {
			kufangguishu.setText("中转仓库");
		} else if (listData.get(position).getWHType() == 16) {
			kufangguishu.setText("生产仓库");
		} else if (listData.get(position).getWHType() == 17) {
			kufangguishu.setText("储藏仓库");
		} else if (listData.get(position).getWHType() == 18) {
			kufangguishu.setText("集配型仓库");
		} else if (listData.get(position).getWHType() == 19) {
			kufangguishu.setText("中转分货型仓库");
		} else if (listData.get(position).getWHType() == 20) {
			kufangguishu.setText("加工型仓库");
		} else if (listData.get(position).getWHType() == 21) {
			kufangguishu.setText("流通仓库");
		} else if (listData.get(position).getWHType() == 22) {
			kufangguishu.setText("平房仓库");
		} else if (listData.get(position).getWHType() == 23) {
			kufangguishu.setText("多层仓库");
		} else if (listData.get(position).getWHType() == 24) {
			kufangguishu.setText("散装仓库");
		} else if (listData.get(position).getWHType() == 25) {
			kufangguishu.setText("罐式仓库");
		} else if (listData.get(position).getWHType() == 26) {
			kufangguishu.setText("简易仓库");
		} else if (listData.get(position).getWHType() == 27) {
			kufangguishu.setText("港口仓库");
		} else if (listData.get(position).getWHType() == 28) {
			kufangguishu.setText("内陆仓库");
		} else if (listData.get(position).getWHType() == 29) {
			kufangguishu.setText("枢纽站仓库");
		} else if (listData.get(position).getWHType() == 30) {
			kufangguishu.setText("钢筋混凝土仓库");
		} else if (listData.get(position).getWHType() == 31) {
			kufangguishu.setText("钢质仓库");
		} else if (listData.get(position).getWHType() == 32) {
			kufangguishu.setText("砖石仓库");
		} else if (listData.get(position).getWHType() == 33) {
			kufangguishu.setText("彩钢仓库");
		} else if (listData.get(position).getWHType() == 34) {
			kufangguishu.setText("标准厂房");
		} else if (listData.get(position).getWHType() == 35) {
			kufangguishu.setText("排架厂房");
		} else if (listData.get(position).getWHType() == 36) {
			kufangguishu.setText("框架厂房");
		} else if (listData.get(position).getWHType() == 37) {
			kufangguishu.setText("砖混厂房");
		} else if (listData.get(position).getWHType() == 38) {
			kufangguishu.setText("钢构厂房");
		} else if (listData.get(position).getWHType() == 39) {
			kufangguishu.setText("单层厂房");
		} else if (listData.get(position).getWHType() == 40) {
			kufangguishu.setText("多层厂房");
		} else if (listData.get(position).getWHType() == 41) {
			kufangguishu.setText("独栋厂房");
		} else if (listData.get(position).getWHType() == 42) {
			kufangguishu.setText("机械加工制造重工类");
		} else if (listData.get(position).getWHType() == 43) {
			kufangguishu.setText("轻纺制造加工类");
		} else if (listData.get(position).getWHType() == 44) {
			kufangguishu.setText("食品化工类");
		} else if (listData.get(position).getWHType() == 45) {
			kufangguishu.setText("静电厂房");
		} else if (listData.get(position).getWHType() == 46) {
			kufangguishu.setText("防尘厂房");
		} else if (listData.get(position).getWHType() == 47) {
			kufangguishu.setText("高配电厂房");
		} else if (listData.get(position).getWHType() == 48) {
			kufangguishu.setText("科研厂房");
		} else if (listData.get(position).getWHType() == 49) {
			kufangguishu.setText("特种厂房");
		}

		kufangweizhi.setText(listData.get(position).getWHAddress());
		// The contact name falls back to the custom person when the primary person is null or
		// holds only spaces, tabs or line breaks.
		if(isEmpty(listData.get(position).getPerson())){
			lianxiren.setText(listData.get(position).getCustomPerson());
		}else{
			lianxiren.setText(listData.get(position).getPerson());
		}

		// Logged-in users see the full number, taken from the custom phone when the primary one is
		// blank.
		if (LoginActivity.ISLOGIN) {
			if(isEmpty(listData.get(position).getPersonTel())){
				dianhua.setText(listData.get(position).getCustomPersonTel());
			}else{
				dianhua.setText(listData.get(position).getPersonTel());
			}
			
		}
		else{
			// Without login, only the first seven characters are shown, followed by four
			// asterisks, so 12345678901 becomes 1234567****. A number of seven characters or
			// fewer, or a null custom number, leaves the phone view unchanged.
			if(isEmpty(listData.get(position).getPersonTel())){
				if(listData.get(position).getCustomPersonTel() != null && listData.get(position).getCustomPersonTel().length() > 7){
					String telNum =  listData.get(position).getCustomPersonTel().substring(0, 7) + "****";
					System.out.println("$$$$$$" + telNum);
					dianhua.setText(telNum);
				}
			}else{
				if(listData.get(position).getPersonTel().length() > 7){
					String telNum = listData.get(position).getPersonTel().substring(0, 7) + "****";
					System.out.println("$$$$$$" + telNum);
					dianhua.setText(telNum);
				}
			}
		}
		// Shows the first ten characters of the release time, so that string must be at least ten
		// characters long.
		fabiaoshijian.setText(listData.get(position).getReleaseTime().substring(0,10));

		// 拨打电话的点击事件
		if (LoginActivity.ISLOGIN) {
			// 已经登录
			WaysSourceItem_CallPhone_But
					.setOnClickListener(new View.OnClickListener() {
						// Both numbers are captured when the listener is built, but the choice
						// between them re-reads the primary number from the list on each click.
						String telethone = listData.get(position).getCustomPersonTel();
						String telethtwo = listData.get(position).getPersonTel();
						@Override
						public void onClick(View v) {
							if(isEmpty(listData.get(position).getPersonTel())){
							if (telethone == null || telethone.equals("")) {
								Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG)
								.show();
							} else {
								// parse cuts a compound number longer than 12 characters down to
								// its second part, and spaces are then removed. ACTION_DIAL opens
								// the dialer with the number filled in but does not place the
								// call.
								Uri uri = Uri.parse("tel:" + parse(telethone).replace(" ", ""));
								Intent it = new Intent(Intent.ACTION_DIAL, uri);
								context.startActivity(it);
							}
							}else{
								if (telethtwo == null || telethtwo.equals("")) {
									Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG)
									.show();
								} else {
									Uri uri = Uri.parse("tel:" + parse(telethtwo).replace(" ", ""));
									Intent it = new Intent(Intent.ACTION_DIAL, uri);
									context.startActivity(it);
								}
							}
						}
					});
		} else {
			// 未登录
			WaysSourceItem_CallPhone_But
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// Not logged in: the button shows a confirm dialog, whose negative
							// button only dismisses it and whose positive button opens
							// LoginActivity. Which listener a row gets is fixed when the row is
							// bound, so logging in changes it only once the row is bound again.
							AlertDialog.Builder builder = new AlertDialog.Builder(context);
							builder.setTitle("提示");
							builder.setMessage("您还未登录，是否去登录？");
							builder.setNegativeButton("不登录", null);
							builder.setPositiveButton("登录",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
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
	 * Puts a fixed placeholder text into five holder views and removes the call button's click
	 * listener; the address view is left as it is.
	 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		viewHolder.kufangmingcheng.setText("找不到数据");
		viewHolder.kufangguishu.setText("找不到数据");
		viewHolder.lianxiren.setText("找不到数据");
		viewHolder.dianhua.setText("找不到数据");
		viewHolder.fabiaoshijian.setText("找不到数据");
		viewHolder.WaysSourceItem_CallPhone_But.setOnClickListener(null);
	}

	/**
	 * Holds one row's views in the same roles as the to ids, without the area view.
	 */
	static class ViewHolder {
		TextView kufangmingcheng;
		TextView kufangguishu;
		TextView kufangweizhi;
		TextView lianxiren;
		TextView dianhua;
		TextView fabiaoshijian;
		Button WaysSourceItem_CallPhone_But;
	}
	/**
	 * Returns null for null, and returns any string of 12 characters or fewer unchanged. A longer
	 * string must fully match a digit or dash run, then separators (whitespace, '|' or '/'), then
	 * a second digit or dash run. That second run is returned whole when it starts with 400 or has
	 * at most seven characters; otherwise it is cut to its first 11. "0512-8888888 13912345678"
	 * gives "13912345678", "021-6666666/139123456789" gives "13912345678", and a non-matching
	 * string comes back unchanged.
	 */
	public static String parse(String numbers){
		String p;
		if (null == numbers) {
			p = null;
		} else {
			if (numbers.length() > 12) {
				Pattern ptn = Pattern
						.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
				Matcher mth = ptn.matcher(numbers);
				if (mth.matches()) {
					String n = mth.group(1);
					if (null == n) {
						p = n;
					} else {
						if (n.startsWith("400") || n.length() <= 7) {
							p = n;
						} else {
							// keep at most the first 11 characters
							p = n.substring(0, Math.min(11, n.length()));
						}
					}
				} else {
					p = numbers;
				}
			} else {
				p = numbers;
			}
		}

		return p;
	}
	 /**
	  * True for null, the empty string, or text made only of spaces, tabs, carriage returns and
	  * line feeds. Any other character, including other Unicode whitespace, makes it false.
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
