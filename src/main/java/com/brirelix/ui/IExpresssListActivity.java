/*
 * Shows a paged list of express stations loaded from an ExpressStationList query whose filters
 * come from the launching intent. onCreate keeps the default query when the static
 * IndexActivity.isOne flag is set, and clears that flag; otherwise it rebuilds the query from
 * extras. It then binds the views and starts one Task_GetExpresss. mHandler acts on message 2 by
 * reading that task's results: the first batch creates the adapter and later batches are appended.
 * Pulling up starts the next page, but only after the previous task has finished.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.ExpressListAdapter;
import com.brirelix.entity.Expresss;
import com.brirelix.task.Task_GetExpresss;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class IExpresssListActivity extends BaseActivity implements
		XListView.IXListViewListener {

	private XListView expressListView;
	private List<Expresss> express_Data;

	private Task_GetExpresss expressData;

	private Button btn_back;
	private TextView title;

	StringBuffer buffUrl;

	private ExpressListAdapter mAdapter;

	private int pageSize = 10;
	private int page = 1;

	private String areaIdStr = "";
	private String areaIdStr2 = "";
	private String vnameIdStr = "";
	private String gnameIdStr = "";

	private int ProvinceId2;
	/**
	 * Evaluated at construction from the fields declared above it. That gives page=1, pageSize=10,
	 * empty keys, ESRegionName and areaname, and etype=0 from the still unset int ProvinceId2.
	 */
	private String url = "http://www.freight.example/MobileAPI/ExpressStationList?page="
			+ page
			+ "&pageSize="
			+ pageSize
			+ "&keys="
			+ areaIdStr2
			+ "&"
			+ "etype="
			+ ProvinceId2
			+ "&ESRegionName="
			+ gnameIdStr
			+ "&areas="
			+ "" + "&areaname=" + vnameIdStr;

	private ProgressDialog progressWin;

	private final int MSG_Data_READY = 2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One-shot static flag: when it is set, it is cleared and the default url above is used
		// unchanged; otherwise the filters are read from the intent.
		if (IndexActivity.isOne) {
			IndexActivity.isOne = false;
		} else {
			initData();
		}
		setContentView(R.layout.activity_express_source_list);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openActivity(SearchExpresssActivity.class);
						IExpresssListActivity.this.finish();
					}
				});
		title = (TextView) findViewById(R.id.title);
		this.findViewById();
		this.initView();
		
		title.setText(IndexActivity.titlt);
		getExpress(url);
	}

	private void initData() {
		// Text filters are percent-encoded before going into the query, while etype is an int and
		// goes in as digits. getExtras() below must not be null, so the intent has to carry
		// extras.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		vnameIdStr = Uri.encode(getIntent().getStringExtra("cartype"));
		Intent data = getIntent();
		ProvinceId2 = data.getExtras().getInt("Province2");
		url = "http://www.freight.example/MobileAPI/ExpressStationList?page=" + page
				+ "&pageSize=" + pageSize + "&keys=" + areaIdStr2 + "&etype="
				+ ProvinceId2 + "&ESRegionName=" + gnameIdStr + "&areas=" + ""
				+ "&areaname=" + vnameIdStr;
	}

	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// A null list means no batch has arrived yet, so the adapter is built with the row
				// layout and its view ids. Otherwise the new batch is appended to the same list
				// and the rows are redrawn.
				if (express_Data == null) {

					express_Data = expressData.getExpressData();
					mAdapter = new ExpressListAdapter(IExpresssListActivity.this,
							express_Data,
							R.layout.express_source_list_item, new int[] {
									R.id.wangdianmingcheng, R.id.kuaidileibie,
									R.id.shangmenqujian, R.id.wangdiandizhi,
									R.id.lianxiren, R.id.dianhua,R.id.fabiaoshijian,
									R.id.GoodsSourceItem_CallPhone_But}, true);
					expressListView.setAdapter(mAdapter);

				} else {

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

	private void getExpress(String url) {

		// Replaces expressData on each call, so mHandler and the onLoadMore guard always look at
		// the most recent task.
		expressData = new Task_GetExpresss(mHandler, this, url);
		expressData.execute();
	}

	@Override
	protected void findViewById() {
		expressListView = (XListView) findViewById(R.id.expressSourceList_List);
		expressListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int key = v.getId();
				switch (key) {
				case R.id.head_left:
					IExpresssListActivity.this.finish();
					break;
				}
			}
		});
		expressListView.setPullLoadEnable(true);
		expressListView.setPullRefreshEnable(false);
		expressListView.setXListViewListener(this);
		expressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Bundle bundle = new Bundle();
				// List positions are one ahead of data indices: position 1 is express_Data index
				// 0. The item travels as Serializable, so Expresss must implement it or the cast
				// throws.
				bundle.putSerializable("express", (Serializable) express_Data.get(position-1));
				openActivity(ExpressActivity.class, bundle);
			}
		});
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// While the last task is PENDING or RUNNING, the pull is ignored and page is left as it
		// is. Pages are therefore requested one at a time and none is skipped.
		if (expressData != null && expressData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// After the first page this makes page 2 and the query ...page=2&pageSize=10..., with the
		// same filters as before.
		page++;
		url = "http://www.freight.example/MobileAPI/ExpressStationList?page=" + page
				+ "&pageSize=" + pageSize + "&keys=" + areaIdStr2 + "&"
				+ "etype=" + ProvinceId2 + "&ESRegionName=" + gnameIdStr
				+ "&areas=" + "" + "&areaname=" + vnameIdStr;
		getExpress(url);
		// Called right after starting the task, so the footer spinner stops before the data
		// arrives; mHandler fills the list later.
		onLoad();
	}

	private void onLoad() {
		// Resets both the pull-down header and the pull-up footer, and shows the current time from
		// Date.toString() as the last refresh time.
		expressListView.stopRefresh();
		expressListView.stopLoadMore();
		Date d = new Date();
		expressListView.setRefreshTime(d.toString());
	}
}
