/*
 * A Fragment that lists Statements from the SearchInformationList endpoint with type 3, ten per
 * page, and opens ZxzcActivity with the tapped Statements in a Bundle. onCreateView inflates the
 * layout, starts the first Task_GetStatements, binds the list view and wires its listeners. The
 * task reports to mHandler, which creates the adapter on the first result and appends later pages
 * to the same list. onLoadMore advances page and starts the next task unless one is still running.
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
import android.widget.Button;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.StatementListAdapter;
import com.brirelix.entity.Statements;
import com.brirelix.task.Task_GetStatements;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class XdwlListActivity extends Fragment implements XListView.IXListViewListener  {

	private Button btn_back;
	private XListView statementListView;
	private Task_GetStatements statementData; // 异步线程
	private List<Statements> statement_Data; // 数据源
	private StatementListAdapter mAdapter;
	private View view;

	private TextView title;
	
	// 加载Dialog
	private ProgressDialog progressWin;
	StringBuffer buffUrl;
	
	/**
	 * 最新业务加载&刷新&查询数据
	 */
	private int pageSize = 10;
	private int type = 3;
	private int page = 1;
	private String areaIdStr2 = "";
	/**
	 * Field order gives ...?page=1&pagesize=10&type=3; areaIdStr2 never becomes part of this url.
	 */
	private String url = "http://www.logistics.example/MobileAPI/SearchInformationList?"
			+ "page=" + page + "&pagesize=" + pageSize + "&type=" + type;
	private final int MSG_Data_READY = 2; // 数据加载完毕

	/**
	 * initData starts the task before findViewById runs, so this handler relies on running after
	 * onCreateView returns, when statementListView is bound.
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
							statement_Data,
							R.layout.zhengce_source_list_item,
							new int[] { R.id.xiaobiaoti, R.id.xiaoneirong,
									R.id.xiaoshijian }, true);
					statementListView.setAdapter(mAdapter);
				} else {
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
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_wuliu, null);
		this.view = view;
		initData();
		findViewById();

		initView();

		return view;
	}


	protected void findViewById() {
		statementListView = (XListView)view.findViewById(R.id.wuliu);
		statementListView.setDividerHeight(0);
		progressWin = new ProgressDialog(getActivity());
		
	}

	private void initData() {
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url = "http://www.logistics.example/MobileAPI/SearchInformationList?"
				+ "page=" + page + "&pagesize=" + pageSize + "&type=" + type;
			getZxzc(url);
	}

	private void getZxzc(String url) {
		statementData = new Task_GetStatements(mHandler, getActivity(), url);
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
		// No new page is requested while the previous task is PENDING or RUNNING; the footer
		// indicator is only stopped.
		if (statementData != null && statementData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}

		// page grows before the result arrives, so starting from 1 the first accepted pull fetches
		// page=2.
		page++;
		url = "http://www.logistics.example/MobileAPI/SearchInformationList?"
				+ "page=" + page + "&pagesize=" + pageSize + "&type=" + type;
		getZxzc(url);
		onLoad();
	}

	protected void initView() {
		
		statementListView.setPullLoadEnable(true);
		statementListView.setPullRefreshEnable(false);
		statementListView.setXListViewListener(this);
		statementListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View view, int arg2,
					long arg3) {
				Bundle bundle = new Bundle();
				// The position is reduced by one, so position 1 sends statement_Data index 0. The
				// cast requires each Statements object to be Serializable.
				bundle.putSerializable("statement", (Serializable) statement_Data.get(arg2 - 1));
				openActivity(ZxzcActivity.class, bundle);
			}
		});
	}
	
	/**
	 * Starts an explicit intent for the given class; a null Bundle starts the target without
	 * extras.
	 */
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(getActivity(), pClass);
		if (pBundle != null)
			intent.putExtras(pBundle);
		startActivity(intent);

	}
	/**
	 * Starts an implicit intent by action string; startActivity throws if no activity handles that
	 * action.
	 */
	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null)
			intent.putExtras(pBundle);
		startActivity(intent);
	}
}
