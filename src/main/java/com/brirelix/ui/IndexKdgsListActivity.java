/*
 * Shows a paged list of user records fetched from the SearchUserInfo endpoint with type 3,
 * filtered by the keys and area1 values taken from the launching intent. onCreate either requests
 * the default URL at once (when FindQiYeActivity.isOne is set, which it clears) or builds the URL
 * from intent extras in initData, and both paths start a Task_GetAlliances that reports back
 * through mHandler. The first MSG_Data_READY creates the adapter over the returned list, and later
 * ones append to it, so page and alliance_Data carry state across loads. onLoadMore advances page
 * only when no earlier task is still running, and a "刷新列表" broadcast just redraws the list.
 */
package com.brirelix.ui;

import android.annotation.SuppressLint;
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

/**
 * 首页快递公司的
 */
public class IndexKdgsListActivity extends BaseActivity implements XListView.IXListViewListener {
	private TextView title;
	private Button btn_back;
	private int pageSize = 10;
	private int type = 3; // 快递公司
	private int page = 1;
	private String areaIdStr2 = "";
	private int CountyId2;
	/**
	 * Built at field initialisation, when page is 1, areaIdStr2 is "" and CountyId2 is 0, so it
	 * asks for page 1 with empty keys and area1=0 unless initData or onLoadMore rebuilds it.
	 */
	private String url = "http://www.freight-platform.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize + "&type=" + type + "&keys="
			+ areaIdStr2 + "&area1=" + CountyId2;
	private XListView allianceListView;
	private Task_GetAlliances allianceData;
	private UserInfoAllianceListAdapter mAdapter;
	/**
	 * Stays null until the first page arrives, and mHandler uses that null check to choose between
	 * creating the adapter and appending.
	 */
	private List<UserInfo> alliance_Data;
	StringBuffer buffUrl;
	private ProgressDialog progressWin;
	/** 暂无搜索结果的 */
	private ImageView zanwujieguo;
	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call at the end of onCreate.
		unregisterReceiver( broadcastReceiver );
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static flag is used up once: this creation requests the default URL and never reads
		// the intent extras.
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			getZxzc( url);	
		}else{
			initData();			
		}
		setContentView(R.layout.activity_kdgs_source_list);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(SearchIndexKdgsActivity.class);
				finish();
			}
		});

		findViewById();
		initView();
		title.setText(FindQiYeActivity.titlt);

		  // mAdapter stays null until the first page is shown, which is why the receiver checks it
		  // before redrawing.
		  IntentFilter intentFilter = new IntentFilter( "刷新列表" );
		    registerReceiver( broadcastReceiver, intentFilter );
	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};
	

	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.hzzySourceList_List);
		allianceListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		title = (TextView) findViewById(R.id.title);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);

	}

	private void initData() {
		// Uri.encode escapes the free-text address so it can sit inside the keys query parameter.
		// getExtras().getInt needs an extras bundle on the intent and gives 0 when County2 is
		// absent.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		Intent intent = getIntent();
		CountyId2 = intent.getExtras().getInt("County2");
		url = "http://www.freight-platform.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type=" + type + "&keys="
				+ areaIdStr2 + "&area1=" + CountyId2;
		
		getZxzc( url);
	}

	@SuppressLint("HandlerLeak")
	private void getZxzc(String url) {
		allianceData = new Task_GetAlliances(mHandler, this, url);
		allianceData.execute();
	}

	/**
	 * Only message code 2 is handled by mHandler, and any other code is ignored.
	 */
	private final int MSG_Data_READY = 2;
    @SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				if (alliance_Data == null) {
					// The list returned by the task becomes the backing list itself, so later
					// pages are appended into this same object.
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							IndexKdgsListActivity.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] {
									R.id.list_goods_image,
									R.id.gongsimingcheng, R.id.kuaidigongsi, R.id.yangjingli, R.id.dianhua,R.id.dizhi,R.id.boda_lywl},
									true);
					allianceListView.setAdapter(mAdapter);
					// The empty-result image is chosen only on the first page: zero rows hide the
					// list and show zanwujieguo instead.
					if (alliance_Data.size() == 0) {
						allianceListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {
					// Appends the latest task's page to the accumulated rows, so after two loads
					// of 10 rows each the adapter is reloaded with 20.
					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);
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
	 * Ends both pull indicators and stamps the current time as the refresh label.
	 */
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// While the previous task has not FINISHED, page is left unchanged and only the indicator
		// is stopped, so one pull cannot request a page twice or skip one.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// page is advanced before the URL is rebuilt, so from page 1 the next request asks for
		// page=2.
		page++;
		url = "http://www.freight-platform.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type=" + type + "&keys="
				+ areaIdStr2 + "&area1=" + CountyId2;
		getZxzc( url);
		// The indicator is stopped right after the task starts, not when its data arrives.
		onLoad();

	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int key = v.getId();
				switch (key) {
				case R.id.head_left:
					IndexKdgsListActivity.this.finish();
					break;
				default:
					break;
				}

			}
		});
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);

		allianceListView
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						Intent intent = new Intent(IndexKdgsListActivity.this,
								ZhanTingActivity.class);

						// Positions are shifted down by one before indexing alliance_Data, so list
						// position 1 opens the first record.
						intent.putExtra("Identifier",
								alliance_Data.get(position - 1).getIdentifier());
						System.out.println(alliance_Data.get(position - 1)
								.getIdentifier());
						startActivity(intent);
					}

				});
	}

}
