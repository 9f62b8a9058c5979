/*
 * Shows a paged list of user records from the SearchUserInfo endpoint with type 13, with the
 * filter sent as keys and areas. onCreate builds the URL from intent extras unless
 * IndexActivity.isOne is set (which it clears, keeping the default URL), binds the views, and only
 * then requests the first page. Each request gets its own task, whose handler points allianceData
 * at that task before forwarding to mHandler. The first ready message creates the adapter, and
 * later ones append to the same list.
 */
package com.brirelix.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.brirelix.R;
import com.brirelix.adapter.UserInfoAllianceListAdapter;
import com.brirelix.entity.UserInfo;
import com.brirelix.task.Task_GetAlliances;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

/**
 * 首页网络设备的
 */
public class IndexWlsbListActivity extends BaseActivity implements XListView.IXListViewListener {
	private Button btn_back;
	private int pageSize = 10;
	private int type = 13;
	private int page = 1;
	private String areaIdStr2 = "";
	private int CountyId2;
	/**
	 * Default used when initData is skipped: page 1, empty keys and areas=0.
	 */
	private String url = "http://www.freight-platform.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize + "&type=" + type + "&keys="
			+ areaIdStr2 + "&areas=" + CountyId2;
	private XListView allianceListView;
	private Task_GetAlliances allianceData;
	private UserInfoAllianceListAdapter mAdapter;
	private List<UserInfo> alliance_Data;
	StringBuffer buffUrl;
	private ProgressDialog progressWin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flag is used up once, leaving the field-initialised URL in place.
		if (IndexActivity.isOne) {
			IndexActivity.isOne = false;
		}else{
			initData();			
		}
		setContentView(R.layout.activity_wlsb_source_list);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(SearchIndexWlsbActivity.class);
				finish();
			}
		});
		
		
		findViewById();
		initView();
		// The first page is requested after the views are bound, so mHandler can always set the
		// adapter on allianceListView.
		getZxzc( url);

	}

	
	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.hzzySourceList_List);
		allianceListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);

	}

	private void initData() {
		Intent intent = getIntent();
		// getExtras() must be non-null here, and a missing County2 gives 0.
		CountyId2 = intent.getExtras().getInt("County2");
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		// the first page is requested at the end of onCreate
		url = "http://www.freight-platform.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type=" + type + "&keys="
				+ areaIdStr2 + "&areas=" + CountyId2;
	}

	@SuppressLint("HandlerLeak")
	private void getZxzc(String url) {
		// A one-element array lets the anonymous Handler refer to the task built in the same
		// expression, because a local variable cannot be read inside its own initializer.
		final Task_GetAlliances[] task = new Task_GetAlliances[1];
		task[0] = new Task_GetAlliances(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Pointing allianceData back at this task means mHandler reads the rows of the
				// task that sent the message, even if a later onLoadMore has already replaced
				// allianceData.
				allianceData = task[0];
				// A direct call rather than a send, so the display logic runs immediately inside
				// this dispatch.
				mHandler.handleMessage(msg);
			}
		}, this, url);
		allianceData = task[0];
		allianceData.execute();
	}

	private final int MSG_Data_READY = 2;
    @SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							IndexWlsbListActivity.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] {
									R.id.list_goods_image,
									R.id.gongsimingcheng, R.id.kuaidigongsi, R.id.yangjingli, R.id.dianhua,R.id.dizhi,R.id.boda_lywl},
									true);
					allianceListView.setAdapter(mAdapter);

				} else {
					// Later pages are appended to the first page's list and the adapter is
					// reloaded with the whole list.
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

	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// Every call advances page and starts a new task whether or not an earlier one is still
		// running, so two quick pulls from page 1 request pages 2 and 3.
		page++;
		url = "http://www.freight-platform.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type=" + type + "&keys="
				+ areaIdStr2 + "&areas=" + CountyId2;
		getZxzc( url);
		// Stops the pull indicator at once rather than when the page arrives.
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
					IndexWlsbListActivity.this.finish();
					break;
				default:
					break;
				}

			}
		});
		// Only load-more paging is active, and onRefresh is never relied on.
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);

	}

}
