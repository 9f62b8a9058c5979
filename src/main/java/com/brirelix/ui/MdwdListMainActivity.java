/*
 * Shows a paged list of outlet records fetched from a web API, either unfiltered or filtered by
 * two URI-encoded intent extras. onCreate picks which request to send first. Each Task_GetMdwds
 * reply reaches mHandler, which builds the adapter on the first reply and appends rows on later
 * ones. Pulling up to load more increments page and fetches the next page with the same filters. A
 * broadcast with action "刷新列表" only redraws the current adapter; the receiver is registered in
 * onCreate and removed in onDestroy.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.MdwdListAdapter;
import com.brirelix.entity.Mdwds;
import com.brirelix.task.Task_GetMdwds;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

/**
 * 网点列表页面
 */
public class MdwdListMainActivity extends BaseActivity implements XListView.IXListViewListener {

	private ProgressDialog progressWin;
	private TextView title;
	private Button btn_back;
	private int type = 13;
	/**
	 * page is one-based and is advanced only by onLoadMore; pageSize is sent unchanged with every
	 * request.
	 */
	private int pageSize = 10, page = 1;
	private XListView mdwdListView;
	private View view;
	// 适配器
	private MdwdListAdapter mAdapter;

	private List<Mdwds> mdwd_Data;
	private String areaIdStr2 = "";
	private String vnameIdStr = "";
	private Task_GetMdwds mdwdData;
	private ImageView zanwujieguo;


	/**
	 * Built once at construction with page 1 and empty filters, and used as is only on the isOne
	 * path in onCreate; the string does not follow later changes to page or the filters, so every
	 * later request rebuilds it.
	 */
	private String url = "http://www.logistics-portal.example/MobileAPI/WlTerminalList?page=" + page + "&pageSize=" + pageSize + "&keys="
			+ areaIdStr2 + "&areaname=" + vnameIdStr;
	StringBuffer buffUrl;

	private final int MSG_Data_READY = 2;

	/**
	 * 异步操作更新界面
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// The first reply creates the adapter; after that a non-null mdwd_Data marks each
			// reply as a further page to append.
			case MSG_Data_READY:
				if (mdwd_Data == null) {
					mdwd_Data = mdwdData.getMdwdData();
					mAdapter = new MdwdListAdapter(MdwdListMainActivity.this, mdwd_Data,
							R.layout.mdwd_source_list_item, new int[] { R.id.shangdianmingcheng,
									R.id.wangdianleixing, R.id.suoshudiqu, R.id.fuwufanwei, R.id.lianxiren,
									R.id.dianhua, R.id.dizhi, R.id.boda }, true);
					
					mdwdListView.setAdapter(mAdapter);
					// An empty first page hides the list and shows the no-result image instead; an
					// empty later page appends nothing.
					if(mdwd_Data.size()==0){
					    mdwdListView.setVisibility(View.GONE);
					    zanwujieguo.setVisibility(View.VISIBLE);
					    
					}
				} else {
					// mdwdData is the task that produced this reply, because the wrapper handler
					// in getZxzc sets it before delegating here.
					mdwd_Data.addAll(mdwdData.getMdwdData());
					mAdapter.reloadData(mdwd_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;

			}
		}
	};
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() { 
        
        @Override 
        public void onReceive(Context context, Intent intent) { 
                    // Only redraws rows already held by the adapter; no new request is made.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
        } 
	}; 
	@Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isOne is a one-shot flag cleared here, so only this entry uses the unfiltered url and
		// later entries read the filter extras.
		if (IndexActivity.isOne) {
			IndexActivity.isOne = false;
			getZxzc(url);
		} else {
			initData();
		}
		setContentView(R.layout.activity_mdwdlistmain);
		IntentFilter intentFilter = new IntentFilter("刷新列表"); 
        registerReceiver(broadcastReceiver, intentFilter); 
        System.out.println(url);
        findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                // The search screen replaces this one instead of stacking on top of it.
                openActivity(SearchMdwdActivity.class);
                 finish();
            }
        });
		findViewById();
		initView();
	}

	/**
	 * 锁定控件
	 */
	protected void findViewById() {
		mdwdListView = (XListView) this.findViewById(R.id.alliance_litte);
		mdwdListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) this.findViewById(R.id.head_left);
		zanwujieguo = (ImageView)findViewById(R.id.zanwujieguo_iv);
	}
	private void initData() {
		// Both extras are URI-encoded so they can sit in the query string; for example, a space
		// becomes %20.
		areaIdStr2 = Uri.encode(this.getIntent().getStringExtra("address2"));
		vnameIdStr = Uri.encode(this.getIntent().getStringExtra("jigousuozaidi"));
		url = "http://www.logistics-portal.example/MobileAPI/WlTerminalList?page=" + page + "&pageSize=" + pageSize + "&keys="
				+ areaIdStr2 + "&areaname=" + vnameIdStr;
		getZxzc(url);
	}

	/**
	 * 获取网点数据，并转化为Mdwds
	 * 
	 * @param url
	 */
	private void getZxzc(String url) {
		// A new task is made per request. Each reply is handed to the handler together with
		// the task that produced it.
		final Task_GetMdwds[] task = new Task_GetMdwds[1];
		// The one-element array lets the anonymous handler refer to a task that is assigned only
		// after the handler is built.
		task[0] = new Task_GetMdwds(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				mdwdData = task[0];
				mHandler.handleMessage(msg);
			}
		}, this, url);
		// mdwdData also points at the newest task straight away, before that task's reply arrives.
		mdwdData = task[0];
		mdwdData.execute();
	}

	@Override
	public void onRefresh() {
	}

	private void onLoad() {
		mdwdListView.stopRefresh();
		mdwdListView.stopLoadMore();
		Date d = new Date();
		mdwdListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// Example: the first pull after the initial load requests page=2 with pageSize=10 and the
		// same keys and areaname values.
		page++;
		url = "http://www.logistics-portal.example/MobileAPI/WlTerminalList?page=" + page + "&pageSize=" + pageSize + "&keys="
				+ areaIdStr2 + "&areaname=" + vnameIdStr;
		getZxzc(url);
		// Runs right after the request is started, so the footer stops loading before the reply
		// arrives; the new rows appear later through mHandler.
		onLoad();
	}

	/**
	 * 初始化listview详情
	 */
	protected void initView() {
		mdwdListView.setPullLoadEnable(true);
		// Only load-more is enabled, and onRefresh is left empty.
		mdwdListView.setPullRefreshEnable(false);
		mdwdListView.setXListViewListener(this);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int key = v.getId();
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

}
