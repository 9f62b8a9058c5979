/*
 * Fragment showing a paged list of statements from the SearchInformationList endpoint, with type
 * 10 and ten items per page. onCreateView builds the page-1 URL and starts a Task_GetStatements,
 * giving it mHandler. On message 2 the handler creates the adapter the first time and appends
 * later pages after that. Pull-up loading advances the page and starts a new task, unless the
 * previous task is still running. Tapping a row opens ZxzcActivity with that statement as a
 * Serializable extra.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.brirelix.R;
import com.brirelix.adapter.StatementListAdapter;
import com.brirelix.entity.Statements;
import com.brirelix.task.Task_GetStatements;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class BwdtListActivity extends Fragment implements XListView.IXListViewListener {
	private View view;
	private XListView statementListView;
	private StatementListAdapter mAdapter;
	private List<Statements> statement_Data; // 集合装新闻标题和内容
	private Task_GetStatements statementData;

	/** 加载框 */
	private ProgressDialog progressWin;
	/**** 分页共用方法 ****/
	private int pageSize = 10; // 每页显示10条信息
	private int type = 10; // 新闻类型
	private int page = 1; // 当前页
	private String areaIdStr2 = "";// 区域ID2
	/**
	 * Initialized with page 1 at construction; initData and onLoadMore rebuild it from the current
	 * page value.
	 */
	private String url = "http://www.logistics-portal.example/MobileAPI/SearchInformationList?page=" + page + "&pagesize=" + pageSize
			+ "&type=" + type; // 接口(带参数)
	StringBuffer buffUrl;
	public Handler mHandler;
	private final int MSG_Data_READY = 2;

	/**
	 * The Handler is created in the constructor, so it is bound to the looper of the thread that
	 * constructs the fragment.
	 */
	public BwdtListActivity() {
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case MSG_Data_READY:
					// A null list marks the first delivery. The data comes from statementData,
					// which always holds the most recently started task, because getZxzc replaces
					// it.
					if (statement_Data == null) { // 第一次取到新闻集合（数据还未装如list中）
						statement_Data = statementData.getStatementData(); // 拿到所有的新闻（标题、内容 、ID）
						mAdapter = new StatementListAdapter(getActivity(), statement_Data, R.layout.zhengce_source_list_item,
								new int[] { R.id.xiaobiaoti, R.id.xiaoneirong, R.id.xiaoshijian }, true);
						statementListView.setAdapter(mAdapter);
					} else { // 第2次取到新闻集合
						// Later pages are appended to the same list, e.g. after pages 1 and 2 of
						// ten items it holds 20, and reloadData gets that whole list.
						statement_Data.addAll(statementData.getStatementData());
						mAdapter.reloadData(statement_Data);
						mAdapter.notifyDataSetChanged();
					}
					break;
				default:
					break;
				}
			}
		};

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_benwangdongtai, null);
		this.view = view;
		// The request starts before the list view is looked up. This works because the handler
		// only touches statementListView when the task's message is dispatched on the main thread,
		// after onCreateView has returned.
		initData();
		findViewById();
		initView();
		return view;
	}

	/** 初始化控件 */
	private void findViewById() {
		statementListView = (XListView) view.findViewById(R.id.zhengce);
		statementListView.setDividerHeight(0);
		progressWin = new ProgressDialog(getActivity());
	}

	/** 初始化数据 */
	private void initData() {
		// 从上一个页面中获取传递过来的信息
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url = "http://www.logistics-portal.example/MobileAPI/SearchInformationList?page=" + page + "&pagesize=" + pageSize + "&type="
				+ type; // 接口(带参数)
		// 请求参数
		getZxzc(url);

	}

	/** 请求分页数据 */
	private void getZxzc(String url) {
		// A fresh task per request, since an AsyncTask instance can execute only once; the URL
		// goes in through the constructor.
		statementData = new Task_GetStatements(mHandler, getActivity(), url);
		statementData.execute(new String[0]);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * 停止加载
	 */
	private void onLoad() {
		// Stops both the refresh and load-more indicators and stamps the header with the current
		// time via Date.toString.
		statementListView.stopRefresh();
		statementListView.stopLoadMore();
		Date d = new Date();
		statementListView.setRefreshTime(d.toString());
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// While the previous task is pending or running, the page is not advanced and only the
		// indicator stops. This avoids skipping a page or fetching two pages at once.
		if (statementData != null && statementData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// 页数加1
		page++;
		// E.g. going from page 1 to 2 produces page=2&pagesize=10&type=10.
		url = "http://www.logistics-portal.example/MobileAPI/SearchInformationList?page=" + page + "&pagesize=" + pageSize + "&type="
				+ type; // 接口(带参数)
		// 调用分页方法
		getZxzc(url);
		// The indicator is stopped right after the task starts, not when its data arrives.
		onLoad();
	}

	protected void initView() {
		// 开启上拉加载，关闭下拉刷新
		statementListView.setPullLoadEnable(true);
		// Pull-down refresh is off, matching the empty onRefresh.
		statementListView.setPullRefreshEnable(false);
		statementListView.setXListViewListener(this);
		statementListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// 列表头部占一个位置，故减1
				bundle.putSerializable("statement", (Serializable) statement_Data.get(position - 1));
				openActivity(ZxzcActivity.class, bundle);
			}
		});
	}

	/**
	 * The bundle is optional: null starts the activity with no extras. The overload below does the
	 * same for an action string instead of a class.
	 */
	protected void openActivity(Class<?> pClass, Bundle pBundle) { // 传送值
		Intent intent = new Intent(getActivity(), pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

}
