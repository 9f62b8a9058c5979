/*
 * Binds a list of Goods records to list rows, inflating one new row per getView call and finding
 * its nine child views through the ids in the to array, in a fixed order. Each row shows the
 * addresses, the name, the weight or volume, a vehicle-type label, the contact, a masked or full
 * phone number and the first ten characters of the begin time. The static LoginActivity.ISLOGIN
 * flag is read while a row is bound. It decides whether the phone is masked and whether the call
 * button dials or asks the user to log in. The static helpers parse and isEmpty clean the dial
 * number and test the weight.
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

import com.brirelix.entity.Goods;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.SearchGoodsActivity;
import com.brirelix.widgets.FooterView;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodListAdapter extends BaseAdapter {
    
    Context context;
    int layoutId;
    /**
     * Backing list read by index on every count and bind; reloadData replaces it.
     */
    List<Goods> listData;
    public Goods goods;
    
    private boolean flag;
    private FooterView footerView;
    private View.OnClickListener footerViewClickListener;
    /**
     * to must hold at least nine view ids, in the order getView reads them; the array reference is
     * stored as given.
     */
    public GoodListAdapter(Context context, List<Goods> listData, int layoutId, int[] to) {
        this.context = context;
        this.layoutId = layoutId;
        this.listData = listData;
        this.to = to;
    }
    /**
     * Same as the four-argument constructor, but also stores flag.
     */
    public GoodListAdapter(Context context, List<Goods> listData, int layoutId, int[] to,boolean flag) {
        this.context = context;
        this.layoutId = layoutId;
        this.listData = listData;
        this.to = to;
        this.flag=flag;
    }
	public GoodListAdapter(List<Goods> goods_Data, SearchGoodsActivity searchGoodsActivity) {
	}
			/**
			 * Only swaps the list reference and returns true; the caller must call
			 * notifyDataSetChanged for visible rows to redraw.
			 */
			public boolean reloadData(List<Goods> listData) {
				this.listData= listData;
				return true;
		    }
			public void setOnFooterViewClickListener(
					final View.OnClickListener listener) {
				footerViewClickListener = listener;
			}
		
	int to[];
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
        // The row id is the position itself, so ids shift when the list is reloaded or reordered.
        return position;
    }
   
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	  int pos = position;
          NumberFormat currency = NumberFormat.getInstance(); 
      
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        // A new row is inflated on every call and convertView is not reused, so every text and
        // listener below starts from the layout's defaults.
        View view = inflater.inflate(layoutId, parent, false);
        // Indices 0 to 7 of to are text views and index 8 is the call button; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        final TextView sendaddress_TextView = (TextView) view.findViewById(to[0]);
        final TextView receiveaddress_TextView = (TextView) view.findViewById(to[1]);
        final TextView namecHN_TextView = (TextView) view.findViewById(to[2]);
        final TextView goodsweight_TextView = (TextView) view.findViewById(to[3]);
        final TextView requirementvehicletype_TextView = (TextView) view.findViewById(to[4]);
        final TextView person_TextView = (TextView) view.findViewById(to[5]);
        final TextView persontel_TextView = (TextView) view.findViewById(to[6]);
        final TextView releasetime_TextView = (TextView) view.findViewById(to[7]);
        Button GoodsSourceItem_CallPhone_But = (Button) view.findViewById(to[8]);
        
        sendaddress_TextView.setText(listData.get(pos).getSendAddress()); 
        receiveaddress_TextView.setText(listData.get(pos).getReceiveAddress()); 
        namecHN_TextView.setText(listData.get(pos).getNameCHN()); 
       // 没有重量时显示体积
       try {
       // A blank or whitespace-only weight falls back to the bulk with a cubic-metre suffix.
       // Trailing zeros are stripped before formatting, so a weight of "12.500" shows as "12.5t";
       // NumberFormat's defaults round to three fraction digits and group by locale.
       if(isEmpty(listData.get(pos).getGoodsWeight())){
    	   goodsweight_TextView.setText(currency.format(new BigDecimal(listData.get(pos).getGoodsBulk()).stripTrailingZeros())+"m\u00B3");
       }else{
    	   goodsweight_TextView.setText(currency.format(new BigDecimal(listData.get(pos).getGoodsWeight()).stripTrailingZeros())+"t");
       }
	} catch (Exception e) {
		// A null or non-numeric value makes BigDecimal throw; the exception is logged and the
		// weight view keeps its layout text.
		e.printStackTrace();
	}
        // Each known code maps to a fixed label; a code matching none of the branches leaves the
        // view's layout text in place.
        if (listData.get(pos).getRequirementVehicleType() == 4) {
        	requirementvehicletype_TextView.setText("单车");
		}else if (listData.get(pos).getRequirementVehicleType() == 12) {
			requirementvehicletype_TextView.setText("自卸车");
		}else if (listData.get(pos).getRequirementVehicleType() == 16) {
			requirementvehicletype_TextView.setText("牵引车");
		}else if (listData.get(pos).getRequirementVehicleType() == 19) {
			requirementvehicletype_TextView.setText("其它");
		}else if (listData.get(pos).getRequirementVehicleType() == 20) {
			requirementvehicletype_TextView.setText("厢式车");
		}else if (listData.get(pos).getRequirementVehicleType() == 21) {
			requirementvehicletype_TextView.setText("敞篷车");
		}else if (listData.get(pos).getRequirementVehicleType() == 22) {
			requirementvehicletype_TextView.setText("罐式车");
		}else if (listData.get(pos).getRequirementVehicleType() == 23) {
			requirementvehicletype_TextView.setText("高栏车");
		}else if (listData.get(pos).getRequirementVehicleType() == 24) {
			requirementvehicletype_TextView.setText("中栏车");
		}else if (listData.get(pos).getRequirementVehicleType() == 25) {
			requirementvehicletype_TextView.setText("低栏车");
		}else if (listData.get(pos).getRequirementVehicleType() == 26) {
			requirementvehicletype_TextView.setText("平板车");
		}else if (listData.get(pos).getRequirementVehicleType() == 27) {
			requirementvehicletype_TextView.setText("半挂");
		}else if (listData.get(pos).getRequirementVehicleType() == 28) {
			requirementvehicletype_TextView.setText("全挂");
		}else if (listData.get(pos).getRequirementVehicleType() == 29) {
			requirementvehicletype_TextView.setText("加长挂");
		}else if (listData.get(pos).getRequirementVehicleType() == 30) {
			requirementvehicletype_TextView.setText("拖挂");
		}else if (listData.get(pos).getRequirementVehicleType() == 31) {
			requirementvehicletype_TextView.setText("冷藏车");
		}else if (listData.get(pos).getRequirementVehicleType() == 32) {
			requirementvehicletype_TextView.setText("集装箱车");
		}else if (listData.get(pos).getRequirementVehicleType() == 33) {
			requirementvehicletype_TextView.setText("前四后四");
		}else if (listData.get(pos).getRequirementVehicleType() == 34) {
			requirementvehicletype_TextView.setText("前四后八");
		}else if (listData.get(pos).getRequirementVehicleType() == 1) {
			requirementvehicletype_TextView.setText("大型卡车");
		}
        person_TextView.setText(listData.get(pos).getPerson()); 
        
        // 未登录时只显示电话号码前7位
        if (LoginActivity.ISLOGIN) {
        	 persontel_TextView.setText(listData.get(pos).getPersonTel()); 
		}else {
			// Logged out: a number longer than seven characters shows its first seven plus "****",
			// so "13812345678" becomes "1381234****". Seven or fewer characters leave the field
			// unset, as does a null getPersonTel.
			if (listData.get(pos).getPersonTel() != null && listData.get(pos).getPersonTel().length()>7) {
				String str= listData.get(pos).getPersonTel().substring(0,7)+"****";
				System.out.println("$$$$$$"+str);
				persontel_TextView.setText(str);
			}
		}
        
        // Shows the first ten characters of the begin time; a shorter value throws
        // StringIndexOutOfBoundsException and a null one NullPointerException.
        releasetime_TextView.setText(listData.get(pos).getBeginTime().substring(0,10));
        
        // 已登录时拨打电话，未登录时提示去登录
        if (LoginActivity.ISLOGIN) {
        	GoodsSourceItem_CallPhone_But.setOnClickListener(new View.OnClickListener() { 
                // The number is captured when the listener is created, so later changes to the
                // list item do not change what this button dials.
                String telethone=listData.get(pos).getPersonTel();
                
   				@Override 
                public void onClick(View v) {
   					if(!(telethone==null) && !telethone.equals("")){
   					// parse keeps the second number of a two-number entry, and spaces are then
   					// removed before building the tel: URI; ACTION_DIAL opens the dialer with the
   					// number filled in rather than placing the call.
   					Uri uri = Uri.parse("tel:"+parse(telethone).replace(" ",""));
   					Intent it = new Intent(Intent.ACTION_DIAL, uri); 
   					context.startActivity(it); 
   					}else{
   						Toast.makeText(context, "没有电话，请联系客服", Toast.LENGTH_LONG).show();
   					}
   				} 
        	}); 
		}else {
			GoodsSourceItem_CallPhone_But.setOnClickListener(new View.OnClickListener() { 
   				@Override 
                public void onClick(View v) {
   				AlertDialog.Builder builder=new AlertDialog.Builder(context);
   				builder.setTitle("提示");
   				builder.setMessage("您还未登录，是否去登录？");
   				// The negative button has no listener and only dismisses the dialog; the positive
   				// button starts LoginActivity from the adapter's context.
   				builder.setNegativeButton("不登录", null);
   				builder.setPositiveButton("登录",new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(context,LoginActivity.class)); 
					}
				});
   				builder.create().show();
   				} 
        	}); 
			
		}
      
        return view;
	}
    public FooterView getFooterView(){
    	return footerView;
    }
    /**
     * Passes the status on only when a footer is set; otherwise the call does nothing.
     */
    public void setFooterViewStatus(int status){
    	if(footerView !=null){
    		footerView.setStatus(status);
    	}
    }
    /**
     * Holds the nine row views in the same order as the to array.
     */
    static class ViewHolder {
    TextView sendaddress_TextView;
    TextView receiveaddress_TextView;
    TextView namecHN_TextView;
    TextView goodsweight_TextView;
    TextView requirementvehicletype_TextView;
    TextView person_TextView;
    TextView persontel_TextView;
    TextView releasetime_TextView;
    Button GoodsSourceItem_CallPhone_But;
    } 
    
    /**
     * Fills every text view with the not-found placeholder and removes the call button's click
     * listener.
     */
    protected void resetViewHolder(ViewHolder viewHolder){    
    	viewHolder.sendaddress_TextView.setText("找不到数据");
    	viewHolder.receiveaddress_TextView.setText("找不到数据");
    	viewHolder.namecHN_TextView.setText("找不到数据");
    	viewHolder.goodsweight_TextView.setText("找不到数据");
    	viewHolder.requirementvehicletype_TextView.setText("找不到数据");
    	viewHolder.person_TextView.setText("找不到数据");
    	viewHolder.persontel_TextView.setText("找不到数据");
    	viewHolder.releasetime_TextView.setText("找不到数据");
    	viewHolder.GoodsSourceItem_CallPhone_But.setOnClickListener(null);
    }
    
    /**
	 * 
	 解决列表中含有特殊分隔符(来自用户输入)的电话号码,
	 *此方法是将带有特殊分隔符(来自用户输入)的电话号码转化为
	 *正确的电话号码
	 *
	 * @param numbers 电话号码
	 * @return 正确的电话号码
	 */
    public static String parse(String numbers){ 
    	// Null and strings of twelve characters or fewer come back unchanged, as does any longer
    	// string the pattern does not match in full.
    	if (numbers == null)
    		numbers = null;
    	else if ( numbers.length() > 12 ) {
    		Pattern ptn;
    		Matcher mth;
    		String n;
    		// Matches two runs of digits and hyphens separated by whitespace, "|" or "/", and
    		// captures the second run.
    		ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
    		mth = ptn.matcher( numbers );
    		if ( mth.matches() ) {
    			// Example: "0571-8888888 138123456789" has 25 characters and matches. Group 1 is
    			// "138123456789", which does not start with "400" and is longer than 7, so it is
    			// cut to "13812345678". A run starting with "400", or one of seven characters or
    			// fewer, is kept whole.
    			n = mth.group(1);
    			if ( n == null )
    				numbers = n;
    			else if ( (!n.startsWith("400")) && n.length() > 7 )
    				numbers = n.substring(0, Math.min(11, n.length()));
    			else
    				numbers = n;
    		}
    	}
    	return numbers;
  }
 /**
	 * 
	 *判断是否是空字符串或只含空白字符
	 *
	 * @return 如果是空字符串或只含空白字符，返回true
	 */
    public static boolean isEmpty(String input) {
		// Only space, tab, CR and LF count as blank; any other character, including other Unicode
		// whitespace, makes the input non-empty.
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
