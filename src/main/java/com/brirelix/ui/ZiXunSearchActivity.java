/*
 * An activity that shows paged search results for a keyword passed in the "address2" extra.
 * onCreate binds the views, wires the list and back button, then calls initData, which encodes the
 * keyword and starts the first Task_GetStatements fetch. mHandler builds the adapter on the first
 * result, or shows a placeholder image when that result is empty, and appends later pages. Tapping
 * a row opens ZxzcActivity with that item; tapping the search banner opens SearchZiXunActivity and
 * closes this screen.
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
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.StatementListAdapter;
import com.brirelix.entity.Statements;
import com.brirelix.task.Task_GetStatements;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ZiXunSearchActivity extends BaseActivity implements XListView.IXListViewListener{
	private Button btn_back;
	private View view;
	private XListView statementListView;
	private List<Statements> statement_Data;
	private StatementListAdapter mAdapter;
	private ProgressDialog progressWin;
	private TextView title;
	private Task_GetStatements statementData;
	private int pageSize = 10;
	private int page  =1;
	private String areaIdStr2="";
	StringBuffer buffUrl ;
	private ImageView zanwujieguo;
	/**
	 * At construction areaIdStr2 is still empty, so this initial URL has an empty keys value;
	 * initData rebuilds it with the real keyword.
	 */
	private String url = "http://www.logistics.example/MobileAPI/SearchInformationList?page=" + page + "&pagesize="+ pageSize+"&keys="+ areaIdStr2 ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wuliuzonghesousuo);
		// This prints the initializer URL, not the one initData fetches.
		System.out.println(url);
		findViewById();
		initView();
		initData();
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openActivity(SearchZiXunActivity.class, null);
					// Finishing after the search screen opens keeps the old results off the back
					// stack.
					finish();
					}
				});
		
	}
	@Override
	protected void findViewById() {
		statementListView = (XListView)findViewById(R.id.wuliu);
		statementListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
        btn_back = (Button) findViewById(R.id.head_left);
        zanwujieguo =(ImageView)findViewById(R.id.zanwujieguo_iv);
	}

	private void initData() {
		// Uri.encode percent-escapes the keyword so spaces or '&' cannot break the query string;
		// onLoadMore reuses the encoded value for every later page.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		url =  "http://www.logistics.example/MobileAPI/SearchInformationList?page=" + page + "&pagesize="+ pageSize+"&keys="+ areaIdStr2 ;
	    getZxzc(url);
		}
	
	private void getZxzc(String url) {
		statementData = new Task_GetStatements(mHandler, this, url);
		statementData.execute();
	}
	
	private final int MSG_Data_READY = 2;
	 
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// Only the first result is checked for zero items: in that case the list is hidden
				// and the zanwujieguo placeholder is shown. An empty later page just appends
				// nothing.
				if (statement_Data == null) {
					statement_Data = statementData.getStatementData();
					mAdapter = new StatementListAdapter(ZiXunSearchActivity.this,statement_Data, R.layout.zhengce_source_list_item, 
							new int[] { R.id.xiaobiaoti, R.id.xiaoneirong,R.id.xiaoshijian },true);
					statementListView.setAdapter(mAdapter);
					if(statement_Data.size()==0){
						statementListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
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
		// An unfinished task means a page is still loading, so only the footer is stopped and page
		// is not advanced, which avoids skipping a page.
		if (statementData != null && statementData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// After the first load page is 1, so the first pull requests page=2&pagesize=10 with the
		// same encoded keys.
		page++;
		url =  "http://www.logistics.example/MobileAPI/SearchInformationList?page=" + page + "&pagesize="+ pageSize+"&keys="+ areaIdStr2 ;
		getZxzc(url);
		onLoad();
	}
	@Override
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
				// maps to element 0.
				bundle.putSerializable("statement", (Serializable) statement_Data.get(position - 1));
				openActivity(ZxzcActivity.class, bundle);
			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;

				default:
					break;
				}
			}
		});
		
	
	}
	
	@Override
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		// Builds an explicit intent for the class and attaches extras only when a bundle is given,
		// so passing null opens the screen with no extras.
		Intent intent = new Intent(this, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
	
	@Override
	protected void openActivity(String pAction, Bundle pBundle) {
		// The action-string variant builds an implicit intent; extras are handled the same way.
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
	
}
