/*
 * Searches dedicated lines by origin, destination, transport type and keyword. The spinner is
 * filled from SCTS in order, so its selected position is the PriceType value. The two area arrays
 * are filled by AreaWheelPopup. All criteria go into a Task_SearchWays request. When its handler
 * fires, the same criteria are passed to WaysListActivity and this screen finishes.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.task.Task_SearchWays;
import com.brirelix.ui.base.BaseActivity;

/**
 * 专线搜索：始发地、目的地、运输类型（整车/零担）、关键字，结果到专线列表
 */
public class SearchWayActivity extends BaseActivity {
	private Button btn_back, SearchWays, SearchGoods_Start, SearchGoods_End;
	private EditText Matchs_key;
	private Spinner sct;
	private TextView tit;
	// 始发地、目的地的省市县ID，未选为0
	private int[] start = new int[3], end = new int[3];
	// 下标即PriceType：0 不限，1 整车，2 零担
	private static final String[] SCTS = { "不限", "整车", "零担" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_way);
		findViewById();
		initView();
		tit.setText(IndexActivity.titlt);
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		tit = (TextView) findViewById(R.id.title);
		SearchWays = (Button) findViewById(R.id.SearchMatch_Confirm);
		SearchGoods_Start = (Button) findViewById(R.id.SearchGoods_Start);
		SearchGoods_End = (Button) findViewById(R.id.SearchGoods_End);
		sct = (Spinner) findViewById(R.id.SearchWay_SCT);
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
		// The adapter keeps SCTS order, so selection position equals PriceType. Reordering the
		// array would change what is sent.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SCTS);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sct.setAdapter(adapter);
		SearchGoods_Start.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AreaWheelPopup.show(SearchWayActivity.this, SearchGoods_Start, start);
			}
		});
		SearchGoods_End.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AreaWheelPopup.show(SearchWayActivity.this, SearchGoods_End, end);
			}
		});
		SearchWays.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// PriceType is the spinner position, e.g. choosing "零担" sends PriceType=2, and the
				// default first entry sends 0.
				new Task_SearchWays(SearchWayActivity.this, mHandler, "http://www.logistics-app.example/MobileAPI/LogisticsRailwayList?page=1&pageSize=10"
						+ "&PriceType=" + sct.getSelectedItemPosition()
						+ "&ProvinceId=" + start[0] + "&CityId=" + start[1] + "&CountyId=" + start[2]
						+ "&ProvinceId2=" + end[0] + "&CityId2=" + end[1] + "&CountyId2=" + end[2]
						+ "&keys=" + Uri.encode(Matchs_key.getText().toString().trim())).execute();
			}
		});
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent i = new Intent(SearchWayActivity.this, WaysListActivity.class);
			i.putExtra("Province", start[0]);
			i.putExtra("City", start[1]);
			i.putExtra("County", start[2]);
			i.putExtra("Province2", end[0]);
			i.putExtra("City2", end[1]);
			i.putExtra("County2", end[2]);
			// SCT is passed as the int position, so it has the same meaning as PriceType.
			i.putExtra("SCT", sct.getSelectedItemPosition());
			// The keyword is sent under "address22", not the "address2" used by the other search
			// screens.
			i.putExtra("address22", Matchs_key.getText().toString().trim());
			startActivity(i);
			finish();
		}
	};
}
