/*
 * Shows a paged list of express stations fetched from the ExpressStationList endpoint. onCreate
 * starts the page 1 request, using either the default query already in url or one built by
 * initData from the intent, and then binds views and listeners. mHandler turns the first result
 * into the adapter and appends each later one. onLoadMore raises page and asks for the next page
 * only when the previous task has finished.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.ExpressListAdapter;
import com.brirelix.entity.Area;
import com.brirelix.entity.Expresss;
import com.brirelix.entity.Kdgs;
import com.brirelix.task.Task_GetAreas;
import com.brirelix.task.Task_GetExpresss;
import com.brirelix.task.Task_GetKdgs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExpresssListActivity extends BaseActivity implements
		XListView.IXListViewListener {

	/**
	 * Sent as etype. It stays 0 unless initData reads "Province2", and Bundle.getInt also gives 0
	 * when that key is absent.
	 */
	private int ProvinceId2;

	StringBuffer buffUrl;
	private ProgressDialog progressWin; // 进度条
	private Button btn_back; // 导航条上面的返回按钮
	private TextView title;// 显示标题
	private ImageView zanwujieguo;
	private int pageSize = 10;
	private int page = 1;

	private XListView expressListView;

	private ExpressListAdapter mAdapter;
	private List<Expresss> express_Data;
	private Task_GetExpresss expressData;
	private Spinner landmarkSpinner;
	private ArrayAdapter<String> landmarkAdapter;
	private Task_GetAreas landmarkData;

	private Spinner categorySpinner;
	private ArrayAdapter<String> categoryAdapter;
	private Task_GetKdgs categoryData;

	private boolean landmarkloadFlag;
	private boolean categoryloadFlag;
	private String areaIdStr = "";
	private String areaIdStr2 = "";
	private String vnameIdStr = "";
	private String gnameIdStr = "";

	private List<Area> landmark_Datas = new ArrayList<Area>();
	private List<Kdgs> category_Datas = new ArrayList<Kdgs>();

	private List<String> landmarkList = new ArrayList<String>();
	private List<String> categoryList = new ArrayList<String>();

	private String landmarkUrl = "http://www.freight.example"
			+ "/MobileAPI/GetArea?Parent_ID=401";
	private String categoryUrl = "http://www.freight.example"
			+ "/MobileAPI/DictExpressCompany?Identifier=&estype=&TheState=";

	/**
	 * Evaluated once at construction, when page is 1, pageSize is 10, ProvinceId2 is 0 and the
	 * string filters are empty, so it asks for page=1&pageSize=10&keys=&etype=0 with empty region
	 * values.
	 */
	private String url = "http://www.freight.example"
			+ "/MobileAPI/ExpressStationList?page=" + page + "&pageSize="
			+ pageSize + "&keys=" + areaIdStr2 + "&etype=" + ProvinceId2
			+ "&ESRegionName=" + gnameIdStr + "&areas=&areaname=" + vnameIdStr;

	private final int MSG_Data_READY = 2;
	private final int MSG_Category_READY = 4;
	private final int MSG_LandMark_READY = 5;

	@Override
	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	/**
	 * The request starts before setContentView. mHandler was built with the no-argument Handler
	 * constructor on this thread, so its messages are handled only after onCreate returns, by
	 * which time the views below are bound.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// IndexActivity.isOne is a static one-shot flag: the launch that clears it sends the
		// default url, and later launches read their filters from the intent.
		if (IndexActivity.isOne) {
			IndexActivity.isOne = false;
			getExpress(url);
		} else {
			initData();
		}

		setContentView(R.layout.activity_express_source_list);
		// Any "刷新列表" broadcast redraws the rows. It stays registered until onDestroy.
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, intentFilter);

		findViewById(R.id.fabuyuyin).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// These static fields are set before openActivity so they are already in place
				// when LuYinActivity starts.
				LuYinActivity.sourcetype = "9";
				LuYinActivity.log1 = "请按住，发布您的快递需求";
				LuYinActivity.log2 = "例如，求路南吉祥路附近申通快递网点电话";
				openActivity(LuYinActivity.class);
			}
		});

		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View arg0) {
						// Finishing here removes this list, so leaving the search screen does not
						// come back to it.
						openActivity(SearchExpresssActivity.class);
						finish();
					}
				});

		title = (TextView) findViewById(R.id.title);
		findViewById();
		initView();

		title.setText(IndexActivity.titlt);
	}

	/**
	 * Uri-encodes the two string extras, reads Province2 as an int, rebuilds url for the current
	 * page and starts the request.
	 */
	private void initData() {
		areaIdStr2 = Uri.encode(this.getIntent().getStringExtra("address2"));
		vnameIdStr = Uri.encode(this.getIntent().getStringExtra("cartype"));

		Intent data = this.getIntent();
		Bundle bundle = data.getExtras();
		ProvinceId2 = bundle.getInt("Province2");

		url = "http://www.freight.example"
				+ "/MobileAPI/ExpressStationList?page=" + page + "&pageSize="
				+ pageSize + "&keys=" + areaIdStr2 + "&etype=" + ProvinceId2
				+ "&ESRegionName=" + gnameIdStr + "&areas=&areaname="
				+ vnameIdStr;
		getExpress(url);
	}

	private void getExpress(String url) {
		expressData = new Task_GetExpresss(mHandler, this, url);
		expressData.execute();

	}

	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Every result after the first is appended rather than replacing the list.
			case MSG_Data_READY:
				if (express_Data == null) {
					express_Data = expressData.getExpressData();

					mAdapter = new ExpressListAdapter(ExpresssListActivity.this,
							express_Data, R.layout.express_source_list_item,
							new int[] { R.id.wangdianmingcheng,
									R.id.kuaidileibie, R.id.shangmenqujian,
									R.id.wangdiandizhi, R.id.lianxiren,
									R.id.dianhua, R.id.fabiaoshijian,R.id.GoodsSourceItem_CallPhone_But }, true);
					expressListView.setAdapter(mAdapter);
                    // The empty check runs only on the first result. An empty first page hides the
                    // list and shows the zanwujieguo image, and nothing later restores the list.
                    if(express_Data.size()==0){
                    	expressListView.setVisibility(View.GONE);
                    	zanwujieguo.setVisibility(View.VISIBLE);
                    }
				} else {
					// express_Data is the same list the adapter was built with, so addAll grows it
					// in place before the adapter is reloaded and redrawn.
					express_Data.addAll(expressData.getExpressData());
					mAdapter.reloadData(express_Data);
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
		expressListView = (XListView) findViewById(R.id.expressSourceList_List);
		expressListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		zanwujieguo=(ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	@Override
	protected void initView() {
		// 返回的处理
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

		expressListView.setPullLoadEnable(true);
		expressListView.setPullRefreshEnable(false);
		expressListView.setXListViewListener(this);

		expressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// List positions run one ahead of express_Data, so position 1 opens element 0.
				Bundle bundle = new Bundle();
				bundle.putSerializable("express",
						(Serializable) express_Data.get(arg2 - 1));
				openActivity(ExpressActivity.class, bundle);

			}
		});
	}

	@Override
	public void onRefresh() {

	}

	/**
	 * While the last task is pending or running, this only stops the footer and leaves page
	 * unchanged, so no second request starts and no page is skipped.
	 */
	@Override
	public void onLoadMore() {
		if (expressData != null && expressData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// For example, the first load-more makes page 2, and the url carries page=2&pageSize=10
		// with the same filters.
		page++;
		url = "http://www.freight.example"
				+ "/MobileAPI/ExpressStationList?page=" + page + "&pageSize="
				+ pageSize + "&keys=" + areaIdStr2 + "&etype=" + ProvinceId2
				+ "&ESRegionName=" + gnameIdStr + "&areas=&areaname="
				+ vnameIdStr;
		getExpress(url);
		// onLoad runs as soon as the request starts, not when its data arrives.
		onLoad();

	}

	/**
	 * Stops both the header and footer indicators and shows the current time in Date.toString()
	 * form.
	 */
	private void onLoad() {
		expressListView.stopRefresh();
		expressListView.stopLoadMore();

		Date d = new Date();
		expressListView.setRefreshTime(d.toString());
	}

	/**
	 * Only redraws the rows already held and fetches nothing. Before the first result mAdapter is
	 * null, so nothing happens.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}

		}
	};

}
