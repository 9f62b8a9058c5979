/*
 * Shows a paged list of statements loaded by Task_GetStatements, 10 per page, with
 * pull-to-load-more and no pull-to-refresh. Each task posts MSG_Data_READY to mHandler. The first
 * result creates the adapter, and later results are appended. statementData always points at the
 * most recent task. onLoadMore checks it so a new page is not requested while one is still
 * loading. Tapping a row opens ZxzcActivity with that statement.
 */
package com.brirelix.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.StatementListAdapter;
import com.brirelix.config.Constants;
import com.brirelix.entity.Statements;
import com.brirelix.task.Task_GetStatements;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

/**
 * 物流协会：唐山市物流协会的资讯（type=4），每页10条，上拉加载，点击打开 ZxzcActivity
 */
public class WLXHActivity extends BaseActivity implements XListView.IXListViewListener {
	private Button btn_back;
	private XListView statementListView;
	private TextView zanwu;
	private List<Statements> statement_Data;
	private StatementListAdapter mAdapter;
	/**
	 * The most recent task; the handler reads its result and onLoadMore checks its status.
	 */
	private Task_GetStatements statementData;
	private int pageSize = 10;
	/**
	 * 1-based page number, incremented before each load-more request.
	 */
	private int page = 1;
	private final int MSG_Data_READY = 2;

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != MSG_Data_READY) {
				return;
			}
			// A null list marks the first response. It creates the adapter, and the empty-state
			// label is shown only for an empty first page.
			if (statement_Data == null) {
				statement_Data = statementData.getStatementData();
				mAdapter = new StatementListAdapter(WLXHActivity.this, statement_Data, R.layout.zhengce_source_list_item,
						new int[] { R.id.xiaobiaoti, R.id.xiaoneirong, R.id.xiaoshijian }, true);
				statementListView.setAdapter(mAdapter);
				if (statement_Data.size() == 0) {
					statementListView.setVisibility(View.GONE);
					zanwu.setVisibility(View.VISIBLE);
				}
			} else {
				// Later pages are appended to the same list and pushed back into the adapter.
				statement_Data.addAll(statementData.getStatementData());
				mAdapter.reloadData(statement_Data);
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wlxh);
		findViewById();
		initView();
		getData();
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		statementListView = (XListView) findViewById(R.id.wlxh_list);
		zanwu = (TextView) findViewById(R.id.wlxh_zanwu);
	}

	private void getData() {
		statementData = new Task_GetStatements(mHandler, this, Constants.WULIUHUIYI_URL + "&page=" + page + "&pagesize=" + pageSize);
		statementData.execute();
	}

	@Override
	protected void initView() {
		statementListView.setDividerHeight(0);
		statementListView.setPullLoadEnable(true);
		statementListView.setPullRefreshEnable(false);
		statementListView.setXListViewListener(this);
		statementListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				// 第0行是列表头
				Bundle bundle = new Bundle();
				// Because of that header row, list position 1 is statement_Data index 0.
				bundle.putSerializable("statement", statement_Data.get(position - 1));
				openActivity(ZxzcActivity.class, bundle);
			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// While the previous task has not finished, page is not advanced and only the footer is
		// reset, so a page is never requested twice at once.
		if (statementData != null && statementData.getStatus() != AsyncTask.Status.FINISHED) {
			statementListView.stopRefresh();
			statementListView.stopLoadMore();
			statementListView.setRefreshTime(new Date().toString());
			return;
		}
		// The page is bumped first, e.g. the first load-more after the initial load asks for
		// page=2.
		page++;
		getData();
		// The footer is stopped right away rather than when the data arrives.
		statementListView.stopRefresh();
		statementListView.stopLoadMore();
		statementListView.setRefreshTime(new Date().toString());
	}
}
