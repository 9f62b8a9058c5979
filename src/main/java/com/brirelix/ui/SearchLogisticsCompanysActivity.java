/*
 * Searches logistics companies by a single keyword and also offers a button that opens the dialer
 * with a service number. Submitting runs Task_SearchSearchLogisticsCompanys. When its handler
 * fires, this screen opens LogisticsCompanysListActivity with the keyword and finishes.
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
import com.brirelix.task.Task_SearchSearchLogisticsCompanys;
import com.brirelix.ui.base.BaseActivity;

/**
 * 物流公司查询：按关键字打开物流公司列表
 */
public class SearchLogisticsCompanysActivity extends BaseActivity {
	private Button btn_back, SearchMatchs;
	private EditText Matchs_key;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_wlxxh_source);
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		Matchs_key = (EditText) findViewById(R.id.Key);
		SearchMatchs = (Button) findViewById(R.id.SearchMatch_Confirm);
		title = (TextView) findViewById(R.id.title);
	}

	@Override
	protected void initView() {
		// The title is fixed here instead of being read from IndexActivity.titlt as the other
		// search screens do.
		title.setText("物流公司查询");
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 拨打客服电话：打开拨号盘，由用户拨出
		findViewById(R.id.Search_Call_But).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only fills in the number and needs no call permission.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567")));
			}
		});
		SearchMatchs.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String key = Matchs_key.getText().toString().trim();
				// The encoded keyword is sent as area2. The page parameter is left empty and
				// pageSize is 10.
				new Task_SearchSearchLogisticsCompanys(SearchLogisticsCompanysActivity.this, mHandler,
						"http://www.logistics.example/MobileAPI/CompanyList?page=&pageSize=10&area2=" + Uri.encode(key)).execute();
			}
		});
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only the trimmed keyword is forwarded, under "address2"; the message content is not
			// read.
			Intent i = new Intent(SearchLogisticsCompanysActivity.this, LogisticsCompanysListActivity.class);
			i.putExtra("address2", Matchs_key.getText().toString().trim());
			startActivity(i);
			finish();
		}
	};
}
