/*
 * Lists vehicle sources page by page in an XListView. Each request runs a new Task_GetCars, and
 * the handler's message 2 either builds the adapter or extends it. onCreateView resets the paging
 * state, starts the first request, then binds the list and its pull-up listener. onLoadMore
 * fetches the next page unless the previous task is unfinished.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brirelix.R;
import com.brirelix.adapter.ClzyListAdapter;
import com.brirelix.entity.Cars;
import com.brirelix.task.Task_GetCars;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

/** 车辆资源列表 */
public class ClzysListActivity extends Fragment implements XListView.IXListViewListener {
	private Button btn_back;
	private XListView allianceListView;
	private ProgressDialog progressWin;
	private int pageSize = 10;
	/**
	 * 1-based page sent to the server; reset to 1 in onCreateView and advanced only by onLoadMore.
	 */
	private int page = 1;
	StringBuffer buffUrl;
	private String areaIdStr = "";
	private String areaIdStr2 = "";
	private String vnameIdStr = "";
	private String gnameIdStr = "";
	private Task_GetCars carData;
	/**
	 * All rows loaded so far; null means no adapter exists yet for the current view.
	 */
	private List<Cars> car_Data;
	private View view;
	private ClzyListAdapter mAdapter;

	/**
	 * Built at construction with page=1&pageSize=10, then rebuilt before every request.
	 */
	private String url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page=" + page + "&pageSize=" + pageSize ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_alliance_litte, null);
		this.view = view;
		// onCreateView can run again on the same instance. Without these resets, a rebuilt view
		// would keep the old page count. The handler would also skip creating an adapter for the
		// new list view and append to the stale rows.
		car_Data = null;
		page = 1;
		initData();
		findViewById();
		initView();
		return view;
	}

	private void initData() {
		// Reads the host activity's intent, so the fragment must already be attached.
		areaIdStr = getActivity().getIntent().getStringExtra("address1");
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page=" + page + "&pageSize=" + pageSize  ;
		getCar(url);
	}

	private void getCar(String url) {
		// A fresh task per request because an AsyncTask executes once; the field lets onLoadMore
		// check its status.
		carData = new Task_GetCars(mHandler, getActivity(), url);
		carData.execute();
	}

	private void findViewById() {
		allianceListView = (XListView) view.findViewById(R.id.alliance_litte);
		progressWin = new ProgressDialog(getActivity());
	}

	private final int MSG_Data_READY = 2;
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_Data_READY: {
					// The first result becomes the adapter's backing list; later pages are
					// appended to that same list.
					if (car_Data == null) {
						car_Data = carData.getCarData();
						mAdapter = new ClzyListAdapter(getActivity(), car_Data, R.layout.clzy_source_list_item, new int[] { R.id.chepaihaoma, R.id.chezhu,
								R.id.chexing, R.id.suoshudi, R.id.mudidi, R.id.chechang, R.id.CarSourceItem_Status, R.id.lianxidianhua, R.id.CarSourceItem_CallUp }, true);

						allianceListView.setAdapter(mAdapter);
					} else {
						// Append, then reload and notify so the list redraws, e.g. 10 rows become
						// 20 after page 2.
						car_Data.addAll(carData.getCarData());
						mAdapter.reloadData(car_Data);
						mAdapter.notifyDataSetChanged();
					}
					break;
				}

				default:
					break;
			}
		}
	};

	protected void initView() {

		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// While a task is unfinished, only the indicator is stopped and page stays as is, so pages
		// are requested strictly in order.
		if (carData != null && carData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// E.g. page 1 becomes 2 before the next URL is built.
		page++;
		url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page=" + page + "&pageSize=" + pageSize  ;
		getCar(url);
		onLoad();
	}

	/**
	 * Clears both list indicators and shows the current time; called right after a request starts.
	 */
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

}
