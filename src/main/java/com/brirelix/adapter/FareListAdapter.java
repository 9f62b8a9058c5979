/*
 * Binds a list of fare records to row views for a list widget, turning coded fields into display
 * labels. Callers pass a layout id and nine view ids in a fixed display order, and getView
 * inflates that layout for each position and fills the views from the record at that index.
 * Numeric strings for length and price are parsed as BigDecimal and reformatted, while type codes
 * pick label text from fixed if/else chains. reloadData swaps the backing list that getCount,
 * getItem and getView all read.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirelix.entity.Fares2;
import com.brirelix.ui.SearchFaresActivity;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;

public class FareListAdapter extends BaseAdapter {

	Context context;
	private boolean flag;

	List<Fares2> listData;

	/**
	 * View ids in the inflated row, read by index in getView: 0 origin, 1 destination, 2 goods
	 * type, 3 transport type, 4 vehicle type, 5 length, 7 price with unit, 8 release date; the
	 * array needs at least nine entries or getView throws ArrayIndexOutOfBoundsException.
	 */
	int[] to;

	/**
	 * Layout resource inflated once per getView call; it must contain every id in to as a
	 * TextView, because each lookup is cast and then used without a null check.
	 */
	int layoutId;

	/**
	 * Stores references only; the list and id array are read later on each getView call, so
	 * changes to them show up on the next bind.
	 */
	public FareListAdapter(Context context, List<Fares2> listData,
			int layoutId, int[] to) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
	}

	public FareListAdapter(Context context, List<Fares2> listData,
			int layoutId, int[] to, boolean flag) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.listData = listData;
		this.to = to;
		this.flag = flag;

	}

	public FareListAdapter(List<Fares2> fares_Data,
			SearchFaresActivity searchFaresActivity) {
	}

	/**
	 * Replaces the list reference and always returns true; it does not notify observers itself, so
	 * the widget redraws only after notifyDataSetChanged is called on this adapter.
	 */
	public boolean reloadData(List<Fares2> listData2) {
		this.listData = listData2;
		return true;
	}

	/**
	 * Row count is the current list size, so it follows whatever list reloadData last installed.
	 */
	public int getCount() {
		return listData.size();
	}

	public Object getItem(int position) {
		return listData.get(position);
	}

	/**
	 * The position doubles as the id, so ids are not stable across reloads.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A fresh row view is inflated on every call and convertView is not reused, so each row's
	 * views start from the layout's own text before the record's fields are written in.
	 */
	public View getView(final int pos, View convertView, ViewGroup parent) {
		// NumberFormat.getInstance gives the default locale's plain number format (grouping, at
		// most three fraction digits), not a currency format; it is shared by the length and price
		// fields below.
		NumberFormat Currency = NumberFormat.getInstance();

		// 得到当前界面的装载器
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 得到自定义的界面
		View adapterView = inflater.inflate(layoutId, parent, false);

		// 拿到里面所有的控件的引用
		TextView congna_TextView = (TextView) adapterView
				.findViewById(to[0]);
		TextView daona_TextView = (TextView) adapterView
				.findViewById(to[1]);
		TextView huowuliuxing_TextView = (TextView) adapterView
				.findViewById(to[2]);

		TextView yunshuleixing_TextView = (TextView) adapterView
				.findViewById(to[3]);
		TextView cheliangType_TextView = (TextView) adapterView
				.findViewById(to[4]);

		TextView chechang_TextView = (TextView) adapterView
				.findViewById(to[5]);
		TextView yunjia_TextView = (TextView) adapterView
				.findViewById(to[6]);
		TextView yunjiadanwei_TextView = (TextView) adapterView
				.findViewById(to[7]);
		TextView PublishDate_TextView = (TextView) adapterView
				.findViewById(to[8]);

		// 设置里面控件的内容
		congna_TextView.setText(listData.get(pos).getCityName()
				+ listData.get(pos).getDistrictName());
		// Like the origin line, the destination is the city name directly followed by the district
		// name, with no separator between them.
		daona_TextView.setText(listData.get(pos).getCityName2()
				+ listData.get(pos).getDistrictName2());
		// equals is called on the getter's result, so a null goods type throws
		// NullPointerException; a code other than "1" or "2" leaves the view with its layout text.
		if (listData.get(pos).getTransGoodsType().equals("1")) {
			huowuliuxing_TextView.setText("重货");
		} else if (listData.get(pos).getTransGoodsType()
				.equals("2")) {
			huowuliuxing_TextView.setText("泡货");
		}
		// Same pattern for transport type: only codes "1" and "2" set a label, and any other code
		// leaves the view unchanged.
		if (listData.get(pos).getTransType().equals("1")) {
			yunshuleixing_TextView.setText("整车");
		} else if (listData.get(pos).getTransType().equals("2")) {
			yunshuleixing_TextView.setText("零担");
		}

		// Vehicle type code is compared as an exact string against each listed code in turn and
		// the first match sets the label; an unlisted code leaves the layout text, and a null code
		// throws here outside any try block.
		if (listData.get(pos).getVehicleType().equals("4")) {
			cheliangType_TextView.setText("单车");
		} else if (listData.get(pos).getVehicleType().equals("12")) {
			cheliangType_TextView.setText("自卸车");
		} else if (listData.get(pos).getVehicleType().equals("16")) {
			cheliangType_TextView.setText("牵引车");
		} else if (listData.get(pos).getVehicleType().equals("19")) {
			cheliangType_TextView.setText("其它");
		} else if (listData.get(pos).getVehicleType().equals("20")) {
			cheliangType_TextView.setText("厢式车");
		} else if (listData.get(pos).getVehicleType().equals("21")) {
			cheliangType_TextView.setText("敞篷车");
		} else if (listData.get(pos).getVehicleType().equals("22")) {
			cheliangType_TextView.setText("罐式车");
		} else if (listData.get(pos).getVehicleType().equals("23")) {
			cheliangType_TextView.setText("高栏车");
		} else if (listData.get(pos).getVehicleType().equals("24")) {
			cheliangType_TextView.setText("中栏车");
		} else if (listData.get(pos).getVehicleType().equals("25")) {
			cheliangType_TextView.setText("低栏车");
		} else if (listData.get(pos).getVehicleType().equals("26")) {
			cheliangType_TextView.setText("平板车");
		} else if (listData.get(pos).getVehicleType().equals("27")) {
			cheliangType_TextView.setText("半挂");
		} else if (listData.get(pos).getVehicleType().equals("28")) {
			cheliangType_TextView.setText("全挂");
		} else if (listData.get(pos).getVehicleType().equals("29")) {
			cheliangType_TextView.setText("加长挂");
		} else if (listData.get(pos).getVehicleType().equals("30")) {
			cheliangType_TextView.setText("拖挂");
		} else if (listData.get(pos).getVehicleType().equals("31")) {
			cheliangType_TextView.setText("冷藏车");
		} else if (listData.get(pos).getVehicleType().equals("32")) {
			cheliangType_TextView.setText("集装箱车");
		} else if (listData.get(pos).getVehicleType().equals("33")) {
			cheliangType_TextView.setText("前四后四");
		} else if (listData.get(pos).getVehicleType().equals("34")) {
			cheliangType_TextView.setText("前四后八");
		} else if (listData.get(pos).getVehicleType().equals("1")) {
			cheliangType_TextView.setText("大型卡车");
		}
// Length is parsed as BigDecimal, trailing zeros are stripped and the number is formatted with two
// leading spaces and "m" appended, for example "7.600" becomes "  7.6m"; a non-numeric or null
// length is caught and printed, leaving the layout text.
try{
		chechang_TextView.setText("  "
				+ Currency.format(new BigDecimal(
						listData.get(pos).getLength())
						.stripTrailingZeros()) + "m");}catch(Exception e){ e.printStackTrace();}
				// One try block covers the whole price chain, so a bad price string or a null unit
				// code skips all of it and the view keeps its layout text.
				try{
				// The price unit code selects only the suffix; each branch formats the price the
				// same way as the length, for example price "350.00" with code "1" shows as "350"
				// followed by that branch's unit suffix.
				if (listData.get(pos).getPriceUnit()
						.equals("1")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/吨");
				} else if (listData.get(pos).getPriceUnit()
						.equals("2")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/公斤");
				} else if (listData.get(pos).getPriceUnit()
						.equals("3")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/立方米");
				}else if (listData.get(pos).getPriceUnit()
						.equals("4")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/车");
				}else if (listData.get(pos).getPriceUnit()
						.equals("5")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/GP");
				}else if (listData.get(pos).getPriceUnit()
						.equals("6")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/20GP");
				}else if (listData.get(pos).getPriceUnit()
						.equals("7")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/40GP");
				}else if (listData.get(pos).getPriceUnit()
						.equals("8")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/m²/年");
				}else if (listData.get(pos).getPriceUnit()
						.equals("9")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/m²/月");
				}else if (listData.get(pos).getPriceUnit()
						.equals("10")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/m²/天");
				}else if (listData.get(pos).getPriceUnit()
						.equals("11")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/件");
				}else if (listData.get(pos).getPriceUnit()
						.equals("12")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/件");
				}else if (listData.get(pos).getPriceUnit()
						.equals("13")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/台");
				}else if (listData.get(pos).getPriceUnit()
						.equals("14")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/辆");
				}else if (listData.get(pos).getPriceUnit()
						.equals("15")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/个");
				}else if (listData.get(pos).getPriceUnit()
						.equals("16")) {
					yunjiadanwei_TextView
							.setText(Currency.format(new BigDecimal(
									listData.get(pos).getTransprice())
									.stripTrailingZeros())
									+ "元/公里");
				}}
				catch(Exception e){ e.printStackTrace();}
				

		// Only the first ten characters of the release time are shown; a value shorter than ten
		// characters throws StringIndexOutOfBoundsException, and a null value throws
		// NullPointerException.
		PublishDate_TextView.setText(listData.get(pos)
				.getReleaseTime().substring(0, 10));
		return adapterView;
	}

	/**
	 * Field-for-field mirror of the nine row views that getView looks up, in the same order as the
	 * id array; resetViewHolder writes to these fields.
	 */
	static class ViewHolder {

		TextView congna_TextView;
		TextView daona_TextView;
		TextView huowuliuxing_TextView;

		TextView yunshuleixing_TextView;
		TextView cheliangType_TextView;

		TextView chechang_TextView;
		TextView yunjia_TextView;
		TextView yunjiadanwei_TextView;
		TextView PublishDate_TextView;

	}

	/**
	 * Writes the same placeholder text into all nine views; every field must already hold a view
	 * or the first null one throws.
	 */
	protected void resetViewHolder(ViewHolder viewHolder) {
		viewHolder.congna_TextView.setText("找不到数据");
		viewHolder.daona_TextView.setText("找不到数据");
		viewHolder.huowuliuxing_TextView.setText("找不到数据");

		viewHolder.yunshuleixing_TextView.setText("找不到数据");
		viewHolder.cheliangType_TextView.setText("找不到数据");

		viewHolder.chechang_TextView.setText("找不到数据");
		viewHolder.yunjia_TextView.setText("找不到数据");
		viewHolder.yunjiadanwei_TextView.setText("找不到数据");
		viewHolder.PublishDate_TextView.setText("找不到数据");

	}
}
