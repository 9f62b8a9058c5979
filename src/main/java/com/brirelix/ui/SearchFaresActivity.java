/*
 * Collects an origin area, a destination area and a keyword, and runs a fare search task with them
 * as query parameters. The start and end arrays are filled in place by AreaWheelPopup. They are
 * read twice: once when the request URL is built and again in the handler. The handler copies the
 * same criteria into extras for FaresListActivity, so the list screen starts from exactly what was
 * searched. This screen then closes itself.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.task.Task_SearchFares;
import com.brirelix.ui.base.BaseActivity;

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
		// The title is read from the static IndexActivity.titlt at creation time, so it shows
		// whatever that field held when this screen opened.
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
				// The array itself is handed to the popup, so a selection made there is what the
				// next search and the handler read.
				AreaWheelPopup.show(SearchFaresActivity.this, SearchGoods_Start, start);
			}
		});
		SearchGoods_End.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AreaWheelPopup.show(SearchFaresActivity.this, SearchGoods_End, end);
			}
		});
		SearchFares.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uri.encode keeps spaces and Chinese characters in the trimmed keyword from
				// breaking the query. The IDs are plain ints, so a level that was never picked
				// goes out as 0, e.g. ProvinceId=0&CityId=0&CountyId=0. Only page 1 is requested
				// here.
				new Task_SearchFares(SearchFaresActivity.this, mHandler, "http://www.freight.example/MobileAPI/SearchLookForPrice?page=1&pageSize=10"
						+ "&keys=" + Uri.encode(Matchs_key.getText().toString().trim())
						+ "&ProvinceId=" + start[0] + "&CityId=" + start[1] + "&CountyId=" + start[2]
						+ "&ProvinceId2=" + end[0] + "&CityId2=" + end[1] + "&CountyId2=" + end[2]).execute();
			}
		});
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Any message the task posts leads to the list screen; msg.what and its payload are
			// not read.
			Intent i = new Intent(SearchFaresActivity.this, FaresListActivity.class);
			i.putExtra("Province", start[0]);
			i.putExtra("City", start[1]);
			i.putExtra("County", start[2]);
			i.putExtra("Province2", end[0]);
			i.putExtra("City2", end[1]);
			i.putExtra("County2", end[2]);
			i.putExtra("sosuo_keys", Matchs_key.getText().toString().trim());
			startActivity(i);
			// Closing this form means Back on the list screen returns to whatever opened the
			// search.
			finish();
		}
	};
}
