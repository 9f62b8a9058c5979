/*
 * Shows a paged list of vehicle-source search results fetched from a remote search endpoint. Query
 * values come either from the launching Intent's extras in initData, or from the field defaults
 * when IndexActivity.isOne is set. The built URL is handed to Task_GetCars, which reports back
 * through mHandler with MSG_Data_READY. The handler builds the adapter on the first result and
 * appends every later page to the same list. Load-more advances page, rebuilds the URL and starts
 * another task, while the broadcast receiver only redraws the rows already held.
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
import com.brirelix.adapter.CarListAdapter;
import com.brirelix.entity.Cars;
import com.brirelix.task.Task_GetCars;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CarsListActivity extends BaseActivity implements XListView.IXListViewListener {
	private ImageView zanwujieguo;
	private XListView carListView;
	private Cars cars;
	private Button btn_back;
	private Task_GetCars carData;
	private List<Cars> car_Data;
	private CarListAdapter mAdapter;
	private int pageSize = 10;
	private TextView  title; 
	StringBuffer buffUrl;
	/**
	 * page starts at 1 and only onLoadMore increments it; the origin and destination ids stay 0
	 * unless initData reads them from the extras.
	 */
	private int page = 1,ProvinceId,CityId,CountyId,ProvinceId2,CityId2,CountyId2;
	private String areaIdStr = "",areaIdStr2 = "",vnameIdStr="",gnameIdStr="",num1="",num2="",length="",areaIdStr22="";
	
	/**
	 * The initializer is evaluated once at construction, so it holds page=1 with empty and zero
	 * parameters; initData and onLoadMore rebuild it with the same parameter layout after the
	 * fields change.
	 */
	private String url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page=" + page + "&pageSize=" + pageSize
			+ "&area1=" + areaIdStr + "&area2=" + areaIdStr2
			+ "&vtypes=&VehicleTypeName=" + vnameIdStr  
			+"&num1="+num1+"&num2="+num2+""
			+ "&ProvinceId="+ ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId
			+ "&ProvinceId2="+ ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2
			+ "&length="+length+"&keys="+areaIdStr22;
	private final int MSG_Data_READY = 2;
	/**
	 * Created during construction on the main thread, so handleMessage runs there and may touch
	 * the list views directly.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);  
			switch(msg.what) {
			case MSG_Data_READY:
				// A null list marks the first result: the adapter is built and attached once, and
				// later pages take the else branch. Example: a first page of 10 rows gives a
				// 10-row adapter, and a second page of 10 grows car_Data to 20.
				if (car_Data == null) {
					car_Data = carData.getCarData();
					System.out.println(car_Data.size());
					mAdapter = new CarListAdapter(CarsListActivity.this, car_Data, R.layout.car_source_list_item, new int[] {
							R.id.CarSourceItem_Start, R.id.CarSourceItem_Destination, R.id.CarSourceItem_CarPlate,
							R.id.CarSourceItem_CarLength, R.id.CarSourceItem_CarType, R.id.CarSourceItem_CarWeight,
							R.id.CarSourceItem_Name, R.id.CarSourceItem_Phone, R.id.CarSourceItem_PublishDate,
							R.id.CarSourceItem_CallUp }, true);

					carListView.setAdapter(mAdapter);
					// The empty-result image replaces the list only when the first page is empty;
					// an empty later page just appends nothing.
					if (car_Data.size() == 0) {
						carListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
				}
				} else {
					// carData always refers to the latest task, because getCar replaces it before
					// each run.
					car_Data.addAll(carData.getCarData());
					mAdapter.reloadData(car_Data);
					mAdapter.notifyDataSetChanged();
			
				}
				break;
			}
			
		
	}

	};
	
	
	
	
	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}




	/**
	 * Only redraws rows from the existing list and fetches nothing; the null check covers a
	 * broadcast that arrives before the first page has built mAdapter.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isOne is a one-shot flag: it is cleared here, so the next creation reads the search
		// extras instead of using the default URL.
		if (IndexActivity.isOne) {
			IndexActivity.isOne = false;
			
			getCar(url);
		} else {
			initData();
		}
		setContentView(R.layout.activity_car_source_list);

		IntentFilter intentFilter = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, intentFilter);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openActivity(SearchCarsActivity.class);
				finish();
			}
		});
		findViewById();
		initView();
		title.setText(IndexActivity.titlt);
		findViewById(R.id.fabuyuyin).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// LuYinActivity is configured through its static fields, so they must be set
				// before it is opened.
				LuYinActivity.sourcetype="2"; 
				LuYinActivity.log1="请按住，发布您的货源";
				LuYinActivity.log2="例如，路北到北京有40吨工字钢";
				openActivity(LuYinActivity.class);
			}
		});
	}
	
	/**
	 * getExtras() must be non-null here; a missing int key reads as 0 from the Bundle.
	 */
	private void initData() {
		// 表示源
		Intent data = getIntent();
		ProvinceId = data.getExtras().getInt("Province");
		CityId = data.getExtras().getInt("City");
		CountyId = data.getExtras().getInt("County");
		// 目的地
		ProvinceId2 = data.getExtras().getInt("Province2");
		CityId2 = data.getExtras().getInt("City2");
		CountyId2 = data.getExtras().getInt("County2");
		// 车型
		vnameIdStr = Uri.encode(getIntent().getStringExtra("cartype"));
		num1 = Uri.encode(getIntent().getStringExtra("num11"));
		num2 = Uri.encode(getIntent().getStringExtra("num21"));
		// 车长
		length = Uri.encode(getIntent().getStringExtra("lengths"));
		
		areaIdStr22=  Uri.encode(getIntent().getStringExtra("address22"));
		
		// Rebuilt because the field initializer captured only the defaults; this URL still
		// requests page 1.
		url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page=" + page + "&pageSize=" + pageSize
				+ "&area1=" + areaIdStr + "&area2=" + areaIdStr2
				+ "&vtypes=&VehicleTypeName=" + vnameIdStr  
				+"&num1="+num1+"&num2="+num2+""
				+ "&ProvinceId="+ ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId
				+ "&ProvinceId2="+ ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2
				+ "&length="+length+"&keys="+areaIdStr22;
		
		getCar(url);
	}

	private void getCar(String aUrl) {
		
		// A new task is created for each request, because an AsyncTask instance can be executed
		// only once.
		carData = new Task_GetCars(mHandler, this, aUrl);
		carData.execute();
	}

	@Override
	protected void findViewById() {
		
	
		
		carListView = (XListView) findViewById(R.id.carsSourceList_List);
		carListView.setDividerHeight(0);
		new ProgressDialog(CarsListActivity.this);
		btn_back = (Button) findViewById(R.id.head_left);
		title = (TextView)findViewById(R.id.title); 
		 zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int key = v.getId();
				switch(key) {
				case R.id.head_left:
					CarsListActivity.this.finish();
					break;
				}
			}
						
		});
		// Only load-more is enabled, which is why onRefresh has an empty body.
		carListView.setPullLoadEnable(true);
		carListView.setPullRefreshEnable(false);
		carListView.setXListViewListener(this);
		carListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();

				// The position is shifted down by one, so list position 1 maps to car_Data index
				// 0.
				bundle.putSerializable("car", (Serializable) car_Data.get(position-1));
				openActivity(CarActivity.class, bundle);

			}

		});
	}

	@Override
	public void onRefresh() {
		
	}

	/**
	 * Ends both the refresh and the load-more indicators and stamps the current time as the
	 * refresh time.
	 */
	private void onLoad() {
		carListView.stopRefresh();
		carListView.stopLoadMore();
		Date d = new Date();
		carListView.setRefreshTime(d.toString());
	}
	@Override
	public void onLoadMore() {
		// While the previous task is still pending or running, the request is dropped and only the
		// indicator is stopped, so page is not advanced twice before a result arrives.
		if (carData != null && carData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// page advances before the URL is rebuilt, so the first load-more after the initial fetch
		// requests page=2.
		page++;
		url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page=" + page + "&pageSize=" + pageSize
				+ "&area1=" + areaIdStr + "&area2=" + areaIdStr2
				+ "&vtypes=&VehicleTypeName=" + vnameIdStr  
				+"&num1="+num1+"&num2="+num2+""
				+ "&ProvinceId="+ ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId
				+ "&ProvinceId2="+ ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2
				+ "&length="+length+"&keys="+areaIdStr22;
		getCar(url);
		// Called right away, so the footer indicator stops as soon as the request starts, not when
		// its data arrives.
		onLoad();
	}

}
