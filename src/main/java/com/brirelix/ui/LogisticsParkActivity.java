/*
 * Lists logistics parks page by page in an XListView, fetched from a remote list API. onCreate may
 * read a county id and keyword from the intent into the request URL, then binds views and starts
 * Task_GetGvzs. When that task finishes, mHandler receives MSG_Data_READY, builds the adapter on
 * the first result, and appends later pages to it. Pulling up at the end of the list calls
 * onLoadMore, which advances the page and starts another task unless one is still running. Tapping
 * a row opens SjwlyqActivity with the chosen Gvzs.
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
import android.widget.ImageView;

import com.brirelix.R;
import com.brirelix.adapter.GvzListAdapter;
import com.brirelix.entity.Gvzs;
import com.brirelix.task.Task_GetGvzs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class LogisticsParkActivity extends BaseActivity implements
		XListView.IXListViewListener {

	/**
	 * This is the only message code mHandler acts on.
	 */
	private final int MSG_Data_READY = 0x02; // 通告所有数据ready，可以设置列表适配器了
	private GvzListAdapter mAdapter; // 数据适配器
	private XListView gvzListView;
	private ImageView zanwujieguo;
	private Button btn_back;
	private ProgressDialog progressWin;
	private Task_GetGvzs gvzData;
	private List<Gvzs> gvz_Data;
	private View view;
	private int pageSize = 10;
	private int type = 2;
	private int page = 1;
	StringBuffer buffUrl;
	private String areaIdStr2 = "";
	private int CountyId2;
	/**
	 * The initializer runs while CountyId2 is 0, areaIdStr2 is empty and page is 1. The default
	 * request is therefore page 1 with areas=0 and empty keys.
	 */
	private String url = "http://www.logistics.example/MobileAPI/LogisticsParkList"+"?page=" + page + "&pageSize="
			+ pageSize + "&" + "areas="
			+ CountyId2 + "&" + "keys=" + areaIdStr2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// IndexActivity.isOne is a one-shot flag. When it is set, it is cleared and the intent is
		// not read, so the default URL stays. Otherwise initData reads "address2" and "County2".
		if(IndexActivity.isOne){
			IndexActivity.isOne=false;
		}else{
			initData();
		}
		
		
		setContentView(R.layout.activity_sjwlyq);
		
		findViewById(R.id.fabuyuyin).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LuYinActivity.sourcetype = "7";
				LuYinActivity.log1 = "请按住，发布您的入驻需求";
				LuYinActivity.log2 = "例如，我是路北一家物流公司，想入驻路南的物流园区";
				openActivity(LuYinActivity.class);
			}
		});
		
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opening search also finishes this page.
				openActivity(SearchLogisticsParkActivity.class);
				finish();
			}
		});
		
		// Views are bound and listeners set before the fetch starts, because the handler and
		// callbacks use these views.
		findViewById();
		initView();

		getZxzc(url);
	}
	

	@Override
	protected void findViewById() {
		gvzListView = (XListView) findViewById(R.id.sjwlyq);
		gvzListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_Data_READY:
				// A null gvz_Data marks the first page. The adapter is built around that list, and
				// an empty first result swaps the list for the no-results image. Later messages
				// append the task's results to the same list and reload the adapter.
				if (gvz_Data == null) {
					gvz_Data = gvzData.getGvzData();

					mAdapter = new GvzListAdapter(LogisticsParkActivity.this,
							gvz_Data, R.layout.gvz_source_list_item,
							new int[] { R.id.list_goods_image,
									R.id.gongsimingcheng, R.id.mu,
									R.id.geshu, R.id.xianzhimianji,
									R.id.keruzhuqiye, R.id.dizhi }, true);
					gvzListView.setAdapter(mAdapter);
					if (gvz_Data.size() == 0) {
						gvzListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);

					}
				} else {
					gvz_Data.addAll(gvzData.getGvzData());
					mAdapter.reloadData(gvz_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};

	private void initData() {
		// Uri.encode percent-escapes the keyword so non-ASCII text fits in the query. The getInt
		// call needs the intent to carry extras.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		Intent intent = getIntent();
		CountyId2 = intent.getExtras().getInt("County2");
		url = "http://www.logistics.example/MobileAPI/LogisticsParkList"+"?page=" + page + "&pageSize="
				+ pageSize + "&" + "areas="
				+ CountyId2 + "&" + "keys=" + areaIdStr2;
	}
	private void getZxzc(String url) {
		// An AsyncTask runs only once, so each fetch creates a new task. gvzData keeps the newest
		// task, and the handler reads its results.
		gvzData = new Task_GetGvzs(mHandler, this, url);// mHandler为数据读取完毕的消息响应
		gvzData.execute();// 执行任务，开始读数据
	}

	@Override
	public void onRefresh() {
	}

	private void onLoad() {
		gvzListView.stopRefresh();
		gvzListView.stopLoadMore();
		Date now = new Date();
		gvzListView.setRefreshTime(now.toString());// 设置最后刷新时间
	}

	@Override
	public void onLoadMore() {
		// While the previous task is unfinished, this request only stops the loading indicator, so
		// page is not advanced twice for one fetch.
		if (gvzData != null && gvzData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page++;
		url = "http://www.logistics.example/MobileAPI/LogisticsParkList"+"?page=" + page + "&pageSize="
				+ pageSize + "&" + "areas="
				+ CountyId2 + "&" + "keys=" + areaIdStr2;
		getZxzc(url);
		// onLoad runs right after the task starts, so the indicator stops before the data arrives.
		// The refresh time shows Date.toString.
		onLoad();
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int key = v.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				}
			}
		});
		gvzListView.setPullLoadEnable(true); // 允许上拉加载
		gvzListView.setPullRefreshEnable(false); // 不允许下拉刷新
		gvzListView.setXListViewListener(this);
		// ListView设置点击事件
		gvzListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("gvz",
						(Serializable) gvz_Data.get(position - 1));
				openActivity(SjwlyqActivity.class, bundle);
			}
		});

	}

}
