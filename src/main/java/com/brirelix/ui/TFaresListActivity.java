/*
 * Shows a paged list of price entries fetched from the SearchLookForPrice endpoint. onCreate
 * starts a Task_GetFares request, using the default query while IndexActivity.isOne is set and
 * otherwise the keyword and area ids taken from the launching intent. mHandler receives
 * MSG_Data_READY and creates the FareListAdapter on the first result, then appends to fare_Data
 * after that. Unless the previous task is still running, onLoadMore advances page and repeats the
 * request with the same criteria.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.FareListAdapter;
import com.brirelix.entity.Fares2;
import com.brirelix.task.Task_GetFares;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

public class TFaresListActivity extends BaseActivity implements XListView.IXListViewListener{


	private TextView title;
	private Button btn_back;
	private ImageView zanwujieguo;// 无数据时的背景图片
	private XListView fareListView;
	private FareListAdapter mAdapter;
	
	private Task_GetFares fareData;
	private List<Fares2> fare_Data;

	/**
	 * pageSize is fixed, and page starts at 1 and rises by one for each accepted load-more.
	 */
	private int pageSize = 10; //每页显示行数
	private int page = 1;
	private String sosuo_key = "";// 关键字
	private int ProvinceId;
	private int CityId;
	private int CountyId;
	private int ProvinceId2;
	private int CityId2;
	private int CountyId2;
	
	/**
	 * This is built when the instance is created, so it carries page=1, pageSize=10, an empty keys
	 * value and 0 for every id, e.g. "&keys=&ProvinceId=0".
	 */
	private String url="http://www.freight.example/MobileAPI/SearchLookForPrice?page="+page+"&pageSize="+pageSize+"&keys="+sosuo_key+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+
			"&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2;
	StringBuffer buffUrl;

	private final int MSG_Data_READY = 2;
	
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			// 数据加载完成后处理
			case MSG_Data_READY:
				// A null fare_Data marks the first result: the task's list becomes the backing
				// list and a new adapter is attached with the listed row view ids.
				if (fare_Data == null) {
					fare_Data = fareData.getFareData();
					mAdapter = new FareListAdapter(TFaresListActivity.this, fare_Data,
							R.layout.fare_source_list_item, new int[]{
							R.id.FaresSourceItem_Start,
							R.id.FaresSourceItem_End,
							R.id.FaresSourceItem_huowuType,
							R.id.FaresSourceItem_yunshuType,
							R.id.FaresSourceItem_cheliangType,
							R.id.FaresSourceItem_chechang,
							R.id.FaresSourceItem_FaresMoney,
							R.id.FaresSourceItem_danwei,
							R.id.FaresSourceItem_PublishDate}, true);
					
					fareListView.setAdapter(mAdapter);
					// Only an empty first page shows the no-result image; an empty later page just
					// appends nothing.
					if (fare_Data.size()==0){
						fareListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
					
				} else {
					// Later pages extend the same list, and the adapter is then reloaded with it.
					fare_Data.addAll(fareData.getFareData());
					mAdapter.reloadData(fare_Data);
					mAdapter.notifyDataSetChanged();
				}

				break;
			default:
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Clearing the static flag makes only this launch use the default url, and later launches
		// go through initData. The request starts before the layout is set, and its result arrives
		// via mHandler.
		if(IndexActivity.isOne){
			IndexActivity.isOne=false;
			getWay(url);
		}else{
			initData();
		}
		setContentView(R.layout.activity_fare_source_list);
		// title is looked up here rather than in findViewById, and its text is set at the end of
		// onCreate from IndexActivity.titlt.
		title = (TextView) findViewById(R.id.title);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				openActivity(SearchFaresActivity.class);
				TFaresListActivity.this.finish();
				onDestroy();
			}
		});
		
		findViewById();
		initView();
		title.setText(IndexActivity.titlt);
	}

	/**
	 * Needs extras on the intent, and missing id keys read as 0. The keyword goes into the query
	 * as it is, without encoding.
	 */
	private void initData() {
		Intent data = getIntent();
		ProvinceId = data.getExtras().getInt("Province");
		CityId = data.getExtras().getInt("City");
		CountyId = data.getExtras().getInt("County");
		ProvinceId2 = data.getExtras().getInt("Province2");
		CityId2 = data.getExtras().getInt("City2");
		CountyId2 = data.getExtras().getInt("County2");
		// 关键字
		sosuo_key = getIntent().getStringExtra("sosuo_keys");
		url="http://www.freight.example/MobileAPI/SearchLookForPrice?page="+page+"&pageSize="+pageSize+"&keys="+sosuo_key+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+
				"&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2;
		getWay(url);
	}
	private void getWay(String url) {
		System.out.println(url);
		// Replaces fareData with a fresh task, which onLoadMore inspects to detect a request in
		// progress.
		fareData = new Task_GetFares(mHandler, this, url);

		fareData.execute();
	}
	
	@Override
	protected void findViewById() {
		fareListView = (XListView) findViewById(R.id.faresSourceList_List);
		
		fareListView.setDividerHeight(0);
		
		new ProgressDialog(this);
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
					TFaresListActivity.this.finish();
					break;
				default:
					break;
				}
			}
		});

		fareListView.setPullLoadEnable(true);
		fareListView.setPullRefreshEnable(false);
		fareListView.setXListViewListener(this);
	}
	@Override
	public void onRefresh() {
		
	}
	@Override
	public void onLoadMore() {
		// A pull while the last task has not FINISHED only closes the indicator, and page stays
		// unchanged.
		if (fareData != null && fareData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// For example, the first accepted pull moves page from 1 to 2, and the request asks for
		// page=2 with the same keyword and ids.
		page++;
		url="http://www.freight.example/MobileAPI/SearchLookForPrice?page="+page+"&pageSize="+pageSize+"&keys="+sosuo_key+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+
				"&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2;
		getWay(url);
		// The footer is closed at once; new rows show up when mHandler appends them.
		onLoad();
	}
	
	/**
	 * Stops both indicators and shows the current time as the last refresh time.
	 */
	private void onLoad(){
		
		fareListView.stopRefresh();
		fareListView.stopLoadMore();
		
		Date d = new Date();
		fareListView.setRefreshTime(d.toString());
		
	}
	

}
