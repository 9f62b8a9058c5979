/*
 * Fragment that lists terminals from the WlTerminalList endpoint page by page in an XListView.
 * Each fetch runs a Task_GetMdwds that replies through mHandler. The first reply builds the
 * adapter around the returned list and later replies append to it, while onLoadMore advances page
 * and starts the next task.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brirelix.R;
import com.brirelix.adapter.MdwdListAdapter;
import com.brirelix.entity.Mdwds;
import com.brirelix.task.Task_GetMdwds;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

public class MdwdListActivity extends Fragment implements XListView.IXListViewListener{
	private Button btn_back;
	 StringBuffer buffUrl;
	 private View view;
	private ProgressDialog progressWin;
	private int pageSize = 10;
	private int type = 13;
	private int page=1;
	private String areaIdStr2 = "";
	private XListView mdwdListView;
	private String url = "http://www.freight.example/MobileAPI/WlTerminalList?page="+page+"&pageSize="+pageSize+"&keys=&rareaid=&areas=";
	private MdwdListAdapter mAdapter;
	private List<Mdwds> mdwd_Data;
	private Task_GetMdwds mdwdData;
	private final int MSG_Data_READY = 2;
	/**
	 * Replies are handled on the main thread after onCreateView returns, so mdwdListView is
	 * already found even though the first fetch starts inside initData, before findViewById runs.
	 */
	public  Handler mHandler = new Handler(){
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch(msg.what){
				case MSG_Data_READY:
					
					// A null list means this is the first reply since the view was created, so a
					// new adapter is built; otherwise the new page is appended and the adapter is
					// reloaded.
					if (mdwd_Data == null) {
						mdwd_Data = mdwdData.getMdwdData();						
						mAdapter = new MdwdListAdapter(getActivity(), mdwd_Data, R.layout.mdwd_source_list_item,
								new int[] {R.id.shangdianmingcheng,R.id.wangdianleixing,R.id.suoshudiqu,R.id.fuwufanwei,R.id.lianxiren,R.id.dianhua,R.id.dizhi,R.id.boda},true);						
						mdwdListView.setAdapter(mAdapter);
					} else {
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
	 @Override
	 public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
	 
	     View view = inflater.inflate(R.layout.activity_alliance_litte,null);
	     this.view=view;
	     // Resetting the list and page makes a recreated view start again from page 1 with a fresh
	     // adapter instead of appending to rows from the old view.
	     mdwd_Data = null;
	     page = 1;
	     initData();
	     findViewById();
	     initView();
	     return view;
	 }
	private void findViewById() {
		mdwdListView = (XListView)view.findViewById(R.id.alliance_litte);
		progressWin = new ProgressDialog(getActivity());
	}

	private void initData() {
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url = "http://www.freight.example/MobileAPI/WlTerminalList?page="+page+"&pageSize="
				+pageSize+"&keys=&rareaid=&areas=";
		getZxzc(url);				
	}

	private void getZxzc(String url) {
		mdwdData = new Task_GetMdwds(mHandler, getActivity(), url);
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
		// While the previous task is still running, page stays the same and only the footer
		// animation is stopped, so each page is requested once.
		if (mdwdData != null && mdwdData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page++;
		url = "http://www.freight.example/MobileAPI/WlTerminalList?page="+page+"&pageSize="
				+pageSize+"&keys=&rareaid=&areas=";
		getZxzc(url);	
		onLoad();	
	}

	protected void initView() {
       mdwdListView.setPullLoadEnable(true);
       mdwdListView.setPullRefreshEnable(false);
       mdwdListView.setXListViewListener(this);	
	}

}
