/*
 * Activity listing company entries (UserInfo) fetched page by page from the SearchUserInfo
 * endpoint, with type 1, ten per page, and a keys/area filter. onCreate chooses the first URL: if
 * the static FindQiYeActivity.isOne flag is set, it clears the flag and fetches the default URL;
 * otherwise it reads County2 and address2 from the intent. Task_GetAlliances reports to mHandler.
 * The first delivery creates the adapter, or shows the empty-result image when there are no rows,
 * and later deliveries append. Load-more advances the page unless a task is still running. A row
 * tap opens ZhanTingActivity with that entry's Identifier.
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

/**
 * Paged list of company entries with an empty-result image. It redraws when the "刷新列表" broadcast
 * arrives.
 */
public class CangChuGongSi extends BaseActivity implements XListView.IXListViewListener {
	private ProgressDialog progressWin;
	private Button btn_back;
	private TextView title;
	private XListView allianceListView;
	private UserInfoAllianceListAdapter mAdapter;
	private List<UserInfo> alliance_Data;
	private UserInfo userInfos;
	private Task_GetAlliances allianceData;
	private ImageView zanwujieguo;
	/**
	 * 区域ID
	 * */
	private int CountyId2;
	private int pageSize = 10; // 每页显示10条信息
	private int type = 1; // 类型
	private int page = 1; // 当前页
	private String areaIdStr2 = "";// 区域ID2
	/**
	 * 接口(带参数)
	 * */
	private String url = "http://www.logistics-portal.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize=" + pageSize + "&type=" + type + "&keys=" + areaIdStr2
			+ "&area1=" + CountyId2;
	StringBuffer buffUrl;
	public Handler mHandler;
	private final int MSG_Data_READY = 2;
	/**
	 * Only tells the adapter its data changed and does not refetch; the null check covers a
	 * broadcast arriving before the first page.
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
	 * The handler is built in the constructor, bound to the constructing thread's looper, before
	 * any task can reference it.
	 */
	public CangChuGongSi() {
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case MSG_Data_READY:
					if (alliance_Data == null) { // 第一次取到数据（数据还未装如list中）
						alliance_Data = allianceData.getUserInfoData(); // 拿到所有的企业信息
						mAdapter = new UserInfoAllianceListAdapter(CangChuGongSi.this, alliance_Data, R.layout.alliance_source_list_item,
								new int[] { R.id.list_goods_image, R.id.gongsimingcheng, R.id.kuaidigongsi, R.id.yangjingli, R.id.dianhua, R.id.dizhi,
										R.id.boda_lywl }, true);
						allianceListView.setAdapter(mAdapter);
						// The empty check runs only on the first delivery; an empty later page
						// just appends nothing and leaves the list visible.
						if (alliance_Data.size() == 0) {
							allianceListView.setVisibility(View.GONE);
							zanwujieguo.setVisibility(View.VISIBLE);
						}
					} else { // 第2次取到数据
						alliance_Data.addAll(allianceData.getUserInfoData());
						mAdapter.reloadData(alliance_Data);
						mAdapter.notifyDataSetChanged();
					}
					break;
				default:
					break;
				}
			}
		};
	};

	/**
	 * Pairs with the registerReceiver call in onCreate, so the receiver stays registered for the
	 * activity's whole lifetime.
	 */
	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isOne is a one-shot static flag. Clearing it makes the next opening read intent extras
		// again. The fetch starts before setContentView; views are touched only when the handler
		// message is dispatched, after onCreate.
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			getZxzc(url);
		} else {
			initData();
		}
		setContentView(R.layout.activity_alliance_litte);
		/**
		 * 刷新列表的自定义广播
		 */
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, intentFilter);
		System.out.println(url);
		// Opens the search screen and finishes this one, so it is removed from the back stack.
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openActivity(SearchCcgsActivity.class);
				finish();
			}
		});
		findViewById();
		initView();
		// Uses whatever title the launching screen last stored in the static field, e.g.
		// AllianceActivity stores "物流设备" before opening its screen.
		title.setText(FindQiYeActivity.titlt);
	}

	/** 初始化控件 */
	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.alliance_litte);
		allianceListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		title = (TextView) findViewById(R.id.title);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);

	}

	/** 初始化数据 */
	private void initData() {
		// 从上一个页面中获取传递过来的信息
		Intent data = getIntent();
		// 区域ID
		CountyId2 = data.getExtras().getInt("County2");
		// Uri.encode percent-encodes the address text so it can sit inside the query string.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		url = "http://www.logistics-portal.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize=" + pageSize + "&type=" + type + "&keys=" + areaIdStr2
				+ "&area1=" + CountyId2;
		// 请求参数
		getZxzc(url);

	}

	/** 请求分页数据 */
	private void getZxzc(String url) {
		// One task per page, since an AsyncTask can execute only once; the handler always reads
		// from this latest instance.
		allianceData = new Task_GetAlliances(mHandler, this, url);
		allianceData.execute(new String[0]);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * 停止加载
	 */
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// A pending or running task blocks paging; the page stays the same and only the indicator
		// stops.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// 页数加1
		page++;
		// Keeps the same keys and area1 filter, e.g. the second page differs only in page=2.
		url = "http://www.logistics-portal.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize=" + pageSize + "&type=" + type + "&keys=" + areaIdStr2
				+ "&area1=" + CountyId2;
		// 调用分页方法
		getZxzc(url);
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
					finish();
					break;
				default:
					break;
				}
			}
		});
		// Paging uses pull-up only; pull-down refresh stays off, matching the empty onRefresh.
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(CangChuGongSi.this, ZhanTingActivity.class);
				// The header takes list slot 0, so position 1 maps to alliance_Data index 0.
				intent.putExtra("Identifier", alliance_Data.get(position - 1).getIdentifier());
				startActivity(intent);
			}
		});
	}
}
