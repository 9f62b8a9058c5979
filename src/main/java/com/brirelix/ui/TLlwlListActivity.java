/*
 * Shows a paged list of user entries from a search endpoint, ten per page with type 6, filtered by
 * an area id and an encoded keyword taken from the launching intent. onCreate starts a
 * Task_GetAlliances fetch, and its results come back as MSG_Data_READY on mHandler. The first
 * result creates the adapter, and later ones are appended to the same alliance_Data list.
 * Scrolling to the end calls onLoadMore, which advances page and rebuilds the URL. A registered
 * broadcast only redraws the current rows, and tapping a row opens ZhanTingActivity with that
 * entry's identifier.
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

public class TLlwlListActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView allianceListView;
	private Task_GetAlliances allianceData;
	private ProgressDialog progressWin;
	private TextView title;
	private Button btn_back;
	private View view;
	
	StringBuffer buffUrl;
	// 物流联盟数据集合
	private List<UserInfo> alliance_Data;
	private UserInfoAllianceListAdapter mAdapter;
	private int pageSize = 10;
	private int type = 6;
	// 分页
	private int page = 1;
	
	private int CountyId2;
	
	private String areaIdStr2 = ""; // 最后地区多选结果
	
	/**
	 * Evaluated once at construction from the fields declared above it, so it requests page 1,
	 * pagesize 10, type 6 and area1 0; only the first-run branch of onCreate uses it unchanged,
	 * and every other path rebuilds it.
	 */
	private String url = "http://www.logistics-hub.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize + "&type=" + type + "&keys=" + areaIdStr2 + "&area1=" + CountyId2;
	private ImageView zanwujieguo;

	private final int MSG_Data_READY = 2; // 数据已就绪

	// 消息处理
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_Data_READY:
				// alliance_Data doubles as the first-load marker: null means no page has been
				// shown yet, so the adapter is created and bound; after that each page is appended
				// and the adapter is told to reload.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(TLlwlListActivity.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] {
								R.id.list_goods_image, R.id.gongsimingcheng, R.id.kuaidigongsi,
								R.id.yangjingli, R.id.dianhua, R.id.dizhi, R.id.boda_lywl, }, true);

					allianceListView.setAdapter(mAdapter);
					
					// An empty first page swaps the list for the no-result image; an empty later
					// page simply appends nothing.
					if (alliance_Data.size() == 0) {
						allianceListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {
					alliance_Data.addAll(allianceData.getUserInfoData()); // 添加数据到原列表
					mAdapter.reloadData(alliance_Data); // 原列表重新加载数据
					mAdapter.notifyDataSetChanged();// 通知原列表，更新数据改变
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Pairs with the registration at the end of onCreate.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// isOne is a static one-shot flag: when set, it is cleared and the field-initialized URL
		// is used instead of reading the intent, so the next creation goes through initData.
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			getZxzc(url);
		} else {
			initData();
		}
		
		// Fetching starts before the layout is set; the result arrives on mHandler, which runs on
		// this thread only after onCreate returns, so the views found below exist by then.
		setContentView(R.layout.activity_alliance_litte);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				openActivity(SearchTLlwlActivity.class);
				finish();
			}
		});
		
		findViewById();
		//根据不同的类型屏幕显示不同的标题
		title.setText(FindQiYeActivity.titlt);
		initView();
		// The receiver only calls notifyDataSetChanged, so rows redraw from the current list
		// without a new request.
		IntentFilter intentFilter = new IntentFilter("刷新列表");
    	registerReceiver(broadcastReceiver, intentFilter);
	}

	@Override
	protected void findViewById() {
		allianceListView = (XListView) this.findViewById(R.id.alliance_litte);
		allianceListView.setDividerHeight(0);
		title = (TextView) findViewById(R.id.title);
		btn_back = (Button) findViewById(R.id.head_left);
		progressWin = new ProgressDialog(this);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}
	
	private void initData() {
		Intent data = getIntent();
		
		// getExtras() is dereferenced directly, so this path requires the launching intent to
		// carry extras; a missing County2 reads as 0.
		CountyId2 = data.getExtras().getInt("County2");
		
		// The keyword is URI-encoded before it is placed in the query string.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		
		url = "http://www.logistics-hub.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type="+ type+"&keys=" + areaIdStr2 + "&area1=" + CountyId2;
		
		getZxzc(url);
		
	}

	// 异步取得数据
	private void getZxzc(String url) {
		allianceData = new Task_GetAlliances(mHandler, this, url);
		allianceData.execute();
	}

	/**
	 * Pull-to-refresh is turned off in initView, so this callback has no work.
	 */
	@Override
	public void onRefresh() {
	}

	/**
	 * Stops both the refresh and load-more indicators and stamps the current time as the last
	 * refresh time.
	 */
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// While the previous fetch is pending or running, only the indicator is stopped and page
		// is left unchanged, so a second pull cannot skip a page; for example, with page 1 still
		// loading, page stays 1.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page++;
		url = "http://www.logistics-hub.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type="+ type +"&keys=" + areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);
		// The indicator is stopped right after the request starts, not when its data arrives.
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
				}
			}
		});

		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(TLlwlListActivity.this,
						ZhanTingActivity.class);
				
				// Row positions here are one higher than list indexes, so position 1 maps to
				// alliance_Data index 0.
				intent.putExtra("Identifier", alliance_Data.get(arg2-1).getIdentifier());
				startActivity(intent);
			}
		});
	}
	
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
        	if (mAdapter != null) {
        		mAdapter.notifyDataSetChanged();
        	}
        }
    };
}
