/*
 * Lists the logged-in user's own published entries from the SearchList endpoint ten at a time,
 * adding the next page when the list is pulled up, and lets a long press delete one entry after a
 * confirmation dialog. Each page fetch goes through Task_GetGyxx, which is given mHandler;
 * handleMessage then reads that task's list. A null shoucang_Data means the next result builds a
 * new adapter, while a non-null one means the result is appended. After a delete, deleteTask
 * clears shoucang_Data and MyTask refetches every entry in one request, replacing the adapter and
 * recomputing page.
 */
package com.brirelix.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirelix.R;
import com.brirelix.adapter.ShouCangAdapter;
import com.brirelix.config.Constants;
import com.brirelix.entity.ShouCangs;
import com.brirelix.task.Task_DeleteYiFa;
import com.brirelix.task.Task_GetGyxx;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class YiFaXinXiListActivity extends BaseActivity implements
		XListView.IXListViewListener {
	private ProgressDialog progressWin;

	private XListView gongyingxinxi;
	private Button btn_back;
	private int pageSize = 10;
	private int page = 1;
	private ShouCangAdapter mAdapter;
	StringBuffer buffUrl;
	/**
	 * Built while the activity is constructed, so LoginActivity.userInfo must already be set or
	 * getIdentifier throws before onCreate runs.
	 */
	private String url = "http://www.wuliu.example/MobileAPI/SearchList?page="
			+ page + "&pageSize=" + pageSize + "&userId="
			+ LoginActivity.userInfo.getIdentifier();

	private Task_GetGyxx shoucangData;
	private List<ShouCangs> shoucang_Data;
	private Task_DeleteYiFa task_delete;
	private final int MSG_Data_READY = 2;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fetch starts before the layout is set, but handleMessage runs on this main thread,
		// so no result can touch gongyingxinxi until onCreate has returned and the view has been
		// found.
		initData();
		setContentView(R.layout.activity_gongyingxinxi);
		findViewById();
		initView();
	}

	private void initData() {
		url = "http://www.wuliu.example/MobileAPI/SearchList?page=" + page
				+ "&pageSize=" + pageSize + "&userId="
				+ LoginActivity.userInfo.getIdentifier();
		getSearch(url);

	}

	private void getSearch(String url) {
		System.out.println(url);
		// A fresh task is made for each page, because an AsyncTask can be executed only once;
		// shoucangData always points at the most recent request, which is where handleMessage
		// reads its rows.
		shoucangData = new Task_GetGyxx(mHandler, this, url);
		shoucangData.execute();
	}

	@Override
	protected void findViewById() {
		gongyingxinxi = (XListView) findViewById(R.id.gongyingxinxi_List);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int i = v.getId();
				switch (i) {
				case R.id.head_left:
					finish();
					break;
				default:
					break;
				}

			}
		});
		// Only pull-up paging is wired; pull-down refresh is off, which matches the empty
		// onRefresh.
		gongyingxinxi.setPullLoadEnable(true);
		gongyingxinxi.setPullRefreshEnable(false);
		gongyingxinxi.setXListViewListener(this);
		gongyingxinxi.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// position is offset by one for the list header; the delete endpoint depends on the logistics type
				int Identifier = shoucang_Data.get(arg2 - 1).getIdentifier();
				// Only logistics types 2 to 10 open the confirmation dialog; any other type does
				// nothing, yet still consumes the long press by returning true.
				int i = shoucang_Data.get(arg2 - 1).getLogisticsType();
				if (i == 2) {
					showNormalDia("http://www.wuliu.example/MobileAPI/WlWarehouseSave"
							+ "?TheState=-1&Identifier=" + Identifier);
				} else if (i == 3) {
					showNormalDia("http://www.wuliu.example/MobileAPI/WlDistributionCenterSave"
							+ "?TheState=-1&Identifier=" + Identifier);
				} else if (i == 4) {
					showNormalDia(Constants.fbkuaidi + "?TheState=-1&Identifier="
							+ Identifier);
				} else if (i == 5) {
					showNormalDia("http://www.wuliu.example/MobileAPI/WlLogisticsFinanceSave"
							+ "?TheState=-1&Identifier=" + Identifier);
				} else if (i == 6) {
					showNormalDia("http://www.wuliu.example/MobileAPI/WlWarehouseSave"
							+ "?TheState=-1&Identifier=" + Identifier);
				} else if (i == 7) {
					showNormalDia("http://www.wuliu.example/MobileAPI/DistributionStationList?"
							+ "?TheState=-1&Identifier=" + Identifier);
				} else if (i == 8) {
					showNormalDia("http://www.wuliu.example/MobileAPI/WlGoodsSourceInfoSave"
							+ "?TheState=-1&Identifier=" + Identifier);
				} else if (i == 9) {
					showNormalDia("http://www.wuliu.example/MobileAPI/WlVehicleSourceSave"
							+ "?TheState=-1&Identifier=" + Identifier);
				} else if (i == 10) {
					showNormalDia("http://www.wuliu.example/MobileAPI/WlLogisticsRailwaySave"
							+ "?TheState=-1&Identifier=" + Identifier);
				}
				return true;
			}
		});

	}

	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

			// Only MSG_Data_READY is handled; any other message code is ignored.
			case MSG_Data_READY:
				// A null list marks the first load, or the first load after a delete cleared it,
				// so the adapter is created here and not just refilled.
				if (shoucang_Data == null) {

					shoucang_Data = shoucangData.getShouCangData();
					mAdapter = new ShouCangAdapter(YiFaXinXiListActivity.this,
							shoucang_Data,

							R.layout.searchs_source_list_item, new int[] {
									R.id.xinxibiaoti_search,
									R.id.mingcheng_search, R.id.dizhi_search,
									R.id.lianxiren_search,
									R.id.lianxidianhua_search,
									R.id.shijian_search }, true);

					gongyingxinxi.setAdapter(mAdapter);
					// Fewer than 10 rows, the page size, means there is no further page, so the
					// list's ycFeet2 is called. For example, 7 rows on page 1 triggers it.
					if (shoucang_Data.size() < 10) {
						gongyingxinxi.ycFeet2();

					}
					// With no rows at all, the list is hidden and a dialog shows a plain layout
					// whose only content is the empty-result background drawable.
					if (shoucang_Data.size() == 0) {

						LinearLayout e = new LinearLayout(
								YiFaXinXiListActivity.this);
						e.setBackgroundResource(R.drawable.zanwujieguo);
						gongyingxinxi.setVisibility(View.GONE);

						AlertDialog.Builder builder = new AlertDialog.Builder(YiFaXinXiListActivity.this);

						AlertDialog mAlertDialog = builder.create();
						mAlertDialog.setView(e, 0, 0, 0, 0);
						mAlertDialog.show();

					}

				} else {

					// Later pages are appended to the same list object and pushed back into the
					// existing adapter.
					shoucang_Data.addAll(shoucangData.getShouCangData());

					mAdapter.reloadData(shoucang_Data);
					mAdapter.notifyDataSetChanged();

				}
			}
		}
	};

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// While the previous page request is still running, load-more only stops the spinner, so
		// page is not advanced twice for a single request.
		if (shoucangData != null && shoucangData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page++;

		url = "http://www.wuliu.example/MobileAPI/SearchList?page=" + page
				+ "&pageSize=" + pageSize + "&userId="
				+ LoginActivity.userInfo.getIdentifier();

		getSearch(url);
		// The spinner is stopped at once, not when data arrives; the new rows show up later
		// through mHandler.
		onLoad();

	}

	private void onLoad() {
		gongyingxinxi.stopRefresh();
		gongyingxinxi.stopLoadMore();
		Date d = new Date();
		gongyingxinxi.setRefreshTime(d.toString());
	}

	/**
	 * Used only after a delete, to reload all entries in one request and rebuild the list.
	 */
	class MyTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			System.out.println(params[0]);
			return NearbyActivity3.getHttpData(params[0]);
		}

		@SuppressLint("ShowToast")
		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				System.out.println(result);
				shoucang_Data = parseUserFromJson(result);
				// Sets page to the number of pages already held, rounding up, so the next
				// load-more asks for the one after. For example, 23 rows give (23 + 9) / 10 = 3,
				// and the next request is page 4.
				page = (shoucang_Data.size() + pageSize - 1) / pageSize;
				mAdapter = new ShouCangAdapter(YiFaXinXiListActivity.this,
						shoucang_Data, R.layout.searchs_source_list_item,
						new int[] { R.id.xinxibiaoti_search,
								R.id.mingcheng_search, R.id.dizhi_search,
								R.id.lianxiren_search, R.id.lianxidianhua_search,
								R.id.shijian_search }, true);
				gongyingxinxi.setAdapter(mAdapter);
			} else {
				Toast.makeText(YiFaXinXiListActivity.this, "网络连接错误，请稍后重试",
						Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	class deleteTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {

			return NearbyActivity3.getHttpData(params[0]);
		}

		@SuppressLint("ShowToast")
		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				System.out.println(result);
				// The delete counts as successful if the text "true" appears anywhere in the
				// response body.
				if (result.indexOf("true") != -1) {
					Toast.makeText(YiFaXinXiListActivity.this, "删除成功", 1000).show();
					// Clearing the list first means that after the reload, any later handler
					// result is treated as a first load rather than appended to stale rows.
					shoucang_Data = null;

					// The reload uses pageSize=1000 so that every remaining entry comes back in a
					// single page.
					new MyTask()
							.execute("http://www.wuliu.example/MobileAPI/SearchList?page=1&pageSize=1000&userId="
									+ LoginActivity.userInfo.getIdentifier());

				} else {
					Toast.makeText(YiFaXinXiListActivity.this, "删除失败", 1000).show();
				}
			} else {
				Toast.makeText(YiFaXinXiListActivity.this, "网络连接错误，请稍后重试",
						Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * The delete URL is captured as a final parameter so the confirm button's listener can use it.
	 * Cancel does nothing beyond closing the dialog.
	 */
	private void showNormalDia(final String contact) {
		AlertDialog.Builder normalDia = new AlertDialog.Builder(this);
		normalDia.setTitle("提示");
		normalDia.setMessage("确认删除此条信息吗？");
		normalDia.setPositiveButton("确定",

		new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				new deleteTask().execute(contact);
			}

		});
		normalDia.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		normalDia.create().show();
	}

	public List<ShouCangs> parseUserFromJson(String jsonData) {
		// The anonymous TypeToken subclass keeps the generic List<ShouCangs> type, so Gson builds
		// ShouCangs objects rather than generic maps.
		Type listType = new TypeToken<List<ShouCangs>>() {
		}.getType();
		Gson gson = new Gson();
		List<ShouCangs> users = gson.fromJson(jsonData, listType);
		return users;
	}

}
