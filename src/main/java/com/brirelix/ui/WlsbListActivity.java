/*
 * Shows a paged list of user records fetched from the SearchUserInfo endpoint with type 13,
 * optionally filtered by an encoded keyword and a county id from the launching intent. onCreate
 * starts the first fetch, binds views and registers a refresh broadcast receiver. The fetch task
 * reports back through mHandler, which builds the adapter for the first page and appends later
 * pages. onLoadMore advances page and rebuilds url from the same fields, so page, pageSize, type,
 * areaIdStr2 and CountyId2 together define every request.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.UserInfoAllianceListAdapter;
import com.brirelix.entity.UserInfo;
import com.brirelix.task.Task_GetAlliances;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

public class WlsbListActivity extends BaseActivity implements
		XListView.IXListViewListener {
	private Task_GetAlliances allianceData;
	private XListView allianceListView;
	private List<UserInfo> alliance_Data;
	private ProgressDialog progressWin;
	private UserInfoAllianceListAdapter mAdapter;
	private Button btn_back;
	private View view;
	private TextView title;
	private ImageView zanwujieguo;
	StringBuffer buffUrl;
	private int pageSize = 10;
	private int type = 13;
	private int page = 1;
	private String areaIdStr2 = "";
	private int CountyId2;

	/**
	 * Evaluated at construction in field order, when page is 1, areaIdStr2 is empty and CountyId2
	 * is still 0, so it is "...page=1&pagesize=10&type=13&keys=&area1=0"; this unfiltered request
	 * is used when the static flag in onCreate is set.
	 */
	private String url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize + "&type=" + type + "&keys="
			+ areaIdStr2 + "&area1=" + CountyId2;

	/**
	 * Unregisters the receiver registered in onCreate; the two calls must stay paired or the
	 * receiver outlives the activity.
	 */
	@Override
	protected void onDestroy() {
		// 广播释放
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A set static flag is cleared and the default unfiltered url is fetched, skipping the
		// intent extras; otherwise initData builds a filtered url. The fetch starts before
		// setContentView, but mHandler runs on the main thread, so the result is processed only
		// after onCreate has bound the views.
		if (FindQiYeActivity.isOne == true) {
			FindQiYeActivity.isOne = false;
			getZxzc(url);
		} else {
			initData();
		}

		setContentView(R.layout.activity_alliance_litte);
		// 创建广播过滤器
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		// 注册广播
		registerReceiver(broadcastReceiver, intentFilter);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						openActivity(SearchWlsbActivity.class);
						finish();
					}
				});
		findViewById();
		initView();
		title.setText(FindQiYeActivity.titlt);
	}

	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.alliance_litte);
		allianceListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		title = (TextView) findViewById(R.id.title);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	/**
	 * initData:初始数据
	 */
	private void initData() {
		// The keyword is URL-encoded before it goes into the query string; getInt gives 0 when the
		// county key is absent.
		areaIdStr2 = Uri.encode(this.getIntent().getStringExtra("address2"));
		
		Intent data = this.getIntent();
		CountyId2 = data.getExtras().getInt("County2");
		
		url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type=" + type + "&keys="
				+ areaIdStr2+ "&area1=" + CountyId2;
		getZxzc(url);
	}

	/**
	 * 根据URL获取列表数据
	 * 
	 * @param url
	 */
	private void getZxzc(String url) {
		// Each request gets a new task because an AsyncTask can be executed only once;
		// allianceData always points at the latest task, which mHandler and onLoadMore read.
		allianceData = new Task_GetAlliances(mHandler, this, url);
		allianceData.execute();
	}

	private final int MSG_Data_READY = 2;

	/**
	 * On message code 2 it reads the latest task's rows. The first result backs a new adapter, and
	 * if it has no rows the list is hidden and the empty-result image is shown. Later results are
	 * appended to that same list, so a second page of 10 grows 10 rows to 20.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							WlsbListActivity.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] {
									R.id.list_goods_image,
									R.id.gongsimingcheng, R.id.kuaidigongsi,
									R.id.yangjingli, R.id.dianhua,
									R.id.dizhi,R.id.boda_lywl }, true);
					// 设置适配器
					allianceListView.setAdapter(mAdapter);
					if (alliance_Data.size() == 0) {
						allianceListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {
					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};

	/**
	 * Reacts to the action registered in onCreate by redrawing the current rows; before the first
	 * page arrives mAdapter is null and nothing happens.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	/**
	 * Pull-to-refresh is disabled in initView, so there is nothing to handle here.
	 */
	@Override
	public void onRefresh() {
	}

	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// While the latest task has not finished, only the pull state is reset and page is not
		// advanced, so a repeated pull neither skips a page nor fetches one twice.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// From page 1 this builds the page=2 request with the same filter.
		page++;
		url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type=" + type + "&keys="
				+ areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);
		// Runs right after the task starts, so the footer resets before the new rows arrive.
		onLoad();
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
		this.allianceListView.setPullLoadEnable(true);
		this.allianceListView.setPullRefreshEnable(false);
		this.allianceListView.setXListViewListener(this);

		this.allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(WlsbListActivity.this,
						ZhanTingActivity.class);
				// The clicked position is one greater than the index in alliance_Data, so position
				// 1 passes the first record's identifier.
				intent.putExtra("Identifier", alliance_Data.get(arg2 - 1)
						.getIdentifier());
				startActivity(intent);
			}

		});

	}

}
