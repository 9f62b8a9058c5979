/*
 * Shows a paged list of resume entries from the Hrm_ResumeList endpoint in an XListView, and loads
 * further pages when the user pulls up. Each fetch runs as a Task_GetRcqzs that is given mHandler.
 * The handler builds the adapter from the first result and appends each later result to the same
 * list. onLoadMore advances the page counter only once the previous task has finished, so requests
 * go out one at a time. Tapping a row opens RcqzActivity with that entry, and a separate button
 * opens LuYinActivity.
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
import android.widget.ImageView;

import com.brirelix.R;
import com.brirelix.adapter.RcqzListAdapter;
import com.brirelix.entity.Rcqzs;
import com.brirelix.task.Task_GetRcqzs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RcqzListActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView rcqzListView;
	private ProgressDialog progressWin;
	private Task_GetRcqzs rcqzData;
	private List<Rcqzs> rcqz_Data;
	private RcqzListAdapter mAdapter;
	/**
	 * page and pageSize must be declared before url because its initializer reads them; with these
	 * defaults the first request asks for page=1&pageSize=10.
	 */
	private int pageSize = 10;
	private int type = 1;
	private int page = 1;
	private Button btn_back;
	private String areaIdStr2 = "";
	private ImageView zanwujieguo;
	StringBuffer buffUrl;
	private View view;
	/**
	 * initData and onLoadMore rebuild this each time the page changes; this initial value matches
	 * what initData builds.
	 */
	private String url = "http://www.mobileapp.example/MobileAPI/Hrm_ResumeList?page="
			+ page + "&pageSize=" + pageSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_rcqz);
		// Views are looked up before initData and initView because both use rcqzListView; the
		// handler is bound to the main thread, so it runs only after onCreate returns, and the
		// fetch can start before listeners are attached.
		findViewById();
		initData();
		initView();
		System.out.println("onCreate" + url);
		findViewById(R.id.fabuyuyin).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// LuYinActivity is configured through static fields, which must be set
						// before it is started: source type 1, this prompt, and an empty second
						// line.
						LuYinActivity.sourcetype = "1";
						LuYinActivity.log1 = "请按住，详细发布您的需求";
						LuYinActivity.log2 = "";
						openActivity(LuYinActivity.class);
					}
				});
	}

	@Override
	protected void findViewById() {
		rcqzListView = (XListView) findViewById(R.id.rcqz);
		rcqzListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	@Override
	protected void initView() {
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
		rcqzListView.setPullLoadEnable(true);
		rcqzListView.setPullRefreshEnable(false);
		rcqzListView.setXListViewListener(this);
		rcqzListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position,
					long arg3) {
				// position is offset by one for the list header
				 Bundle bundle = new Bundle();
				 // The entry is passed as a Serializable extra under the key rcqz, so the cast
				 // fails at runtime unless Rcqzs implements Serializable.
				 bundle.putSerializable("rcqz", (Serializable) rcqz_Data.get(position-1));
				 openActivity(RcqzActivity.class, bundle);

			}
		});
	}

	/**
	 * Starts the fetch for the current page, which is 1 when called from onCreate.
	 */
	private void initData() {
		url = "http://www.mobileapp.example/MobileAPI/Hrm_ResumeList?page=" + page
				+ "&pageSize=" + pageSize;
		getZxzc(url);
		System.out.println("initData" + url);
	}

	private void getZxzc(String url) {
		System.out.println("getZxzc" + url);
		rcqzData = new Task_GetRcqzs(mHandler, this, url);
		rcqzData.execute();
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

	/**
	 * Only this message code is handled; any other code is ignored.
	 */
	private final int MSG_Data_READY = 2;
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// A null list marks the first response: the task's list becomes the backing list
				// and the adapter is created once. Later responses are appended to that list and
				// the adapter is reloaded.
				if (rcqz_Data == null) {
					rcqz_Data = rcqzData.getRcqzData();
					System.out.println(rcqz_Data.size());
					mAdapter = new RcqzListAdapter(RcqzListActivity.this,
							rcqz_Data, R.layout.rcqz_source_list_item,
							new int[] { R.id.liuxiansheng, R.id.sannian,
									R.id.yingwenlaoshi, R.id.biyeyuanxaio }, true);
					rcqzListView.setAdapter(mAdapter);
					// The empty-result image replaces the list only when the first page is empty;
					// an empty later page simply adds no rows.
					if (rcqz_Data.size() == 0) {
						rcqzListView.setVisibility(XListView.GONE);
						zanwujieguo.setVisibility(ImageView.VISIBLE);
					}

				} else {
					rcqz_Data.addAll(rcqzData.getRcqzData());
					mAdapter.reloadData(rcqz_Data);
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
	 * Stops both the refresh and load-more indicators and stamps the header with the current time.
	 */
	private void onLoad() {
		rcqzListView.stopRefresh();
		rcqzListView.stopLoadMore();
		Date d = new Date();
		rcqzListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// While the previous task is still pending or running, only the indicator is stopped and
		// page is not advanced, so no page is skipped or requested twice.
		if (rcqzData != null && rcqzData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page += 1;
		url = "http://www.mobileapp.example/MobileAPI/Hrm_ResumeList?page=" + page
				+ "&pageSize=" + pageSize;
		getZxzc(url);
		// The indicator stops right after the task starts, not when data arrives; the handler
		// appends the new rows later. For example, the first load-more sets page to 2 and requests
		// page=2&pageSize=10.
		onLoad();
	}

}
