/*
 * Binds a list of GoodsMasters records to list rows. Each getView call inflates the row layout,
 * fills six views whose ids come from the to array in a fixed order, and wires the call button.
 * The phone text and the button's action depend on LoginActivity.ISLOGIN as read at bind time:
 * when logged in, the full number is shown and the button opens the dialer; otherwise, the number
 * is masked and the button offers a login dialog. The static parse and isEmpty helpers choose and
 * clean the number used for dialing.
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

import com.brirelix.entity.GoodsMasters;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.SearchHzzysActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：SearchHzzys Activity Adapter
 */
public class HzzyListAdapter extends BaseAdapter {
	/**
	 * Used for inflating rows, building dialogs and toasts, and starting the dialer and login
	 * activities.
	 */
	Context context;
	int layoutId;
	List<GoodsMasters> listData;
	/**
	 * View ids in the order getView reads them: company name, category, contact, phone, address,
	 * then the call Button. Indexes 0 to 5 are read, so the array needs at least six entries.
	 */
	int to[];
	private boolean flag;

	public HzzyListAdapter(Context context, List<GoodsMasters> listData,
                           int layoutId, int to[]) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	public HzzyListAdapter(Context context, List<GoodsMasters> listData,
                           int layoutId, int to[], boolean flag) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}

	public HzzyListAdapter(List<GoodsMasters> goodsMasters_Data,
			SearchHzzysActivity searchHzzysActivity) {

	}

	/**
	 * Only swaps the list reference; the caller must still call notifyDataSetChanged before the
	 * list view shows the new rows.
	 */
	public boolean reloadData(List<GoodsMasters> loadData) {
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
		// The row id is just the position, so ids are not stable across reloadData.
		return position;
	}

	@Override
	public View getView(final int pos, View cView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		// A new row is inflated on every call and cView is not reused. attachToRoot is false
		// because the list view adds the row itself.
		view = mInflater.inflate(layoutId, parent, false);

		// 公司名称编号0
		TextView huozhumingcheng = (TextView) view.findViewById(to[0]);
		TextView huozhuleixing = (TextView) view.findViewById(to[1]);
		// 联系人12
		TextView lianxiren = (TextView) view.findViewById(to[2]);
		TextView lianxifangshi = (TextView) view.findViewById(to[3]);
		TextView huozhudizhi = (TextView) view.findViewById(to[4]);
		// 拨电号码图标 5
		Button WaysSourceItem_CallPhone_But = (Button) view
				.findViewById(to[5]);

		huozhumingcheng.setText(listData.get(pos).getCompany());
		// Maps the numeric category code to a fixed label, for example 5 gives "钢铁". A code
		// outside 1 to 24 leaves whatever text the layout had.
		if (listData.get(pos).getProductionCompany() == 1) {
			huozhuleixing.setText("快消品");
		} else if (listData.get(pos).getProductionCompany() == 2) {
			huozhuleixing.setText("零售连锁");
		} else if (listData.get(pos).getProductionCompany() == 3) {
			huozhuleixing.setText("消费电子");
		} else if (listData.get(pos).getProductionCompany() == 4) {
			huozhuleixing.setText("纺织服装");
		} else if (listData.get(pos).getProductionCompany() == 5) {
			huozhuleixing.setText("钢铁");
		} else if (listData.get(pos).getProductionCompany() == 6) {
			huozhuleixing.setText("能源化工");
		} else if (listData.get(pos).getProductionCompany() == 7) {
			huozhuleixing.setText("材料加工");
		} else if (listData.get(pos).getProductionCompany() == 8) {
			huozhuleixing.setText("建筑工程");
		} else if (listData.get(pos).getProductionCompany() == 9) {
			huozhuleixing.setText("金属冶炼");
		} else if (listData.get(pos).getProductionCompany() == 10) {
			huozhuleixing.setText("家具建材");
		} else if (listData.get(pos).getProductionCompany() == 11) {
			huozhuleixing.setText("石油化工");
		} else if (listData.get(pos).getProductionCompany() == 12) {
			huozhuleixing.setText("医药");
		} else if (listData.get(pos).getProductionCompany() == 13) {
			huozhuleixing.setText("汽车");
		} else if (listData.get(pos).getProductionCompany() == 14) {
			huozhuleixing.setText("机械");
		} else if (listData.get(pos).getProductionCompany() == 15) {
			huozhuleixing.setText("电子通讯");
		} else if (listData.get(pos).getProductionCompany() == 16) {
			huozhuleixing.setText("电器制造销售");
		} else if (listData.get(pos).getProductionCompany() == 17) {
			huozhuleixing.setText("医疗保健");
		} else if (listData.get(pos).getProductionCompany() == 18) {
			huozhuleixing.setText("农牧产品");
		} else if (listData.get(pos).getProductionCompany() == 19) {
			huozhuleixing.setText("设备");
		} else if (listData.get(pos).getProductionCompany() == 20) {
			huozhuleixing.setText("水产品");
		} else if (listData.get(pos).getProductionCompany() == 21) {
			huozhuleixing.setText("五金配件");
		} else if (listData.get(pos).getProductionCompany() == 22) {
			huozhuleixing.setText("塑料制品");
		} else if (listData.get(pos).getProductionCompany() == 23) {
			huozhuleixing.setText("五金水暖");
		} else if (listData.get(pos).getProductionCompany() == 24) {
			huozhuleixing.setText("陶瓷");
		}
		lianxiren.setText(listData.get(pos).getCompellation());
        // Login state is read when the row is bound, so a later login only shows up once the rows
        // are bound again.
        if(LoginActivity.ISLOGIN){
		// A telephone with any non-whitespace character wins over the mobile number; a blank or
		// all-whitespace telephone falls back to mobile.
		if(isEmpty(listData.get(pos).getTelephone())){
			lianxifangshi.setText(listData.get(pos).getMobilePhone());
		}else{
			lianxifangshi.setText(listData.get(pos).getTelephone());
		}
        }else{
            // 未登录时只显示号码前7位
            if(isEmpty(listData.get(pos).getTelephone())){
                // Masking keeps the first seven characters and appends four asterisks, so
                // "13812345678" shows as "1381234****". A null number, or one of seven characters
                // or fewer, leaves the field at its layout default.
                if (listData.get(pos).getMobilePhone() != null && listData.get(pos).getMobilePhone().length() > 7) {
                    String telNum = listData.get(pos).getMobilePhone().substring(0, 7) + "****";
                    System.out.println("$$$$$$" + telNum);
                    lianxifangshi.setText(telNum);
                }
            }else{
                // The telephone is non-null here because isEmpty returned false for it.
                if (listData.get(pos).getTelephone().length() > 7) {
                    String telNum = listData.get(pos).getTelephone().substring(0, 7) + "****";
                    System.out.println("$$$$$$" + telNum);
                    lianxifangshi.setText(telNum);
                }
            }
        }

		huozhudizhi.setText(listData.get(pos).getAddress());
        // When logged in, the button dials; otherwise, it prompts for login.
        if(LoginActivity.ISLOGIN){
		WaysSourceItem_CallPhone_But
				.setOnClickListener(new View.OnClickListener() {
					// Both numbers are captured when the row is bound, but onClick rechecks the
					// telephone through listData at click time to choose between them.
					String telethone = listData.get(pos).getMobilePhone();
					String telethtwo = listData.get(pos).getTelephone();

					@Override
					public void onClick(View v) {
						if(isEmpty(listData.get(pos).getTelephone())){
							if (telethone != null && !telethone.equals("")) {
								// parse may pick the second of several numbers, then spaces are
								// removed so the tel URI holds one number. ACTION_DIAL only fills
								// in the dialer and does not place the call, so no call permission
								// is needed.
								Uri uri = Uri.parse("tel:"
										+ parse(telethone).replace(" ", ""));
								Intent it = new Intent(Intent.ACTION_DIAL, uri);
								context.startActivity(it);
							} else {
								// Reached when the chosen number is null or exactly "", and shows
								// a toast instead of dialing.
								Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG)
										.show();
							}
						}else{
							if (telethtwo != null && !telethtwo.equals("")) {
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
            WaysSourceItem_CallPhone_But
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // The negative button has no listener, so it just closes the dialog;
                            // the positive button opens LoginActivity.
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

	/**
	 * Sets every text field of a holder to a placeholder and removes the button's click listener.
	 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		viewHolder.huozhumingcheng.setText("找不到数据");
		viewHolder.huozhuleixing.setText("找不到数据");
		viewHolder.lianxiren.setText("找不到数据");
		viewHolder.lianxifangshi.setText("找不到数据");
		viewHolder.huozhudizhi.setText("找不到数据");

		viewHolder.WaysSourceItem_CallPhone_But.setOnClickListener(null);
	}

	static class ViewHolder {
		TextView huozhumingcheng;
		TextView huozhuleixing;
		TextView lianxiren;
		TextView lianxifangshi;
		TextView huozhudizhi;
		Button WaysSourceItem_CallPhone_But;
	}

	/**
	 * 多个号码时取第二个号码，非400号码最多保留11位
	 */
	public static String parse(String numbers) {
		if (numbers == null) {
			return null;
		}
		// Strings of up to 12 characters are treated as a single number and returned as they are.
		if (numbers.length() <= 12) {
			return numbers;
		}
		// The whole string must be one run of digits or hyphens, then separators (whitespace, '|',
		// '/'), then a second run, which is captured. For example, "0755-1234567 138123456789"
		// captures "138123456789". A string with three numbers, or with other characters, does not
		// match and is returned unchanged.
		Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
		Matcher mth = ptn.matcher(numbers);
		if (mth.matches()) {
			String n = mth.group(1);
			if (n == null) {
				return n;
			}
			// Numbers starting with 400 are kept at full length.
			if (n.startsWith("400")) {
				return n;
			}
			if (n.length() <= 7) {
				return n;
			}
			// Longer numbers are cut to 11 characters, so "138123456789" becomes "13812345678".
			return n.substring(0, Math.min(11, n.length()));
		}
		return numbers;
	}

	/**
	 * True for null, for "", or when every character is a space, tab, CR or LF. Other whitespace
	 * counts as content.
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
