/*
 * Binds Wlsbs equipment records to list rows. While the footer is enabled, the row at the last
 * position is replaced by a single reusable FooterView. Otherwise getView inflates the given
 * layout, sizes the image and the R.id.ceshi LinearLayout from IndexActivity.width, loads the
 * record's image through ImageLoader, and fills five TextViews with shortened names and a
 * formatted price. Clicks on the footer go to whatever listener setOnFooterViewClickListener
 * stored last, and setFooterViewStatus passes a status to the footer once it exists.
 */
package com.brirelix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.entity.Wlsbs;
import com.brirelix.ui.IndexActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.utils.StringUtils;
import com.brirelix.widgets.FooterView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class WlsbListAdapter extends BaseAdapter {

	Context context;
	private Context mContext;
	/** 适配器中参数布局ID */
	int layoutId;
	/** 物流设备实体类 */
	private Wlsbs wlsbs;
	/** 物流设备列表信息 */
	List<Wlsbs> listData = new ArrayList<Wlsbs>();
	/** 控件数组 */
	int[] to;
	private Object bm;

	private FooterView footerView;
	private boolean footerViewEnable = true;
	private View.OnClickListener footerClickListener;

	static class ViewHolder {
		/** 图片显示 */
		ImageView imageView;
		/** 店铺名称 */
		TextView shangdianmingcheng_TextView;
		/** 价格 */
		TextView jiage_TextView;
		/** 价格单位 */
		TextView jiagedanwei_TextView;
		/** 店铺规格类型 */
		TextView shangdianguigeleixing_TextView;
		/** 公司名称 */
		TextView gongsimingcheng_TextView;
		/** LinearLayout */
		LinearLayout ceshi;
	}

	/**
	 * @param context
	 *            上下文
	 * @param listData
	 *            数据集
	 * @param layoutId
	 *            填充控件的布局
	 * @param to
	 *            填充控件的ID
	 */
	public WlsbListAdapter(Context context, List<Wlsbs> listData,
			int layoutId, int to[]) {
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	/**
	 * Replaces the list reference without notifying the list view; the caller must call
	 * notifyDataSetChanged afterwards for the rows to change.
	 */
	public void reLoadData(List<Wlsbs> listData) {
		this.listData = listData;
	}

	/** 获取footerViewEnable变量值 */
	public boolean isFooterViewEnable() {
		return footerViewEnable;
	}

	public void setFootreViewEnable(boolean enable) {
		this.footerViewEnable = enable;
	}

	/**
	 * 设置footerView view的监听器
	 * 
	 * @param l
	 */
	public void setOnFooterViewClickListener(View.OnClickListener l) {
		this.footerClickListener = l;
	}

	private int getDisplayWidth(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();

		int width = display.getWidth();
		return width;
	}

	@Override
	@SuppressWarnings({ "deprecation", "unused", "unchecked" })
	/** 配置适配器 */
	public View getView(final int pos, View view, ViewGroup arg2) {
		// 最后一项显示为加载更多的footer
		if (footerViewEnable && pos == listData.size() - 1) {
			// The footer is built once and returned for every later draw of that position, so its
			// state carries over between calls.
			if (this.footerView == null) {
				this.footerView = new FooterView(arg2.getContext());
				AbsListView.LayoutParams pl = new AbsListView.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				this.footerView.setLayoutParams(pl);
				// footerClickListener is read at click time, so a listener set after the footer
				// exists still takes effect; with none set, the click does nothing.
				this.footerView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (footerClickListener != null) {
							footerClickListener.onClick(v);
						}
					}
				});

			}
			// Status 1 is applied each time the footer is drawn, replacing any status set through
			// setFooterViewStatus since the last draw.
			setFooterViewStatus(1);
			return this.footerView;
		}
		// 数字格式化
		NumberFormat currency = NumberFormat.getInstance();
		// 配置适配器
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Rows are inflated fresh for each position; neither the recycled view nor the ViewHolder
		// is kept across calls.
		View view0 = inflater.inflate(layoutId, arg2, false);

		ViewHolder folder;
		folder = new ViewHolder();

		// 控件配置
		folder.imageView = (ImageView) view0.findViewById(to[0]);
		// 图片显示大小
		ViewGroup.LayoutParams framelayoutW = folder.imageView
				.getLayoutParams(); // 取控件当前的布局参数
		// The image is half of IndexActivity.width wide and a quarter of it high; for a width of
		// 1080 that gives 540 by 270 pixels.
		framelayoutW.width = IndexActivity.width / 2;
		framelayoutW.height = IndexActivity.width / 4;
		folder.imageView.setLayoutParams(framelayoutW);

		folder.ceshi = (LinearLayout) view0.findViewById(R.id.ceshi);
		ViewGroup.LayoutParams framelayout = folder.ceshi.getLayoutParams(); // 取控件当前的布局参数
		// The text block is half of IndexActivity.width minus the pixel value CommonTools.dip2px
		// returns for 10, which makes it narrower than the image.
		framelayout.width = IndexActivity.width / 2 - CommonTools.dip2px(context, 10.0F);
		folder.ceshi.setLayoutParams(framelayout);
		folder.shangdianmingcheng_TextView = (TextView) view0
				.findViewById(to[1]);
		folder.jiage_TextView = (TextView) view0.findViewById(to[2]);
		folder.jiagedanwei_TextView = (TextView) view0.findViewById(to[3]);
		folder.shangdianguigeleixing_TextView = (TextView) view0
				.findViewById(to[4]);
		folder.gongsimingcheng_TextView = (TextView) view0.findViewById(to[5]);

		ImageLoader.getInstance().displayImage(
				"http://www.shop.example/Content/Web/images/Wlshebei/"
						+ listData.get(pos).getImages(), folder.imageView);
		// 为适配器控件赋值
		folder.shangdianmingcheng_TextView.setText(StringUtils.CutString(
				listData.get(pos).getNameCHN(), 15));
		// 判断Price界面显示
		if (listData.get(pos).getPrice() == null) {
			folder.jiage_TextView.setText("电议");
			folder.jiagedanwei_TextView.setText(" ");
		} else {
			if (listData.get(pos).getUnitType() == 12) {
				// stripTrailingZeros drops zeros after the decimal point, and
				// NumberFormat.getInstance formats in the default locale; in an English locale a
				// price of 1200.50 prints as "1,200.5元/件". Unit types other than 12 to 15 leave
				// the price view with its layout text.
				folder.jiage_TextView.setText(currency.format(new BigDecimal(listData.get(pos).getPrice()).stripTrailingZeros()) + "元/件");
			} else if (listData.get(pos).getUnitType() == 13) {
				folder.jiage_TextView.setText(currency.format(new BigDecimal(listData.get(pos).getPrice()).stripTrailingZeros()) + "元/台");
			} else if (listData.get(pos).getUnitType() == 14) {
				folder.jiage_TextView.setText(currency.format(new BigDecimal(listData.get(pos).getPrice()).stripTrailingZeros()) + "元/辆");
			} else if (listData.get(pos).getUnitType() == 15) {
				folder.jiage_TextView.setText(currency.format(new BigDecimal(listData.get(pos).getPrice()).stripTrailingZeros()) +  "元/个");
			}
		}
		folder.shangdianguigeleixing_TextView.setText(StringUtils.CutString(
				listData.get(pos).getXinghao(), 6));
		folder.gongsimingcheng_TextView.setText(StringUtils.CutString(
				listData.get(pos).getCompanyName(), 11));

		return view0;
	}

	public FooterView getFooterView() {
		return this.footerView;
	}

	/**
	 * Does nothing until getView has created the footer at least once.
	 */
	public void setFooterViewStatus(int status) {
		if (this.footerView != null) {
			this.footerView.setStatus(status);
		}
	}

	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer, not the Wlsbs record at that position.
		return position;
	}

	@Override
	/** 返回位置项 */
	public long getItemId(int position) {
		return position;
	}

	/** 重置视图容器 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		// Clears the image and writes the placeholder into the five text views; the ceshi layout
		// is left unchanged.
		viewHolder.imageView.setImageBitmap(null);
		viewHolder.shangdianmingcheng_TextView.setText("找不到数据");
		viewHolder.jiage_TextView.setText("找不到数据");
		viewHolder.jiagedanwei_TextView.setText("找不到数据");
		viewHolder.shangdianguigeleixing_TextView.setText("找不到数据");
		viewHolder.gongsimingcheng_TextView.setText("找不到数据");
	}

}
