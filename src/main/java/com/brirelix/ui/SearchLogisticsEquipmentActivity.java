/*
 * Searches logistics equipment by one area and a keyword. AreaWheelPopup writes the province, city
 * and county ids into the shared area array. The search button puts those ids and the encoded
 * keyword into a Task_SearchMatchs request. When the task's handler fires, the same values are
 * copied into extras for LogisticsEquipmentsActivity and this screen closes.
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
import com.brirelix.task.Task_SearchMatchs;
import com.brirelix.ui.base.BaseActivity;

/**
 * 物流设备搜索：所在地区、关键字，结果到物流设备列表
 */
public class SearchLogisticsEquipmentActivity extends BaseActivity {
	private Button btn_back, SearchMatchs, suoshuquyu;
	private EditText Matchs_key;
	private TextView tit;
	// 所在地区的省市县ID，未选为0
	private int[] area = new int[3];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_equipment);
		findViewById();
		initView();
		tit.setText(IndexActivity.titlt);
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		tit = (TextView) findViewById(R.id.title);
		SearchMatchs = (Button) findViewById(R.id.SearchMatch_Confirm);
		suoshuquyu = (Button) findViewById(R.id.suoshuquyu);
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
		suoshuquyu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup writes into area directly, so the search and handler see its latest
				// pick.
				AreaWheelPopup.show(SearchLogisticsEquipmentActivity.this, suoshuquyu, area);
			}
		});
		SearchMatchs.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This endpoint takes "Keys" with a capital K. Unpicked levels are sent as 0.
				new Task_SearchMatchs(SearchLogisticsEquipmentActivity.this, mHandler, "http://www.logistics.example/MobileAPI/WlshebeiList?page=1&pageSize=10"
						+ "&Keys=" + Uri.encode(Matchs_key.getText().toString().trim())
						+ "&ProvinceId=" + area[0] + "&CityId=" + area[1] + "&CountyId=" + area[2]).execute();
			}
		});
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The area ids go under Province, City and County, and the keyword under "address2".
			Intent i = new Intent(SearchLogisticsEquipmentActivity.this, LogisticsEquipmentsActivity.class);
			i.putExtra("Province", area[0]);
			i.putExtra("City", area[1]);
			i.putExtra("County", area[2]);
			i.putExtra("address2", Matchs_key.getText().toString().trim());
			startActivity(i);
			// Closing the form means Back from the results skips past it.
			finish();
		}
	};
}
