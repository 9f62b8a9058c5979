/*
 * Fills one inflated row per UserInfo with company, area, contact person, phone and address, and
 * wires a dial button on each row. The static LoginActivity.ISLOGIN, read at bind time, decides
 * two things: whether the phone is shown in full or cut to its first seven characters plus four
 * asterisks, and whether the button opens the dialer or asks the user to log in. Telephone is
 * preferred over MobilePhone whenever isEmpty finds content in it. Before dialing, parse reduces a
 * long two-part number to its second part.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirelix.entity.UserInfo;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.SearchLogisticsCompanysActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInfoAllianceListAdapter extends BaseAdapter{

	Context context;
	int layoutId;
	List<UserInfo> listData;
	/**
	 * getView reads only indexes 1 to 6, so the array needs at least seven entries.
	 */
	int[] to;
	/**
	 * Set only by the five-argument constructor. getView does not read it.
	 */
	private boolean flag;

	public UserInfoAllianceListAdapter(Context context, List<UserInfo> listData, int layoutId, int[] to) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}
	public UserInfoAllianceListAdapter(Context context, List<UserInfo> listData, int layoutId, int[] to,boolean flag) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag =flag;
	}

	public UserInfoAllianceListAdapter(List<UserInfo> userInfos_Data,
			SearchLogisticsCompanysActivity searchLogisticsCompanysActivity) {
	}
	/**
	 * Swaps the list reference and always returns true. It does not call notifyDataSetChanged, so
	 * the list redraws only when the caller triggers that.
	 */
	public boolean reloadData(List<UserInfo> listData) {
		this.listData = listData;
		return true;
	}

	@Override
	public int getCount() {
		// A null list throws here.
		return this.listData.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		final int pos = position;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call, and convertView is not reused.
		View view = inflater.inflate(layoutId, parent, false);

		TextView gongsimingcheng_TextView = (TextView) view.findViewById(to[1]);
		TextView kuaidigongsi_TextView = (TextView) view.findViewById(to[2]);
		TextView yangjingli_TextView = (TextView) view.findViewById(to[3]);
		TextView dianhua_TextView = (TextView) view.findViewById(to[4]);
		TextView dizhi_TextView = (TextView) view.findViewById(to[5]);
		Button boda_lywl = (Button) view.findViewById(to[6]);

		gongsimingcheng_TextView.setText(listData.get(pos).getCompany());
		// Falls back to the district name when the area name is null or only whitespace.
		if(isEmpty(listData.get(pos).getAreaName())){
			kuaidigongsi_TextView.setText(listData.get(pos).getDistrictName());
		}else{
			kuaidigongsi_TextView.setText(listData.get(pos).getAreaName());
		}
		yangjingli_TextView.setText(listData.get(pos).getCompellation());
		// ISLOGIN is read when the row is bound. Rows already on screen keep their masked text and
		// their listener until they are bound again.
		if (LoginActivity.ISLOGIN) {
			if(isEmpty(listData.get(pos).getTelephone())){
				dianhua_TextView.setText(listData.get(pos).getMobilePhone());
			}else{
				dianhua_TextView.setText(listData.get(pos).getTelephone());
			}
		} else {
			// 未登录时只显示号码前 7 位
			if(isEmpty(listData.get(pos).getTelephone())){
				// Example: mobile 13912345678 shows as 1391234****. A null mobile, or one of seven
				// characters or fewer, leaves the text view as the layout inflated it.
				if(listData.get(pos).getMobilePhone() != null && listData.get(pos).getMobilePhone().length()>7){
					String telNum = listData.get(pos).getMobilePhone().substring(0, 7)+"****";
					System.out.println("$$$$$$"+telNum);
					dianhua_TextView
							.setText(telNum);
				}
			}else{
				if(listData.get(pos).getTelephone().length()>7){
					String telNum =listData.get(pos).getTelephone().substring(0, 7)+"****";
					System.out.println("$$$$$$"+telNum);
					dianhua_TextView.setText(telNum);
				}
			}
		}
		
		dizhi_TextView.setText(listData.get(pos).getAddress());
		
 			if (LoginActivity.ISLOGIN) {
				boda_lywl.setOnClickListener(new View.OnClickListener() {
					// Both numbers are captured when the listener is built, but the branch is
					// chosen by calling getTelephone again at click time.
					String telethone = listData.get(pos).getMobilePhone();
					String telethtwo = listData.get(pos).getTelephone();
					@Override
					public void onClick(View v) {
						if(isEmpty(listData.get(pos).getTelephone())){
							if (telethone != null && !telethone.equals("")) {
								// Spaces are stripped from the tel: URI. ACTION_DIAL only opens
								// the dialer with the number filled in and places no call.
								Uri uri = Uri.parse("tel:" + parse(telethone).replace(" ", "")); 
								Intent it = new Intent(Intent.ACTION_DIAL, uri); 
								context.startActivity(it);			
							} else {
								Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG).show();
							}
						}else{
							if (telethtwo != null && !telethtwo.equals("")) {
								Uri uri = Uri.parse("tel:" + parse(telethtwo).replace(" ", "")); 
								Intent it = new Intent(Intent.ACTION_DIAL, uri); 
								context.startActivity(it);			
							} else {
								Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG).show();
							}
						}
					}
				});
			} else {
				boda_lywl.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Shown instead of dialing when not logged in. The positive button opens
						// LoginActivity, and the negative one just closes the dialog.
						AlertDialog.Builder builder = new AlertDialog.Builder(
								context); // 先得到构造器
						builder.setTitle("提示"); // 设置标题
						builder.setMessage("您还未登录，是否去登录？"); // 设置内容
						builder.setNegativeButton("不登录", null); // //设置取消按钮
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
	
						AlertDialog alertDialog = builder.create(); // 创建对话框
						alertDialog.show(); // 显示对话框
					}
				});
			}
		return view;
	}

	/**
	 * Clears the image and click listener of a holder and puts a placeholder text in every text
	 * field.
	 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		viewHolder.imageView.setImageBitmap(null);
		viewHolder.gongsimingcheng_TextView.setText("找不到数据");
		viewHolder.kuaidigongsi_TextView.setText("找不到数据");
		viewHolder.yangjingli_TextView.setText("找不到数据");
		viewHolder.dianhua_TextView.setText("找不到数据");
		viewHolder.dizhi_TextView.setText("找不到数据");
		viewHolder.boda_lywl.setOnClickListener(null);
	}

	static class ViewHolder {
		ImageView imageView;
		TextView gongsimingcheng_TextView;
		TextView kuaidigongsi_TextView;
		TextView yangjingli_TextView;
		TextView dianhua_TextView;
		TextView dizhi_TextView;
		Button boda_lywl;
	}
	/**
     * 特殊字符串转换方法
     */
    public static String parse(String numbers)
    {
            // Null input, or a string of 12 characters or fewer, comes back unchanged. A longer
            // string made of exactly two digit-and-dash groups split by whitespace, '|', '/' or CR
            // yields the second group; for example, "0571-8888 13912345678" gives "13912345678".
            // Input that fails the whole-string match is returned as is.
            String number = numbers; //最后的号码串
            if(numbers == null) {
                    number = numbers;
            } else {
                  if(numbers.length() > 12) {
                    //电话中出现数字和空格之外的字符, 匹配并获取号码组
                    Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
                    Matcher mth = ptn.matcher(numbers);  
                  
                    if(mth.matches()) {
                            String n = mth.group(1);
                                   
                            //400号码不用截
                            if(n == null) {
                                    number = n;
                            } else if(n.startsWith("400") ||  n.length() <= 7) {
                                    number = n;
                            } else { 
                                                      // Example: a second group "0571-88881234" (13
                                                      // characters) is cut to "0571-888812".
                                                      number = n.substring(0, Math.min(11, n.length()));
                            }
                    }
                }else{
                   number = numbers; 
                }
            }
            return number;
    }
	
	/**
	 * Treats null, "" and strings made only of spaces, tabs, CR and LF as empty. Any other
	 * character, including other Unicode whitespace, counts as content.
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
