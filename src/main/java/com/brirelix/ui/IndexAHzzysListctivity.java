/*
 * Lists goods masters page by page from a GoodsMasterList2 query filtered by a keyword and a
 * county id. onCreate uses the default query at once when FindQiYeActivity.isOne is set, and
 * clears that flag; otherwise initData reads the filters from the intent and starts the load. Each
 * Task_GetHzzys reports to mHandler, which builds the adapter on the first batch, shows a
 * placeholder image if that batch is empty, and appends later batches. A receiver registered in
 * onCreate and removed in onDestroy redraws the list on a broadcast. Pulling up loads the next
 * page once the previous task has finished.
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
import com.brirelix.adapter.HzzyListAdapter;
import com.brirelix.entity.GoodsMasters;
import com.brirelix.task.Task_GetHzzys;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

public class IndexAHzzysListctivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView allianceListView;
	private List<GoodsMasters> goodsMaster_Data;
	private Task_GetHzzys hzzyData;

	private Button btn_back;
	// 收到刷新广播时重新加载当前url
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		// On a matching broadcast this only redraws rows from the adapter's current data and makes
		// no request. Before the first result mAdapter is null, so nothing happens.
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};
	StringBuffer buffUrl;

	private TextView title;

	private HzzyListAdapter mAdapter;
	private ImageView zanwujieguo;
	private int pageSize = 10;
	private int page = 1;

	private int CountyId2;
	private String areaIdStr2 = "";

	/**
	 * Built at construction, when CountyId2 is still 0 and areaIdStr2 is empty, giving
	 * ...page=1&pageSize=10&keys=&areas=0.
	 */
	private String url = "http://www.freight.example/MobileAPI/GoodsMasterList2?page=" + page + "&pageSize=" + pageSize
			+ "&keys=" + areaIdStr2 + "&areas=" + CountyId2;

	private ProgressDialog progressWin;

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate; each instance registers once and
		// unregisters once.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();

	}

	private final int MSG_Data_READY = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			// The load starts before setContentView. mHandler is bound to the main thread, so it
			// can only handle the result after onCreate has returned and the views below are
			// bound.
			getMoney(url);
		} else {
			initData();
		}

		setContentView(R.layout.activity_hzzy_source_list);
		// 注册广播动作
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		// 注册广播
		registerReceiver(broadcastReceiver, intentFilter);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(SearchIndexAHzzysActivity.class);
				IndexAHzzysListctivity.this.finish();
			}
		});
		this.findViewById();
		this.initView();

		title.setText(FindQiYeActivity.titlt);
	}

	private void initData() {
		Intent data = getIntent();

		// Bundle.getInt gives 0 when "County2" is absent, which is then sent as areas=0.
		// getExtras() itself must be non-null.
		CountyId2 = data.getExtras().getInt("County2");

		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));

		url = "http://www.freight.example/MobileAPI/GoodsMasterList2?page=" + page + "&pageSize=" + pageSize + "&keys="
				+ areaIdStr2 + "&areas=" + CountyId2;
		getMoney(url);

	}

	// 更新数据
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				if (goodsMaster_Data == null) {

					goodsMaster_Data = hzzyData.getGoodsMasterData();
					mAdapter = new HzzyListAdapter(IndexAHzzysListctivity.this, goodsMaster_Data,
							R.layout.hzzys_source_list_item, new int[] { R.id.huozhumingcheng, R.id.huozhuleixing,
									R.id.lianxiren, R.id.lianxifangshi, R.id.huozhudizhi, R.id.WaysSourceItem_CallPhone_But },
							true);
					allianceListView.setAdapter(mAdapter);
					// Only the first batch can switch to the placeholder image; an empty later
					// page leaves the list as it is.
					if (goodsMaster_Data.size() == 0) {
						allianceListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {

					// onLoadMore starts no new task until hzzyData has finished, so this reads the
					// batch of the single task in flight.
					goodsMaster_Data.addAll(hzzyData.getGoodsMasterData());
					mAdapter.reloadData(goodsMaster_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	};

	/** 启动加载任务，结果由mHandler处理 */
	private void getMoney(String url) {
		// Each call replaces hzzyData, which both mHandler and the onLoadMore guard consult.
		hzzyData = new Task_GetHzzys(mHandler, this, url);
		hzzyData.execute();
	}

	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.hzzySourceList_List);
		allianceListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		title = (TextView) findViewById(R.id.title);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int key = v.getId();
				switch (key) {
				case R.id.head_left:
					IndexAHzzysListctivity.this.finish();
					break;
				}
			}
		});
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(IndexAHzzysListctivity.this, ZhanTingActivity.class);
				// Position 1 is data index 0. The chosen goods master's getIdentifier() value is
				// sent under "Identifier".
				intent.putExtra("Identifier", goodsMaster_Data.get(position - 1).getIdentifier());
				startActivity(intent);
			}
		});

	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// A task that is still PENDING or RUNNING blocks the pull: the footer is reset and page is
		// not advanced.
		if (hzzyData != null && hzzyData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// For example, page 1 becomes 2 and the query is rebuilt with the same keys and areas
		// values.
		page++;
		url = "http://www.freight.example/MobileAPI/GoodsMasterList2?page=" + page + "&pageSize=" + pageSize + "&keys="
				+ areaIdStr2 + "&areas=" + CountyId2;
		getMoney(url);
		onLoad();
	}

	/**
	 * Resets both header and footer, and stamps the current time from Date.toString() as the last
	 * refresh.
	 */
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}
}
