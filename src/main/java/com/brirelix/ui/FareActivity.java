/*
 * Shows fare search results fetched page by page from the SearchLookForPrice endpoint. onCreate
 * reads ten string filters from the launching intent, turns missing ones into empty strings,
 * builds the page 1 url and starts a Task_GetFares. mHandler turns that task's result into the
 * list. onLoadMore requests the next page with the same filters once the previous task has
 * finished. Unlike the other list screens, it has no broadcast receiver and no empty-result image.
 */
package com.brirelix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.FareListAdapter;
import com.brirelix.entity.Fares2;
import com.brirelix.task.Task_GetFares;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

public class FareActivity extends Activity implements XListView.IXListViewListener {

	private Button btn_back; // 导航条上面的返回按钮

	private Task_GetFares fareData;
	private XListView fareListView;

	private List<Fares2> fare_Data;
	private FareListAdapter mAdapter;
	private TextView title;// 显示标题
	private int pageSize = 10;
	private int page = 1;
	/**
	 * Filled from the "PriceType" extra and sent as the PriceType query value.
	 */
	private String PriceUnit;
	private String TransGoodsType;// 货物类型
	private String ProvinceId;// 起点省
	private String CityId;// 起点市
	private String CountyId;// 起点县
	private String ProvinceId2;// 终点省
	private String CityId2;// 终点市
	private String CountyId2;// 终点县
	private String Length;// 车长
	private String VehicleType;// 车型
	private Fares2 fares;

	/**
	 * Built at construction while every filter is still null, so concatenation writes the word
	 * null into each value. onCreate replaces it before any request is made.
	 */
	private String url = "http://www.freight.example"
			+ "/MobileAPI/SearchLookForPrice?page=" + page + "&pageSize="
			+ pageSize + "&PriceType=" + PriceUnit + "&TransGoodsType="
			+ TransGoodsType + "&ProvinceId=" + ProvinceId + "&CityId="
			+ CityId + "&CountyId=" + CountyId + "&length=" + Length
			+ "&vehicletype=" + VehicleType + "&ProvinceId2=" + ProvinceId2
			+ "&CityId2=" + CityId2 + "&CountyId2=" + CountyId2;

	private final int MSG_Data_READY = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fare_source_list);

		title = (TextView) findViewById(R.id.title);
		Intent i = getIntent();
		PriceUnit = i.getStringExtra("PriceType");
		TransGoodsType = i.getStringExtra("TransGoodsType");
		ProvinceId = i.getStringExtra("ProvinceId");
		CityId = i.getStringExtra("CityId");
		CountyId = i.getStringExtra("CountyId");
		Length = i.getStringExtra("length");
		VehicleType = i.getStringExtra("vehicletype");
		ProvinceId2 = i.getStringExtra("ProvinceId2");
		CityId2 = i.getStringExtra("CityId2");
		CountyId2 = i.getStringExtra("CountyId2");
		// A null String concatenates as "null", so each missing extra becomes "". An absent CityId
		// then gives CityId= rather than CityId=null.
		if (PriceUnit == null)
			PriceUnit = "";
		if (TransGoodsType == null)
			TransGoodsType = "";
		if (ProvinceId == null)
			ProvinceId = "";
		if (CityId == null)
			CityId = "";
		if (CountyId == null)
			CountyId = "";
		if (Length == null)
			Length = "";
		if (VehicleType == null)
			VehicleType = "";
		if (ProvinceId2 == null)
			ProvinceId2 = "";
		if (CityId2 == null)
			CityId2 = "";
		if (CountyId2 == null)
			CountyId2 = "";

		btn_back = (Button) findViewById(R.id.head_left);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		fareListView = (XListView) findViewById(R.id.faresSourceList_List);

		// Only pull-up loading is enabled, so later pages come in only through onLoadMore.
		fareListView.setPullLoadEnable(true);
		fareListView.setPullRefreshEnable(false);
		fareListView.setXListViewListener(this);

		Intent intent = getIntent();

		// With no extras at all, this gives page=1&pageSize=10 followed by each filter name with
		// an empty value.
		url = "http://www.freight.example"
				+ "/MobileAPI/SearchLookForPrice?page=" + page + "&pageSize="
				+ pageSize + "&PriceType=" + PriceUnit + "&TransGoodsType="
				+ TransGoodsType + "&ProvinceId=" + ProvinceId + "&CityId="
				+ CityId + "&CountyId=" + CountyId + "&length=" + Length
				+ "&vehicletype=" + VehicleType + "&ProvinceId2=" + ProvinceId2
				+ "&CityId2=" + CityId2 + "&CountyId2=" + CountyId2;

		System.out.println(url);
		// The task's result reaches mHandler only after onCreate returns, because mHandler is
		// bound to this thread's looper.
		getWay(url);
		title.setText(IndexActivity.titlt);

	}

	/**
	 * A new Task_GetFares is created each time because an AsyncTask can be executed only once. It
	 * is kept in fareData so mHandler and onLoadMore can reach it.
	 */
	private void getWay(String url) {

		fareData = new Task_GetFares(mHandler, this, url);
		fareData.execute();

	}

	/**
	 * The first result becomes fare_Data and backs a new adapter, and each later result is
	 * appended to that same list. No empty-result view exists here, so an empty first page leaves
	 * a blank list.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				if (fare_Data == null) {
					fare_Data = fareData.getFareData();

					mAdapter = new FareListAdapter(FareActivity.this, fare_Data,
							R.layout.fare_source_list_item, new int[] {
									R.id.FaresSourceItem_Start,
									R.id.FaresSourceItem_End,
									R.id.FaresSourceItem_huowuType,
									R.id.FaresSourceItem_yunshuType,
									R.id.FaresSourceItem_cheliangType,
									R.id.FaresSourceItem_chechang,
									R.id.FaresSourceItem_FaresMoney,
									R.id.FaresSourceItem_danwei,
									R.id.FaresSourceItem_PublishDate }, true);
					fareListView.setAdapter(mAdapter);
				} else {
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

	/**
	 * Does nothing; pull-down refresh is turned off in onCreate.
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * Returns early while the previous task is unfinished, keeping page as it is. Otherwise page
	 * goes from n to n+1, say 1 to 2, and the url is rebuilt with the same filters.
	 */
	@Override
	public void onLoadMore() {
		if (fareData != null && fareData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page++;
		url = "http://www.freight.example"
				+ "/MobileAPI/SearchLookForPrice?page=" + page + "&pageSize="
				+ pageSize + "&PriceType=" + PriceUnit + "&TransGoodsType="
				+ TransGoodsType + "&ProvinceId=" + ProvinceId + "&CityId="
				+ CityId + "&CountyId=" + CountyId + "&length=" + Length
				+ "&vehicletype=" + VehicleType + "&ProvinceId2=" + ProvinceId2
				+ "&CityId2=" + CityId2 + "&CountyId2=" + CountyId2;

		getWay(url);
		// Called right after the request starts, so the footer stops before the new page is
		// handled.
		onLoad();

	}

	/**
	 * Stops the header and footer indicators and shows the current time as the refresh time.
	 */
	private void onLoad() {
		fareListView.stopRefresh();
		fareListView.stopLoadMore();
		Date d = new Date();
		fareListView.setRefreshTime(d.toString());
	}

}
