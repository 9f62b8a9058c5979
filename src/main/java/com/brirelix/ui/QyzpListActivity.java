/*
 * Shows a paged list of job postings fetched ten at a time. onCreate builds the first page URL and
 * starts a Task_GetQyzps, which reports back to mHandler with MSG_Data_READY. The handler creates
 * the adapter for the first batch and appends later batches, while onLoadMore advances the page
 * and starts the next task when the list is pulled up. Tapping a row passes that posting under
 * "qyzp" to QyzpActivity, and a separate button opens LuYinActivity after setting its static
 * prompt fields.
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

import com.brirelix.R;
import com.brirelix.adapter.QyzpListAdapter;
import com.brirelix.entity.Qyzps;
import com.brirelix.task.Task_GetQyzps;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class QyzpListActivity extends BaseActivity implements XListView.IXListViewListener {

	private View view;

	private Button btn_back; // 返回按钮
	/**
	 * Sent as the page size with every request; page starts at 1 and is raised only by onLoadMore.
	 */
	private int pageSize = 10; // 设置分页每次显示的条数
	private int type = 1;
	private String areaIdStr2 = "";

	// 设置布局文件
	private XListView qyzpListView;
	private QyzpListAdapter mAdapter;
	private Task_GetQyzps qyzpData;
	private List<Qyzps> qyzp_Data;
	private ProgressDialog progressWin;
	StringBuffer buffUrl;

	private final int MSG_Data_READY = 2;

	private int page = 1;// 第一页
	private String url = "http://www.jobs.example/MobileAPI/Hrm_CompanyList?page="
			+ page +"&pageSize="+pageSize ;

	/**
	 * Runs on the main thread. The first batch becomes qyzp_Data and gets a new adapter, and later
	 * batches are appended to that list so existing rows keep their positions.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY: // 数据已从网上获得准备已被加载准备显示

				/**
				 * 适配数据
				 * 
				 */

				if (qyzp_Data == null) {
					qyzp_Data = qyzpData.getQyzpData();
					System.out.println(qyzp_Data.size());
					mAdapter = new QyzpListAdapter(QyzpListActivity.this,
							qyzp_Data, R.layout.qyzp_source_list_item,
							new int[] { R.id.zhiye, R.id.diqu,
									R.id.gongsimingcheng, R.id.shijian ,}, true);
					qyzpListView.setAdapter(mAdapter);
				} else {
					qyzp_Data.addAll(qyzpData.getQyzpData());
					mAdapter.reloadData(qyzp_Data);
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
		setContentView(R.layout.activity_qyzp);
		findViewById();
		initData();
		initView();
		System.out.println("onCreate" + url);
		findViewById(R.id.fabuyuyin).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// These static fields are assigned before openActivity, so they already hold these
				// values when LuYinActivity starts.
				LuYinActivity.sourcetype = "1";
				LuYinActivity.log1 = "请按住，详细发布您的需求";
				LuYinActivity.log2 = "";
				openActivity(LuYinActivity.class);
			}
		});
	}
	
	/**
	 * 初始查找控制按钮
	 */
	protected void findViewById() {
		// 获取布局文件中listview控件的对象
		qyzpListView = (XListView) findViewById(R.id.qyzp);
		qyzpListView.setDividerHeight(0);// 不显示分割线

		progressWin = new ProgressDialog(this);

		btn_back = (Button) findViewById(R.id.head_left);
	}

	/**
	 * 加载初始化的网络json数据
	 */
	private void initData() {
		url = "http://www.jobs.example/MobileAPI/Hrm_CompanyList?page="
				+ page + "&pageSize=" + pageSize;
		getZxzc(url);
		System.out.println("initData" + url);
	}

	/**
	 * 设置计示活动数据的地址，并执行网络请求数据
	 * 
	 * @param url
	 *
	 */
	private void getZxzc(String url) {
		// Each request needs a new task object, because an AsyncTask instance can be executed only
		// once; onLoadMore reads this reference to check the last task's status.
		qyzpData = new Task_GetQyzps(mHandler, this, url);
		qyzpData.execute();
	}

	// 下拉刷新
	@Override
	public void onRefresh() {
	}

	private void onLoad() {
		qyzpListView.stopRefresh();
		qyzpListView.stopLoadMore();
		Date d = new Date();
		qyzpListView.setRefreshTime(d.toString());
	}

	// 上拉加载
	@Override
	public void onLoadMore() {
		// While the previous task is pending or running, page is not advanced, so a repeated pull
		// cannot skip a page; onLoad only ends the footer's loading state.
		if (qyzpData != null && qyzpData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page++;

		url = "http://www.jobs.example/MobileAPI/Hrm_CompanyList?page="
				+ page + "&pageSize=" + pageSize;
		getZxzc(url);
		onLoad();
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				int key = view.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				}

			}
		});

		qyzpListView.setPullLoadEnable(true);
		qyzpListView.setPullRefreshEnable(false);// 禁用下拉刷新
		qyzpListView.setXListViewListener(this);
		qyzpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle(); // 定义Bundle对象
				// Positions run one above the data index, so position 1 reads element 0; the
				// entity is cast to Serializable to fit in the Bundle.
				bundle.putSerializable("qyzp", (Serializable) qyzp_Data.get(position - 1));
				QyzpListActivity.this.openActivity(QyzpActivity.class, bundle);
			}
		});
	}

	@Override
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(this, pClass);
		// A null bundle starts the activity with no extras.
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	@Override
	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

}
