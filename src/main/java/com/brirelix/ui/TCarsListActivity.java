/*
 * Shows a paged list of vehicle listings fetched from the SearchWlVehicleSourceInfo endpoint.
 * onCreate starts a Task_GetCars request, using the default query when IndexActivity.isOne is set
 * and otherwise criteria read from the launching intent. The task's result comes back through
 * mHandler as MSG_Data_READY. The handler builds the adapter on the first result and appends later
 * pages to car_Data, so a null car_Data means no page has arrived yet. Pulling up in the XListView
 * calls onLoadMore, which advances page and rebuilds the URL from the stored criteria, and tapping
 * a row opens CarActivity with that entry.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TCarsListActivity extends BaseActivity implements XListView.IXListViewListener {
	private TextView tit;
	private Button btn_back;
	private XListView carListView;
	private ImageView zanwujieguo;
	private CarListAdapter mAdapter;
	private ProgressDialog progressWin;

	private Task_GetCars carData;

	private List<Cars> car_Data;
	@SuppressWarnings("unused")
	private Cars cars;

	/**
	 * page starts at 1 and rises by one for each accepted load-more, while pageSize stays 10 and
	 * is sent with every request.
	 */
	private int pageSize = 10;
	private int page = 1;
	private String areaIdStr = "";
	private String areaIdStr2 = "";// 省市区
	private String vnameIdStr = "";// 车类型
	private String gnameIdStr = "";// 货物类型
	private String num1 = ""; // 吨位
	private String num2 = "";
	private String length = "";// 车长
	private int ProvinceId;
	private int CityId;
	private int CountyId;
	private int ProvinceId2;
	private int CityId2;
	/**
	 * The url initializer that follows runs after these fields are set, so the default query
	 * carries page=1, pageSize=10, empty text filters and 0 for every id, e.g.
	 * "&ProvinceId=0&CityId=0&CountyId=0".
	 */
	private int CountyId2;

	// 网路请求url地址

	private String url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page="
			+ page
			+ "&pageSize="
			+ pageSize
			+ "&area1="
			+ areaIdStr
			+ "&area2="
			+ areaIdStr2
			+ "&vtypes=&VehicleTypeName="
			+ vnameIdStr
			+ "&num1="
			+ num1
			+ "&num2="
			+ num2
			+ "&ProvinceId="
			+ ProvinceId
			+ "&CityId="
			+ CityId
			+ "&CountyId="
			+ CountyId
			+ "&ProvinceId2="
			+ ProvinceId2
			+ "&CityId2="
			+ CityId2
			+ "&CountyId2="
			+ CountyId2
			+ "&length="
			+ length;

	// 网路请求参数

	StringBuffer buffUrl;

	/**
	 * mHandler acts only on messages whose what equals 2; it ignores every other value.
	 */
	private final int MSG_Data_READY = 2;
	private final int MSG_LandMark_READY = 5;

	/*
	 * 回调函数
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			// 数据加载完成后处理
			case MSG_Data_READY:
				// A null car_Data marks the first page: the task's list becomes the backing list
				// and a new adapter is attached, with the int array giving the row view ids passed
				// to CarListAdapter.
				if (car_Data == null) {
					car_Data = carData.getCarData();
					mAdapter = new CarListAdapter(TCarsListActivity.this,
							car_Data, R.layout.car_source_list_item,
							new int[] { R.id.CarSourceItem_Start,
									R.id.CarSourceItem_Destination,
									R.id.CarSourceItem_CarPlate,
									R.id.CarSourceItem_CarLength,
									R.id.CarSourceItem_CarType,
									R.id.CarSourceItem_CarWeight,
									R.id.CarSourceItem_Name,
									R.id.CarSourceItem_Phone,
									R.id.CarSourceItem_PublishDate,
									R.id.CarSourceItem_CallUp }, true);
					carListView.setAdapter(mAdapter);
					// Only an empty first page swaps the list for the no-result image; an empty
					// later page adds nothing and leaves the view as it is.
					if (car_Data.size() == 0) {
						carListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {
					// Later pages are appended to the same list, so with pageSize 10 a second
					// result brings it to up to 20 entries before the adapter is reloaded and
					// redrawn.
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// isOne is a static flag in IndexActivity. When it is set, it is cleared and the default
		// url is requested; otherwise initData reads the search criteria and sends its own
		// request. Either way the request starts before setContentView, and its result arrives
		// later through mHandler.
		if (IndexActivity.isOne) {
			IndexActivity.isOne = false;
			getCar(url);
		} else {
			initData();
		}

		setContentView(R.layout.activity_car_source_list);

		System.out.println(url);
		tit = (TextView) findViewById(R.id.title);
		tit.setText(IndexActivity.titlt);

		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						openActivity(SearchCarsActivity.class);
						TCarsListActivity.this.finish();
						onDestroy();
					}
				});
		// findViewById must run before initView, because initView sets listeners on btn_back and
		// carListView, which findViewById assigns.
		findViewById();
		initView();

	}

	/**
	 * Expects the launching intent to carry extras, and ids missing from the bundle read as 0
	 * through getInt. The rebuilt url uses the current page, which is 1 on a fresh activity.
	 */
	private void initData() {
		Intent data = getIntent();
		ProvinceId = data.getExtras().getInt("Province");
		CityId = data.getExtras().getInt("City");
		CountyId = data.getExtras().getInt("County");
		ProvinceId2 = data.getExtras().getInt("Province2");
		CityId2 = data.getExtras().getInt("City2");
		CountyId2 = data.getExtras().getInt("County2");
		// 车类型
		vnameIdStr = getIntent().getStringExtra("cartype");
		// 吨位
		num1 = getIntent().getStringExtra("num11");
		num2 = getIntent().getStringExtra("num21");
		// 车长
		length = getIntent().getStringExtra("lengths");
		// 网路请求url地址
		url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page="
				+ page + "&pageSize=" + pageSize + "&area1=" + areaIdStr
				+ "&area2=" + areaIdStr2 + "&vtypes=&VehicleTypeName="
				+ vnameIdStr + "&num1=" + num1 + "&num2=" + num2
				+ "&ProvinceId=" + ProvinceId + "&CityId=" + CityId
				+ "&CountyId=" + CountyId + "&ProvinceId2=" + ProvinceId2
				+ "&CityId2=" + CityId2 + "&CountyId2=" + CountyId2 + "&length="
				+ length;

		getCar(url);
	}

	/**
	 * Each call replaces carData with a new task, and onLoadMore checks that task to tell whether
	 * a request is still running.
	 */
	private void getCar(String url) {

		carData = new Task_GetCars(mHandler, this, url);

		carData.execute();
	}

	@Override
	protected void findViewById() {
		carListView = (XListView) findViewById(R.id.carsSourceList_List);

		carListView.setDividerHeight(0);

		progressWin = new ProgressDialog(this);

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
					TCarsListActivity.this.finish();
					break;
				default:
					break;
				}
			}
		});

		carListView.setPullLoadEnable(true);
		carListView.setPullRefreshEnable(false);
		carListView.setXListViewListener(this);

		carListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				Bundle bundle = new Bundle();
				// position is one ahead of the data index, so the first data row (position 1)
				// opens car_Data.get(0). The entry is passed as a Serializable under the key car.
				bundle.putSerializable("car", (Serializable) car_Data.get(position - 1));
				openActivity(CarActivity.class, bundle);
			}
		});
	}

	@Override
	public void onRefresh() {
	}

	/**
	 * Closes the list's refresh and load-more indicators and stamps the current time as the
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

		// While the previous task has not FINISHED, the pull only closes the indicator and page
		// stays unchanged, so a second pull during a request does not skip a page.
		if (carData != null && carData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// For example, the first accepted pull moves page from 1 to 2, and the URL then asks for
		// page=2 with the same filters.
		page++;
		// 网路请求url地址
		url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page="
				+ page + "&pageSize=" + pageSize + "&area1=" + areaIdStr
				+ "&area2=" + areaIdStr2 + "&vtypes=&VehicleTypeName="
				+ vnameIdStr + "&num1=" + num1 + "&num2=" + num2
				+ "&ProvinceId=" + ProvinceId + "&CityId=" + CityId
				+ "&CountyId=" + CountyId + "&ProvinceId2=" + ProvinceId2
				+ "&CityId2=" + CityId2 + "&CountyId2=" + CountyId2 + "&length="
				+ length;

		getCar(url);

		// onLoad runs right after the task starts, so the footer closes before the new page
		// arrives; the rows appear when mHandler appends them.
		onLoad();

	}

}
