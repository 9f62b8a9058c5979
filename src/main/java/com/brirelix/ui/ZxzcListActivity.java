/*
 * A fragment that lists paged statements of type 2 from the information-list endpoint, with
 * load-more and a tap action that opens ZxzcActivity. onCreateView calls initData to start the
 * first Task_GetStatements fetch, then binds the list and registers listeners. mHandler builds the
 * adapter on the first result and appends each later page to the same list. onLoadMore advances
 * page only when the previous task has finished, so pages arrive in order.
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

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ZxzcListActivity extends Fragment implements XListView.IXListViewListener{
	private View view;
	private XListView statementListView;
	private List<Statements> statement_Data;
	private StatementListAdapter mAdapter;
	private ProgressDialog progressWin;
	private TextView title;
	private Task_GetStatements statementData;
	private int pageSize = 10;
	private int type=2;
	private int page  =1;
	private String areaIdStr2="";
	StringBuffer buffUrl ;
	/**
	 * The initializer takes page's value once; initData and onLoadMore rebuild the URL so the
	 * current page is used.
	 */
	private String url = "http://www.logistics.example/MobileAPI/SearchInformationList?page=" + page + "&pagesize="+ pageSize+"&type="+ type ;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_zhengce, null);
		this.view=view;
		initData();
		findViewById();
		initView();
		return view;
	}
	private void findViewById() {
		statementListView = (XListView)view.findViewById(R.id.zhengce);
		// A zero divider height removes the separator lines between rows.
		statementListView.setDividerHeight(0);
		progressWin = new ProgressDialog(getActivity());
        
	}
	private void initData() {
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url =  "http://www.logistics.example/MobileAPI/SearchInformationList?page=" + page + "&pagesize="+ pageSize+"&type="+ type ;
	    getZxzc(url);
		}
	
	private void getZxzc(String url) {
		statementData = new Task_GetStatements(mHandler, getActivity(), url);
		statementData.execute();
	}
	
	private final int MSG_Data_READY = 2;
	 
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// A null list marks the first result: it becomes the adapter's backing list, and
				// later pages are added to it and pushed with reloadData and notifyDataSetChanged.
				if (statement_Data == null) {
					statement_Data = statementData.getStatementData();
					mAdapter = new StatementListAdapter(getActivity(),statement_Data, R.layout.zhengce_source_list_item, 
							new int[] { R.id.xiaobiaoti, R.id.xiaoneirong,R.id.xiaoshijian },true);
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
		// While a task is pending or running, a pull only stops the footer, so page is not
		// advanced twice for one load.
		if (statementData != null && statementData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// After the first load page is 1; the first pull requests page=2&pagesize=10&type=2.
		page++;
		url =  "http://www.logistics.example/MobileAPI/SearchInformationList?page=" + page + "&pagesize="+ pageSize+"&type="+ type ;
		getZxzc(url);
		// The footer is stopped right after the task starts, before its data arrives.
		onLoad();
	}
	protected void initView() {
		statementListView.setPullLoadEnable(true);
		statementListView.setPullRefreshEnable(false);
		statementListView.setXListViewListener(this);
		statementListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position,
					long arg3) {
				Bundle bundle = new Bundle();
				// The click positions are offset by one from statement_Data, so row position 1
				// opens element 0 and ZxzcActivity reads it under the "statement" key.
				bundle.putSerializable("statement", (Serializable) statement_Data.get(position - 1));
				openActivity(ZxzcActivity.class, bundle);
			}
		});
	}
	
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		// The explicit intent uses the host activity as its context, and extras are attached only
		// when a bundle is given.
		Intent intent = new Intent(getActivity(), pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
	
	protected void openActivity(String pAction, Bundle pBundle) {
		// The action-string variant builds an implicit intent and handles extras the same way.
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
	
}
