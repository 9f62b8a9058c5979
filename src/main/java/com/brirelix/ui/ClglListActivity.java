/*
 * Shows vehicle source rows page by page in an XListView, starting one Task_GetCars per request
 * and handling its result in the handler as message 2. The first result creates the adapter and
 * later results are appended to the same list. onLoadMore advances the page only after the
 * previous task has finished. initData starts the first request before the list view is looked up.
 * This works because the handler was created on the main thread and cannot run until onCreateView
 * returns.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.brirelix.adapter.ClglListAdapter;
import com.brirelix.entity.Cars;
import com.brirelix.task.Task_GetCars;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

/** 车辆资源列表 */
public class ClglListActivity extends Fragment implements XListView.IXListViewListener {

	private Button btn_back;
	private XListView carListView;

	private ProgressDialog progressWin;
	/**
	 * Rows asked for per request, sent as the pageSize query parameter.
	 */
	private int pageSize = 10;
	private int type = 1;
	/**
	 * 1-based page sent to the server; only onLoadMore advances it, by one per started request.
	 */
	private int page = 1;
	StringBuffer buffUrl;
	private String areaIdStr2 = "";
	private Task_GetCars carData;
	/**
	 * Rows from all pages so far; null until the first result, and the handler uses that null to
	 * choose between creating the adapter and appending.
	 */
	private List<Cars> car_Data;
	private View view;
	private ClglListAdapter mAdapter;
	/**
	 * Evaluated at construction after page and pageSize are set, so it reads page=1&pageSize=10;
	 * it is rebuilt before every request anyway.
	 */
	private String url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page=" + page + "&pageSize=" + pageSize + "&area1=&area2=";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_clgl, null);
		this.view = view;
		initData();
		findViewById();
		initView();
		return view;
	}

	private void findViewById() {
		carListView = (XListView) view.findViewById(R.id.clgl);
		progressWin = new ProgressDialog(getActivity());
	}

	private void initData() {
		// Reads the hosting activity's intent, so the fragment must be attached when onCreateView
		// runs.
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page=" + page + "&pageSize=" + pageSize + "&area1=&area2=";
		getZxzc(url);
	}

	private void getZxzc(String url) {
		// An AsyncTask runs only once, so each request gets a new task; the field holds the latest
		// one so the handler and onLoadMore see its data and status.
		carData = new Task_GetCars(mHandler, getActivity(), url);
		carData.execute();
	}

	private final int MSG_Data_READY = 2;
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_Data_READY: {
					// The adapter is built over the returned list itself, so later appends to
					// car_Data change what it shows.
					if (car_Data == null) {
						car_Data = carData.getCarData();
						mAdapter = new ClglListAdapter(getActivity(), car_Data, R.layout.clgl_source_list_item, new int[] { R.id.fahuo, R.id.shouhuo, R.id.chehao, R.id.zhengche, R.id.ershidun, R.id.pingbanche, R.id.mi, R.id.lianxiren, R.id.lianxidianhua, R.id.gengxinshijian }, true);

						carListView.setAdapter(mAdapter);
					} else {
						// Pages arrive in request order because only one task runs at a time, e.g.
						// page 2's 10 rows follow page 1's 10.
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

	@Override
	public void onRefresh() {

	}

	/**
	 * Ends both list indicators and sets the current time as refresh text; it runs right after a
	 * request starts, not when data arrives.
	 */
	private void onLoad() {
		carListView.stopRefresh();
		carListView.stopLoadMore();
		Date d = new Date();
		carListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// A task still pending or running: stop the indicator and keep page unchanged, so no page
		// is skipped or fetched twice.
		if (carData != null && carData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// E.g. after the first load, page goes from 1 to 2 and the URL asks for page=2.
		page++;
		url = "http://www.freight.example/MobileAPI/SearchWlVehicleSourceInfo?page=" + page + "&pageSize=" + pageSize + "&area1=&area2=";
		getZxzc(url);
		onLoad();

	}

	protected void initView() {

		// Pull-up loading on, pull-down refresh off; this fragment receives the list's callbacks.
		carListView.setPullLoadEnable(true);
		carListView.setPullRefreshEnable(false);
		carListView.setXListViewListener(this);

	}

	/**
	 * Starts pClass, adding extras only when a bundle is given.
	 */
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(getActivity(), pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);

	}

	/**
	 * Same, but the target is resolved by intent action.
	 */
	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

}
