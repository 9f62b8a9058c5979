/*
 * Shows a paged list of recommended information items from the InformationRecommend endpoint in an
 * XListView, twelve per page, and loads further pages when the user pulls up. Each fetch runs as a
 * Task_GetGengDuoReDian that is given mHandler. The first result becomes the adapter's list, and
 * each later result is appended to it. onLoadMore advances the page only when the previous task
 * has finished. Tapping a row opens TuiJianXQActivity with that item's title, time, source name
 * and content passed as extras.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.ReDianGengDuoListAdapter;
import com.brirelix.entity.TuiJian;
import com.brirelix.task.Task_GetGengDuoReDian;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.StringUtils;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

public class ReDianGengDuo extends BaseActivity implements
		XListView.IXListViewListener {

	private XListView statementListView;
	private ProgressDialog progressWin;
	private Task_GetGengDuoReDian statementData;
	private List<TuiJian> statement_Data;
	private ReDianGengDuoListAdapter mAdapter;
	private int pageSize = 12;
	private int page = 1;
	private Button btn_back;
	private TextView title;
	private String areaIdStr2 = "";
	StringBuffer buffUrl;
	private View view;

	/**
	 * The initializer reads page and pageSize declared above, so the first request is
	 * page=1&pagesize=12; the parameter is spelled pagesize here.
	 */
	private String url = "http://www.mobileapp.example/MobileAPI/InformationRecommend?page=" + page + "&pagesize=" + pageSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rediangengduo);
		System.out.println(url);
		// Here initView runs before initData; either order works because the main-thread handler
		// runs only after onCreate returns.
		findViewById();
		initView();
		initData();
	}

	@Override
	protected void findViewById() {
		statementListView = (XListView) findViewById(R.id.wuliu);
		statementListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
	}

	private void initData() {
		url = "http://www.mobileapp.example/MobileAPI/InformationRecommend?page=" + page + "&pagesize=" + pageSize;
		getZxzc(url);
	}

	private void getZxzc(String url) {
		// Each call replaces the stored task, and onLoadMore checks only this latest task's status
		// before starting another one.
		statementData = new Task_GetGengDuoReDian(mHandler, this, url);
		statementData.execute();
	}

	@Override
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(this, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	@Override
	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	private final int MSG_Data_READY = 2;
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// A null list marks the first response, which creates the adapter; no placeholder
				// is shown when this list is empty.
				if (statement_Data == null) {
					statement_Data = statementData.getTuiJianData();
					mAdapter = new ReDianGengDuoListAdapter(ReDianGengDuo.this, statement_Data, R.layout.tuijian_item,
							new int[] { R.id.tuijian_tupian, R.id.title, R.id.shijian}, true);
					statementListView.setAdapter(mAdapter);
				} else {
					// Later pages are appended to the same list and the adapter is reloaded with
					// it, so rows accumulate across pages.
					statement_Data.addAll(statementData
							.getTuiJianData());
					mAdapter.reloadData(statement_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};

	@Override
	public void onRefresh() {
		
	}

	/**
	 * Stops both indicators and stamps the header with the current time.
	 */
	private void onLoad() {
		statementListView.stopRefresh();
		statementListView.stopLoadMore();
		Date d = new Date();
		statementListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// While the previous task is pending or running, only the indicator is stopped and page
		// stays unchanged, so no page is skipped or requested twice.
		if (statementData != null && statementData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// For example, the first load-more sets page to 2 and requests page=2&pagesize=12.
		page += 1;
		url = "http://www.mobileapp.example/MobileAPI/InformationRecommend?page=" + page + "&pagesize=" + pageSize;
		getZxzc(url);
		// The indicator stops immediately; the handler adds the new rows when the task delivers
		// them.
		onLoad();
	}

	@Override
	protected void initView() {
		statementListView.setPullLoadEnable(true);
		statementListView.setPullRefreshEnable(false);
		statementListView.setXListViewListener(this);
		statementListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						Intent intent = new Intent(ReDianGengDuo.this, TuiJianXQActivity.class);
						// arg2-1 skips the list header row. The title has its HTML removed by
						// StringUtils.Html2Text, while time, source name and content are passed
						// unchanged under the keys time, com and Content.
						intent.putExtra("title", StringUtils.Html2Text(statement_Data.get(arg2-1).getNameCHN()));
						intent.putExtra("time", statement_Data.get(arg2-1).getReleaseTime());
						intent.putExtra("com", statement_Data.get(arg2-1).getSourceName());
						intent.putExtra("Content", statement_Data.get(arg2-1).getContent());
						startActivity(intent);
					}
				});
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				default:
					break;
				}

			}
		});

	}


}
