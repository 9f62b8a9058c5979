/*
 * Fragment that lists information entries of type 9 from a paged remote endpoint. onCreateView
 * inflates the layout, and initData starts the first fetch of page 1 through Task_GetStatements
 * before the list is bound. The task reports through mHandler, which creates the adapter on the
 * first result and appends every later page. Load-more advances page and starts a new task.
 * Tapping a row opens ZxzcActivity with the selected entry.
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

import com.brirelix.R;
import com.brirelix.adapter.StatementListAdapter;
import com.brirelix.entity.Statements;
import com.brirelix.task.Task_GetStatements;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CgalListActivity extends Fragment implements XListView.IXListViewListener {
	private View view;
	
	private XListView statementListView;
	private List<Statements> statement_Data;
	private Task_GetStatements statementData;
	private StatementListAdapter mAdapter;

	/**
	 * type stays 9 in every request; page starts at 1 and only onLoadMore increments it.
	 */
	private int pageSize = 10,type = 9,page=1;
	private ProgressDialog progressWin;
	
	StringBuffer buffUrl;
	private String areaIdStr2 = "";
	/**
	 * The initializer captures page=1; initData and onLoadMore rebuild the URL from the current
	 * fields.
	 */
	private String url = "http://www.freight.example/MobileAPI/SearchInformationList?page=" + page + "&pagesize=" + pageSize + "&type="+type;
	
	private final int MSG_Data_READY = 2;
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);  
			  

			switch(msg.what) {
			case MSG_Data_READY:
				// A null list marks the first result: the adapter is created once, and later
				// results are appended to the same list.
				if (statement_Data == null) {
				statement_Data = statementData.getStatementData();
				mAdapter = new StatementListAdapter(getActivity(), statement_Data, 
						R.layout.zhengce_source_list_item, new int[] { R.id.xiaobiaoti,R.id.xiaoneirong,R.id.xiaoshijian	}, true);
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_chenggonganli, null);
		this.view=view;
		 // initData starts the network task, and findViewById and initView then bind the list that
		 // the handler fills.
		 initData(); 
		 findViewById();
		 initView();
		return view;
	}		
	private void findViewById() {
		statementListView = (XListView)view.findViewById(R.id.zhengce);
		statementListView.setDividerHeight(0);
		progressWin = new ProgressDialog(getActivity());
	}

	
	private void initData() {
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		
		
		url = "http://www.freight.example/MobileAPI/SearchInformationList?page=" + page + "&pagesize=" + pageSize + "&type="+type;
		getZxzc(url);
	}
	private void getZxzc(String aUrl) {
		
		// Each request gets a new task, because an AsyncTask instance can run only once; the
		// handler reads from this latest one.
		statementData = new Task_GetStatements(mHandler, getActivity(), aUrl);
		statementData.execute();
	}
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
		// A task that is still pending or running blocks a new request, so page is not advanced
		// twice for one outstanding load.
		if (statementData != null && statementData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// Example: after the first fetch, the first load-more requests page=2 with pagesize=10.
		page++;
		url = "http://www.freight.example/MobileAPI/SearchInformationList?page=" + page + "&pagesize=" + pageSize + "&type="+type;

		getZxzc(url);
		// The indicator is stopped immediately, not when the data arrives.
		onLoad();
	}

	protected void initView() {
		
		statementListView.setPullLoadEnable(true);
		statementListView.setPullRefreshEnable(false);
		statementListView.setXListViewListener(this);
		statementListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The position is shifted down by one, so list position 1 maps to statement_Data
				// index 0.
				bundle.putSerializable("statement", (Serializable) statement_Data.get(position - 1));
				openActivity(ZxzcActivity.class, bundle);
			}
			
		});
	}

	/**
	 * Starts pClass from the host activity, attaching extras only when a bundle is given.
	 */
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(getActivity(), pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	/**
	 * 打开指定action
	 * 
	 * @param pAction
	 */
	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
}
