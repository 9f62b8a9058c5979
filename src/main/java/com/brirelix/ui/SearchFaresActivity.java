package com.brirelix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.entity.AddressData;
import com.brirelix.task.Task_SearchFares;
import com.brirelix.ui.base.BaseActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * 运价搜索：始发地、目的地、关键字，结果到运价列表
 */
public class SearchFaresActivity extends BaseActivity {
	private Button btn_back, SearchFares, SearchGoods_Start, SearchGoods_End;
	private EditText Matchs_key;
	private TextView tit;
	// 始发地、目的地的省市县ID，未选为0
	private int[] start = new int[3], end = new int[3];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_fares);
		findViewById();
		initView();
		tit.setText(IndexActivity.titlt);
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		tit = (TextView) findViewById(R.id.title);
		SearchFares = (Button) findViewById(R.id.SearchMatch_Confirm);
		SearchGoods_Start = (Button) findViewById(R.id.SearchGoods_Start);
		SearchGoods_End = (Button) findViewById(R.id.SearchGoods_End);
		Matchs_key = (EditText) findViewById(R.id.Key);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		SearchGoods_Start.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showAreaPopup(SearchGoods_Start, start);
			}
		});
		SearchGoods_End.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showAreaPopup(SearchGoods_End, end);
			}
		});
		SearchFares.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new Task_SearchFares(SearchFaresActivity.this, mHandler, "http://www.freight.example/MobileAPI/SearchLookForPrice?page=1&pageSize=10"
						+ "&keys=" + Matchs_key.getText().toString().trim()
						+ "&ProvinceId=" + start[0] + "&CityId=" + start[1] + "&CountyId=" + start[2]
						+ "&ProvinceId2=" + end[0] + "&CityId2=" + end[1] + "&CountyId2=" + end[2]).execute();
			}
		});
	}

	/** 三级地址选择，确定后名称写到按钮上，省市县ID写到ids */
	private void showAreaPopup(final Button btn, final int[] ids) {
		View view = LayoutInflater.from(this).inflate(R.layout.cities_layout, null);
		final PopupWindow w = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		final WheelView country = (WheelView) view.findViewById(R.id.country);
		final WheelView city = (WheelView) view.findViewById(R.id.city);
		final WheelView ccity = (WheelView) view.findViewById(R.id.ccity);
		country.setVisibleItems(3);
		country.setViewAdapter(new ArrayWheelAdapter<String>(this, AddressData.PROVINCES));
		country.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				setItems(city, AddressData.CITIES[newValue]);
				setItems(ccity, AddressData.COUNTIES[newValue][city.getCurrentItem()]);
			}
		});
		city.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				setItems(ccity, AddressData.COUNTIES[country.getCurrentItem()][newValue]);
			}
		});
		country.setCurrentItem(1);
		view.findViewById(R.id.button_ok).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				int p = country.getCurrentItem(), c = city.getCurrentItem(), cc = ccity.getCurrentItem();
				btn.setText(AddressData.PROVINCES[p] + "-" + AddressData.CITIES[p][c] + "-" + AddressData.COUNTIES[p][c][cc]);
				ids[0] = AddressData.P_ID[p];
				ids[1] = AddressData.C_ID[p][c];
				ids[2] = AddressData.C_C_ID[p][c][cc];
				w.dismiss();
			}
		});
		w.setOutsideTouchable(true);
		w.showAtLocation(btn, Gravity.BOTTOM, 0, 0);
	}

	private void setItems(WheelView wheel, String[] items) {
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(this, items));
		wheel.setCurrentItem(0);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent i = new Intent(SearchFaresActivity.this, FaresListActivity.class);
			i.putExtra("Province", start[0]);
			i.putExtra("City", start[1]);
			i.putExtra("County", start[2]);
			i.putExtra("Province2", end[0]);
			i.putExtra("City2", end[1]);
			i.putExtra("County2", end[2]);
			i.putExtra("sosuo_keys", Matchs_key.getText().toString().trim());
			startActivity(i);
			finish();
		}
	};
}
