/*
 * Lists warehouse entries held as God objects and gates the contact phone on
 * LoginActivity.ISLOGIN. Logged-in users see the full number and a button that opens the dialer;
 * others see a masked number and a button that offers to open LoginActivity. getView inflates a
 * fresh row per position and fills seven views from the ids in to. The static parse method reduces
 * a phone field holding two numbers to the one the dial intent uses.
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

/**
 * 
 * 描述：库房信息的Adapter
 */
public class ShopListAdapter extends BaseAdapter {

	private boolean flag;

	Context context;
	List<God>listData;
	int layoutId;
	/**
	 * Seven ids read by index: 0 name, 1 type name, 2 warehouse address, 3 contact person, 4
	 * phone, 5 release time, 6 the call Button.
	 */
	int[] to;

	public ShopListAdapter(Context context, List<God> listData, int layoutId, int[] to){
		this.context = context;	//ListView运行时的上下文
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}
	
	public ShopListAdapter(Context context, List<God> listData, int layoutId, int[] to, boolean flag){
		this.context = context;	//ListView运行时的上下文
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;
	}


	public boolean reloadData(List<God> listData){
		this.listData = listData;
		return true;
	}


	@Override
	public int getCount() {
		return this.listData.size();//返回数据集合的长度
	}

	@Override
	public Object getItem(int position) {
		return this.listData.get(position); //返回数据集合中指定位置的数据对象
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	/**
	 * 每次刷新的时候，都会调用 getView()函数，每次都重新加载 item 布局
	 * @param pos  "ListView对象会向适配器输入"
	 * @return 该行的视图
	 */
	public View getView(final int pos, View convertView, ViewGroup parent) {
		//利用LayoutInflater组装item
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//指定item布局
		convertView = layoutInflater.inflate(layoutId, parent, false);
		
		//按 to 中的 id 取得各控件
		TextView kufangmingcheng =(TextView) convertView.findViewById(to[0]);
		
		TextView kufangguishu=(TextView) convertView.findViewById(to[1]);

		TextView kufangweizhi=(TextView) convertView.findViewById(to[2]);

		TextView lianxiren =(TextView) convertView.findViewById(to[3]);

		TextView dianhua =(TextView) convertView.findViewById(to[4]);

		TextView fabiaoshijian =(TextView) convertView.findViewById(to[5]);

		final Button WaysSourceItem_CallPhone_But=(Button) convertView.findViewById(to[6]);
		
		kufangmingcheng.setText(this.listData.get(pos).getNameCHN());
		kufangguishu.setText(this.listData.get(pos).getTypeName());
		kufangweizhi.setText(this.listData.get(pos).getWHAddress());

		lianxiren.setText(this.listData.get(pos).getPerson());
		
		// ISLOGIN is read when the row is built, so a login or logout only shows once getView runs
		// again for this row. When logged out, a null getPersonTel leaves the field with the
		// layout's own text.
		if(LoginActivity.ISLOGIN){
			dianhua.setText(this.listData.get(pos).getPersonTel());
		}else {
			//未登录时只显示电话号码的前7位
			int length=this.listData.get(pos).getPersonTel()==null?0:this.listData.get(pos).getPersonTel().length();
			if (length>7) {
				String string=this.listData.get(pos).getPersonTel();
				String telNum=string.substring(0,7)+"****";
				System.out.println("$$$$$$"+telNum);
				dianhua.setText(telNum);
			}
		}

		fabiaoshijian.setText(this.listData.get(pos).getReleaseTime().substring(0, 10));
		
		
		if (LoginActivity.ISLOGIN) {
			WaysSourceItem_CallPhone_But.setOnClickListener(new View.OnClickListener() {
				// This is a field of the anonymous listener, so the number is read once when the
				// row is built, not at click time.
				String telethone=ShopListAdapter.this.listData.get(pos).getPersonTel();
				@Override
				public void onClick(View v) {
					if(telethone!=null&&!telethone.equals("")){
						// parse picks one number out of the field, and spaces are stripped before
						// the tel: URI is built. ACTION_DIAL opens the dialer with the number
						// filled in and does not place the call; empty or null numbers get the
						// toast instead.
						Uri uri = Uri.parse("tel:"+parse(telethone).replace(" ", ""));
				        Intent it = new Intent(Intent.ACTION_DIAL, uri);
				        context.startActivity(it);		
				        }else{
							Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG).show();
				        }
						
				}

			});	
		}else {
			WaysSourceItem_CallPhone_But.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {

					// context must be an Activity for the AlertDialog to display. The negative
					// button has a null listener, so it only dismisses the dialog; the positive
					// button starts LoginActivity.
					AlertDialog.Builder builder=new  AlertDialog.Builder(context);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							context.startActivity(new Intent(context, LoginActivity.class));
						}
					});
					
					AlertDialog dialog=builder.create();
					dialog.show();
				}
			});
		}
		
		
		return convertView;
		
	}
	
	
	protected void resetViewHolder(ViewHolder viewHolder) {
	viewHolder.kufangmingcheng.setText("找不到数据");
	viewHolder.kufangguishu.setText("找不到数据");
	viewHolder.lianxiren.setText("找不到数据");
	viewHolder.dianhua.setText("找不到数据");
	viewHolder.fabiaoshijian.setText("找不到数据");
    // Also drops the call button's listener, so a reused holder carries no click action from its
    // previous entry.
    viewHolder.WaysSourceItem_CallPhone_But.setOnClickListener(null);
    }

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
	 * 含有多个号码时取后一个号码，非400号码最多保留11位
	 */
	public static String parse(String numbers) {
		// null comes back as is, and so does any string of twelve characters or fewer.
		if (numbers != null) {
			if (numbers.length() > 12) {
				// The whole string must be two runs of digits and dashes, separated by one or more
				// whitespace, '|', '/' or carriage-return characters; group 1 is the second run.
				// With three runs, or any other character, matches fails and the input is returned
				// unchanged.
				Pattern ptn = Pattern
						.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
				Matcher mth = ptn.matcher(numbers);
				if (mth.matches()) {
					numbers = mth.group(1);
					if (numbers != null) {
						// Numbers starting with 400 keep their full length; others are cut to
						// eleven characters. For example, "111-2222 333-4444-5555" yields group
						// "333-4444-5555", which becomes "333-4444-55".
						if (!numbers.startsWith("400")) {
							if (numbers.length() > 11) {
								numbers = numbers.substring(0, 11);
							}
						}
					}
				}
			}

		}
		return numbers;
	}
	

}
