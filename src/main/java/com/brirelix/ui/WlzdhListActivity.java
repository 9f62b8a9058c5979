/*
 * Shows a paged list of statements fetched from the SearchInformationList endpoint with type 6,
 * inside a support Fragment. onCreateView inflates the layout, starts the first fetch, binds the
 * list and wires its listeners. The fetch task reports through mHandler, which builds the adapter
 * for the first page and appends later pages. onLoadMore advances page and rebuilds url, so page,
 * pageSize and type define every request, and tapping a row opens ZxzcActivity with that
 * statement.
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
import android.widget.AdapterView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.StatementListAdapter;
import com.brirelix.entity.Statements;
import com.brirelix.task.Task_GetStatements;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

public class WlzdhListActivity extends Fragment implements
		XListView.IXListViewListener {
	private Task_GetStatements statementData;
	private XListView statementListView;
	private List<Statements> statement_Data;
	private ProgressDialog progressWin;
	private StatementListAdapter mAdapter;
	private View view;
	private TextView title;
	StringBuffer buffUrl;
	private int pageSize = 10;
	private int type = 6;
	private int page = 1;
	private String areaIdStr2 = "";
	/**
	 * Built at construction with page 1, giving "...page=1&pagesize=10&type=6".
	 */
	private String url = "http://www.wuliu.example/MobileAPI/SearchInformationList?page="
			+ page + "&pagesize=" + pageSize + "&type=" + type  ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_zhengce, null);
		// The fetch starts before the list view is looked up, but mHandler runs on the main
		// thread, so the result is processed only after onCreateView has returned with the views
		// bound.
		initData();
		findViewById();
		initView();
		return view;
	}

	private void findViewById() {
		statementListView = (XListView) view.findViewById(R.id.zhengce);
		statementListView.setDividerHeight(0);
		progressWin = new ProgressDialog(getActivity());

	}

	/**
	 * initData:初始数据
	 */
	private void initData() {
		areaIdStr2 = this.getActivity().getIntent().getStringExtra("address2");
		url = "http://www.wuliu.example/MobileAPI/SearchInformationList?page="
				+ page + "&pagesize=" + pageSize + "&type=" + type  ;
		getZxzc(url);
	}

	/**
	 * 根据URL获取列表数据
	 * 
	 * @param url
	 */
	private void getZxzc(String url) {
		// A fresh task per request, since an AsyncTask can run only once; statementData always
		// refers to the latest one, which mHandler and onLoadMore read.
		statementData = new Task_GetStatements(mHandler, getActivity(), url);
		statementData.execute();
	}

	private final int MSG_Data_READY = 2;

	/**
	 * On message code 2, the first result becomes statement_Data and backs a new adapter. Later
	 * results are appended to that same list and the adapter is reloaded, so a second page of 10
	 * grows 10 rows to 20.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				if (statement_Data == null) {
					statement_Data = statementData.getStatementData();
					mAdapter = new StatementListAdapter(getActivity(),
							statement_Data, R.layout.zhengce_source_list_item,
							new int[] { R.id.xiaobiaoti, R.id.xiaoneirong,
									R.id.xiaoshijian }, true);
					// 设置适配器
					statementListView.setAdapter(mAdapter);

				} else {
					statement_Data.addAll(statementData.getStatementData());
					mAdapter.reloadData(statement_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};

	/**
	 * Pull-to-refresh is turned off in initView, so nothing is done here.
	 */
	@Override
	public void onRefresh() {
	}

	private void onLoad() {
		statementListView.stopRefresh();
		statementListView.stopLoadMore();
		Date d = new Date();
		statementListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// A pull while the latest task is unfinished only resets the list state; page stays put,
		// so no page is skipped or requested twice.
		if (statementData != null && statementData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// From page 1 this builds the page=2 request.
		page++;
		url = "http://www.wuliu.example/MobileAPI/SearchInformationList?page="
				+ page + "&pagesize=" + pageSize + "&type=" + type;
		getZxzc(url);
		onLoad();
	}

	protected void initView() {

		this.statementListView.setPullLoadEnable(true);
		this.statementListView.setPullRefreshEnable(false);
		this.statementListView.setXListViewListener(this);

		this.statementListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				Bundle bundle = new Bundle();
				// Positions are one greater than list indices, so position 1 sends the first
				// statement.
				bundle.putSerializable("statement",
						statement_Data.get(position - 1));

				openActivity(ZxzcActivity.class, bundle);
			}
		});

	}

	/**
	 * Starts the given activity class; a null bundle just means the intent carries no extras.
	 */
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(getActivity(), pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	/**
	 * Like the class version, but the target is resolved from an action string.
	 */
	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

}
