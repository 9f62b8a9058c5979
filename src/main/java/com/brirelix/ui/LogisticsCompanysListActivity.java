/*
 * Shows a paged list of logistics companies for the area given in the "address2" extra, and opens
 * LogisticsCompanyActivity for a tapped entry. initData builds the request URL and starts a
 * Task_GetUserInfos that reports back through mHandler. The first result creates the adapter, and
 * later pages are appended to the same list. Pulling up the list calls onLoadMore, which requests
 * the next page unless a fetch is still running.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.brirelix.R;
import com.brirelix.adapter.UserInfoListAdapter;
import com.brirelix.entity.UserInfo;
import com.brirelix.task.Task_GetUserInfos;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

// 物流公司列表
public class LogisticsCompanysListActivity extends BaseActivity implements XListView.IXListViewListener{
	private XListView userInfoListView;
	private UserInfoListAdapter mAdapter;
	private Task_GetUserInfos userInfoData;
	private List<UserInfo> userInfo_Data;
	private ProgressDialog progressWin;
	private Button btn_back;
	private int pageSize = 10;
	private int page = 1;
	// 物流公司区域Id
	private String areaIdStr = "";// 区域Id
	private String areaIdStr2 = "";// 区域Id
	// 车辆类型ID
	private String vnameIdStr = "";// 车辆类型ID
	private String gnameIdStr = "";// 货物名字ID
	
	StringBuffer buffUrl;
	
	/**
	 * Built from field defaults; initData replaces it before any request. The first request leaves
	 * page empty, and onLoadMore asks for page 2 onward.
	 */
	private String url = "http://www.logistics.example/MobileAPI/CompanyList?page="
						+ "&pageSize=" + pageSize
						+ "&area2=" + areaIdStr2;
						
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		setContentView(R.layout.activity_logisticscompany_list);
		findViewById();
		initView();
	}
	
	private void initData() {
		
		// Uri.encode percent-encodes the area text so it can go into the query string.
		areaIdStr2 = Uri.encode(this.getIntent().getStringExtra("address2"));
		
		url = "http://www.logistics.example/MobileAPI/CompanyList?page="
				+ "&pageSize=" + pageSize
				+ "&area2=" + areaIdStr2;
		
		// The request starts before setContentView, but its result arrives as a message to
		// mHandler. That message is handled on the main thread only after onCreate returns and the
		// list view is bound.
		getUserInfo(url);
	}

	private void getUserInfo(String url) {
		// A new task is created for every request, as an AsyncTask can run only once.
		userInfoData = new Task_GetUserInfos(mHandler, this, url);
		userInfoData.execute();
	}
	
	
	
	private final int MSG_Data_READY = 2;
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				
				if(userInfo_Data == null) {
					
					// The task's list object itself becomes the adapter data, so later pages are
					// added to it in place.
					userInfo_Data = userInfoData.getUserInfoData();
					
					mAdapter = new UserInfoListAdapter(LogisticsCompanysListActivity.this, userInfo_Data,
							R.layout.logisticscompany_list_item, new int[] {
									R.id.gongsimingcheng, R.id.wuliugongsi, R.id.tangshanshi,R.id.gongsidizhi, R.id.lianxiren,R.id.dianhua,R.id.fabiaoshijian
							}, true);
					userInfoListView.setAdapter(mAdapter);
				}
				else {
					
					userInfo_Data.addAll(userInfoData.getUserInfoData());
					
					mAdapter.reloadData(userInfo_Data);
					mAdapter.notifyDataSetChanged();
				}
				
				break;
			
			default:
				break;
			}
		}
	};
	@Override
	protected void findViewById() {
		  userInfoListView = (XListView) findViewById(R.id.logisticscompanySourceList_List);
		  progressWin = new ProgressDialog(this);
		  btn_back = (Button) findViewById(R.id.head_left);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final int key = view.getId();
				switch (key) {
				
				case R.id.head_left:
					finish();
					break;
				
				}                
			}
			
		});

		// ListView
		userInfoListView.setPullLoadEnable(true);
		userInfoListView.setPullRefreshEnable(false);
		userInfoListView.setXListViewListener(this);
		// ListView监听
		userInfoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// Positions are shifted down by one before indexing the data, so position 1 opens
				// the first company.
				bundle.putSerializable("userInfo", (Serializable) userInfo_Data.get(position - 1));
				openActivity(LogisticsCompanyActivity.class, bundle);
			}
		});
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// While the last task is pending or running, the request is skipped and only the load-more
		// indicator is reset, so page isn't advanced twice for one fetch.
		if (userInfoData != null && userInfoData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		url = "http://www.logistics.example/MobileAPI/CompanyList?page=" + (++page)
				+ "&pageSize=" + pageSize
				+ "&area2=" + areaIdStr2;
		getUserInfo(url);
		// The indicator is stopped right away, not when the page arrives.
		onLoad();
	}

	// 加载停止刷新
	private void onLoad() {
		userInfoListView.stopRefresh();
		userInfoListView.stopLoadMore();
		Date d = new Date();
		userInfoListView.setRefreshTime(d.toString());
	}
}
