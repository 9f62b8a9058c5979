/*
 * Binds a list of Gvzs records to list rows, inflating a new row per getView call and finding its
 * views through the ids in the to array: the image first, then six text views. Each row loads a
 * logo from the record's path through the shared ImageLoader and shows the name and address as
 * given. It formats the two area values with a mu suffix and shows the two enterprise counts,
 * replacing zero with a dash placeholder.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.entity.Gvzs;
import com.brirelix.ui.GvzsActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;

public class GvzListAdapter extends BaseAdapter {
    
    List<UserPicStyle> listDateUser;
    Context context;
    int layoutId;
    List<Gvzs> listData;
    private boolean flag;
    /**
     * to needs at least seven ids, in the order getView reads them; the array reference is stored
     * as given.
     */
    public GvzListAdapter(Context context, List<Gvzs> listData, int layoutId, int[] to) {
        this.context = context;
        this.layoutId = layoutId;
        this.listData = listData;
        this.to = to;
    }
    
    /**
     * Same as the four-argument constructor, but also stores flag.
     */
    public GvzListAdapter(Context context, List<Gvzs> listData, int layoutId, int[] to,boolean flag) {
        this.context = context;
        this.layoutId = layoutId;
        this.listData = listData;
        this.to = to;
        this.flag=flag;
    }
	public GvzListAdapter(List<Gvzs> gvzs_Data, GvzsActivity gvzsActivity) {
	}
	  
	/**
	 * Swaps the list reference only; the caller must call notifyDataSetChanged for visible rows to
	 * redraw.
	 */
	public boolean reloadData(List<Gvzs> listData) {
		this.listData= listData;
		return true;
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
        // The position doubles as the row id.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	  int pos = position;
          NumberFormat currency = NumberFormat.getInstance(); 
      
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        // Every call inflates a fresh row instead of reusing convertView.
        View view = inflater.inflate(layoutId, parent, false);
        // to[0] is the logo image, and to[1] to to[6] are the text views.
        final ImageView imageView = (ImageView) view.findViewById(to[0]);
        final TextView Gongsimingcheng_TextView = (TextView) view.findViewById(to[1]);
        final TextView mu_TextView = (TextView) view.findViewById(to[2]);
        final TextView geshu_TextView = (TextView) view.findViewById(to[3]);
        final TextView xianzhimianji_TextView = (TextView) view.findViewById(to[4]);
        final TextView keruzhuqiye_TextView = (TextView) view.findViewById(to[5]);
        final TextView gongsidizhi_TextView = (TextView) view.findViewById(to[6]);
       
        // displayImage starts loading the logo path into this row's view; the text fields below
        // are set without waiting for it.
        ImageLoader.getInstance().displayImage(listData.get(pos).getLogoFilePath(), imageView);
				
        Gongsimingcheng_TextView.setText(listData.get(pos).getNameCHN());
        try {
        	// Trailing zeros are stripped before formatting, so an area of "150.00" shows as
        	// "150亩". A null or non-numeric value throws, is logged, and leaves the view's layout
        	// text.
        	mu_TextView.setText(currency.format(new BigDecimal(listData.get(pos).getLPArea()).stripTrailingZeros())+"亩")   ;
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A count of 0 shows the dash placeholder and any other count shows its number, so 5 shows
        // "5家".
        if (listData.get(pos).getExistEnterprisesNum()==0) {
        	geshu_TextView.setText("——家");
		}else {
			geshu_TextView.setText(listData.get(pos).getExistEnterprisesNum()+"家");
		}

        try {
        	// Uses the same formatting and failure handling as the total area above.
        	xianzhimianji_TextView.setText(currency.format(new BigDecimal(listData.get(pos).getLPAreaRemaind()).stripTrailingZeros())+"亩");
			} catch (Exception e) {
				e.printStackTrace();
			}
        if (listData.get(pos).getEnterprisesNum()==0) {
        	keruzhuqiye_TextView.setText("——家");
		}else {
			keruzhuqiye_TextView.setText(listData.get(pos).getEnterprisesNum()+"家");
		}

        gongsidizhi_TextView.setText(listData.get(pos).getLPAddress());
      
        return view;
	}
    
    /**
     * Holds the row's seven views; its field order differs from the order of the to array.
     */
    static class ViewHolder {
    ImageView imageView;
    TextView Gongsimingcheng_TextView;
    TextView mu_TextView;
    TextView geshu_TextView;
    TextView gongsidizhi_TextView;
    TextView xianzhimianji_TextView;
    TextView keruzhuqiye_TextView;
    } 
    
    /**
     * Clears the image and fills each text view with the not-found placeholder.
     */
    protected void resetViewHolder(ViewHolder viewHolder){    
    	viewHolder.imageView.setImageBitmap(null);
    	viewHolder.Gongsimingcheng_TextView.setText("找不到数据");
    	viewHolder.mu_TextView.setText("找不到数据");
    	viewHolder.geshu_TextView.setText("找不到数据");
    	viewHolder.gongsidizhi_TextView.setText("找不到数据");
    	viewHolder.xianzhimianji_TextView.setText("找不到数据");
    	viewHolder.keruzhuqiye_TextView.setText("找不到数据");
    }
    
  
}
