/*
 * Lists vehicle sources page by page from a SearchWlVehicleSourceInfo query. The query is filtered
 * by origin and destination region ids, vehicle type, two numeric bounds and a length. onCreate
 * requests the default query at once when FindQiYeActivity.isOne is set, and clears that flag;
 * otherwise initData reads the filters and then requests. getCar gives each Task_GetCars its own
 * handler, which points carData back at that task before passing the message on to mHandler.
 * mHandler builds the adapter on the first batch, shows a placeholder if that batch is empty, and
 * appends later batches.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.ClzyListAdapter;
import com.brirelix.entity.Cars;
import com.brirelix.task.Task_GetCars;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

public class IndexClzysListActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView allianceListView;
	private List<Cars> car_Data;

	private Task_GetCars carData;

	private Button btn_back;
	StringBuffer buffUrl;
	private ImageView zanwujieguo;
	private TextView tit;
	private ClzyListAdapter mAdapter;
	private View view;

	private int pageSize = 10;
	private int page = 1;

	private String areaIdStr = "";
	private String areaIdStr2 = "";
	private String vnameIdStr = "";
	private String gnameIdStr = "";
	private String num1 = "";
	private String num2 = "";
	private String length = "";

	private int ProvinceId;
	private int CityId;
	private int CountyId;
	private int ProvinceId2;
	private int CityId2;
	private int CountyId2;

	/**
	 * Built at construction from the fields above it, giving page=1, pageSize=10, empty strings
	 * and all six region ids as 0.
	 */
	private String url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page=" + page + "&pageSize="
			+ pageSize + "&area1=" + areaIdStr + "&area2=" + areaIdStr2 + "&vtypes=&VehicleTypeName=" + vnameIdStr
			+ "&num1=" + num1 + "&num2=" + num2 + "&ProvinceId=" + ProvinceId + "&CityId=" + CityId + "&CountyId="
			+ CountyId + "&ProvinceId2=" + ProvinceId2 + "&CityId2=" + CityId2 + "&CountyId2=" + CountyId2 + "&length="
			+ length;

	private ProgressDialog progressWin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			// Runs before setContentView. The result goes through main-thread handlers, so it is
			// only handled after onCreate returns, when allianceListView and zanwujieguo are
			// bound.
			getCar(url);
		} else {
			initData();
		}
		setContentView(R.layout.activity_clzy_source_list);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(SearchCarsActivity.class);
				IndexClzysListActivity.this.finish();
			}
		});
		this.findViewById();
		this.initView();
	}

	private void initData() {
		// 根据传入的内容改变url

		Intent data = getIntent();
		// Bundle.getInt returns 0 for any absent key, so a missing id is sent as 0. getExtras()
		// must not be null.
		ProvinceId = data.getExtras().getInt("Province");
		CityId = data.getExtras().getInt("City");
		CountyId = data.getExtras().getInt("County");
		ProvinceId2 = data.getExtras().getInt("Province2");
		CityId2 = data.getExtras().getInt("City2");
		CountyId2 = data.getExtras().getInt("County2");

		// String extras go into the query as given, without Uri.encode. An absent extra is
		// concatenated as the text null.
		vnameIdStr = getIntent().getStringExtra("cartype");
		num1 = getIntent().getStringExtra("num11");
		num2 = getIntent().getStringExtra("num21");
		length = getIntent().getStringExtra("lengths");

		url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page=" + page + "&pageSize=" + pageSize
				+ "&area1=" + areaIdStr + "&area2=" + areaIdStr2 + "&vtypes=&VehicleTypeName=" + vnameIdStr + "&num1="
				+ num1 + "&num2=" + num2 + "&ProvinceId=" + ProvinceId + "&CityId=" + CityId + "&CountyId=" + CountyId
				+ "&ProvinceId2=" + ProvinceId2 + "&CityId2=" + CityId2 + "&CountyId2=" + CountyId2 + "&length="
				+ length;
		getCar(url);

	}

	private final int MSG_Data_READY = 2;
	// 更新数据
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				if (car_Data == null) {

					car_Data = carData.getCarData();
					mAdapter = new ClzyListAdapter(IndexClzysListActivity.this, car_Data,
							R.layout.clzy_source_list_item,
							new int[] { R.id.chepaihaoma, R.id.chezhu, R.id.chexing, R.id.suoshudi, R.id.mudidi,
									R.id.chechang, R.id.CarSourceItem_Status, R.id.lianxidianhua, R.id.CarSourceItem_CallUp },
							true);
					allianceListView.setAdapter(mAdapter);
					// Only an empty first batch swaps in the placeholder image; empty later pages
					// change nothing.
					if (car_Data.size() == 0) {
						allianceListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}

				} else {

					// carData here is the task whose handler delivered this message, set by the
					// wrapper in getCar, so each page is read from its own task.
					car_Data.addAll(carData.getCarData());
					mAdapter.reloadData(car_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	};

	/** 启动加载任务，结果由mHandler处理 */
	private void getCar(String url) {

		// A one-element array lets the anonymous handler refer to the task that is being built in
		// the same expression, which a plain local variable could not do.
		final Task_GetCars[] task = new Task_GetCars[1];
		task[0] = new Task_GetCars(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Resets carData to this task before delegating, because a later getCar call may
				// already have replaced it. mHandler then reads the results of the task that
				// actually reported.
				carData = task[0];
				mHandler.handleMessage(msg);
			}
		}, this, url);
		// Holds the newest task until a message from any task resets carData in the handler above.
		carData = task[0];
		carData.execute();
	}

	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.carsSourceList_List);
		allianceListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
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
					IndexClzysListActivity.this.finish();
					break;
				}
			}
		});
		allianceListView.setPullLoadEnable(true);
		// Only pull-up loading is enabled, and onRefresh below is left empty to match.
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				Intent intent = new Intent(IndexClzysListActivity.this, ZhanTingActivity.class);
				// Sends the tapped car's getUser_Id() as text under "Identifier", which
				// ZhanTingActivity reads as a String. Row position p maps to data index p-1.
				intent.putExtra("Identifier", car_Data.get(position - 1).getUser_Id() + "");
				System.out.println(car_Data.get(position - 1).getUser_Id());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// No running-task check here: each pull advances page, for example from 1 to 2, and starts
		// another request. Overlapping results are appended in the order their messages arrive.
		page++;
		url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page=" + page + "&pageSize=" + pageSize + "&area1=" + areaIdStr
				+ "&area2=" + areaIdStr2 + "&vtypes=&VehicleTypeName=" + vnameIdStr + "&num1=" + num1 + "&num2=" + num2
				+ "&ProvinceId=" + ProvinceId + "&CityId=" + CityId + "&CountyId=" + CountyId + "&ProvinceId2=" + ProvinceId2
				+ "&CityId2=" + CityId2 + "&CountyId2=" + CountyId2 + "&length=" + length;
		getCar(url);
		// Stops the footer right away; the list fills later when mHandler runs.
		onLoad();
	}

	private void onLoad() {
		// Resets both header and footer, and shows the current time as the last refresh time.
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}
}
