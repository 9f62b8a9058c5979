/*
 * Fragment that loads a paged list of type 8 statements from the logistics API and pages forward
 * when the user pulls to load more. Each fetch builds a Task_GetStatements bound to mHandler. When
 * the handler receives MSG_Data_READY, it either builds the adapter from the first page or appends
 * the next page to the same list. The page counter, url and statementData are shared between
 * onLoadMore and the handler, and tapping a row opens ZxzcActivity with that statement.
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

import com.brirelix.R;
import com.brirelix.adapter.StatementListAdapter;
import com.brirelix.entity.Statements;
import com.brirelix.task.Task_GetStatements;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TzggListActivity extends Fragment implements XListView.IXListViewListener {
	private View view;
	private ProgressDialog progressWin;
	private Task_GetStatements statementData;
	private XListView statementListView;
	private StatementListAdapter mAdapter;
	private List<Statements> statement_Data;
	private int pageSize = 10;
	private int type = 8;
	private int page = 1;
	private String areaIdStr2 = "";
	/**
	 * Built once at construction with page 1; initData and onLoadMore rebuild it so it follows the
	 * current page.
	 */
	private String url = "http://www.logistics.example/MobileAPI/SearchInformationList?"+ "page=" + page + "&pagesize=" + pageSize + "&type=" + type;
	private Button btn_back;
	private final int MSG_Data_READY = 2;
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// statement_Data is null only before the first page arrives, so that case creates
				// and attaches the adapter; later pages are appended to the same list and the
				// adapter is reloaded.
				if (null == statement_Data) {
					statement_Data = statementData.getStatementData();
					mAdapter = new StatementListAdapter(getActivity(), statement_Data, R.layout.zhengce_source_list_item,
									new int[] { R.id.xiaobiaoti, R.id.xiaoneirong, R.id.xiaoshijian }, true);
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
	StringBuffer buffUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_gonggao, null);
		this.view=view;
		
		initData();
		findViewById();
		initView();
		return view;
	}

	protected void findViewById() {
		statementListView = (XListView) view.findViewById(R.id.gonggao);
		statementListView.setDividerHeight(0);
		progressWin = new ProgressDialog(getActivity());
	}

	private void initData() {
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url = "http://www.logistics.example/MobileAPI/SearchInformationList?"+ "page=" + page + "&pagesize=" + pageSize + "&type=" + type;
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
		// While the previous fetch is still pending or running, the request is ignored and only
		// the pull indicator is reset, so the page counter never skips ahead of the data.
		if (statementData != null && statementData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// Example: after the first load page is 1, so this makes page 2 and a url ending
		// page=2&pagesize=10&type=8.
		page++;
		url = "http://www.logistics.example/MobileAPI/SearchInformationList?" + "page="
						+ page + "&pagesize=" + pageSize + "&type=" + type;
		getZxzc(url);
		onLoad();
	}

	protected void initView() {
		statementListView.setPullLoadEnable(true);
		statementListView.setPullRefreshEnable(false);
		statementListView.setXListViewListener(this);
		statementListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// The tapped position is reduced by one before indexing statement_Data, and the
				// entry is passed as a Serializable under the key statement.
				bundle.putSerializable("statement", (Serializable) statement_Data.get(position-1));
				openActivity(ZxzcActivity.class, bundle);
			}
		});
	}

	/**
	 * Starts pClass with the bundle as extras; a null bundle starts it with no extras.
	 */
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(getActivity(), pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	/**
	 * Same as the class variant, but the target is resolved by an intent action string.
	 */
	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

}
