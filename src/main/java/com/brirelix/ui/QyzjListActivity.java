/*
 * A fragment that lists logistics parks of level 1 from the LogisticsParkList endpoint, ten per
 * page. onCreateView fetches the first page with Task_GetGvzs. mHandler builds the adapter on the
 * first result and appends later pages. onLoadMore requests the next page only after the previous
 * task has FINISHED. Tapping a row passes that park object as a Serializable extra to
 * SjwlyqActivity through the local openActivity helper.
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
import com.brirelix.adapter.GvzListAdapter;
import com.brirelix.entity.Gvzs;
import com.brirelix.task.Task_GetGvzs;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class QyzjListActivity extends Fragment implements XListView.IXListViewListener {
	private View view;
	private Task_GetGvzs gvzData;
	private XListView gvzListView;
	private GvzListAdapter mAdapter;
	private ProgressDialog progressWin;// 进度条
	private List<Gvzs> gvz_Data;
	private Button btn_back;
	StringBuffer buffUrl;// url
	// 分页相关数据
	private int pageSize = 10;
	private int type = 1;
	private int page = 1;
	private String areaIdStr2 = "";
	/**
	 * Starts as page=1&pageSize=10&level=1 with areas and keys sent empty; only page changes
	 * later.
	 */
	private String url = "http://www.wuliu.example/MobileAPI/LogisticsParkList?page="
			+ page + "&pageSize=" + pageSize + "&level=" + type + "&areas=&keys=";

	private final int MSG_Data_READY = 2;

	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_Data_READY:
				// gvz_Data is null only before the first page, so this branch runs once and ties
				// the adapter to that list object.
				if (gvz_Data == null) {// 刚初始化时，创建Adapter
					gvz_Data = gvzData.getGvzData();
					mAdapter = new GvzListAdapter(getActivity(),
							gvz_Data,
							R.layout.gvz_source_list_item, new int[] {
							R.id.list_goods_image, R.id.gongsimingcheng,
							R.id.mu, R.id.geshu, R.id.xianzhimianji, R.id.keruzhuqiye, R.id.dizhi}, true);
					gvzListView.setAdapter(mAdapter);
				} else {// 下滑时加载数据
					// Each later page is added into the list the adapter already holds, then
					// reloaded and redrawn.
					gvz_Data.addAll(gvzData.getGvzData());
					mAdapter.reloadData(gvz_Data);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_sjwlyq, null);
		// Starts the fetch before the views are found; the result is handled on the main thread
		// after onCreateView returns, by which time gvzListView is set.
		initData();
		findViewById();// 初始化组件
		initView();// 初始化视图
		return view;
	}

	// 初始化控件

	private void findViewById() {
		gvzListView = (XListView) view.findViewById(R.id.sjwlyq);
		gvzListView.setDividerHeight(0);// 设置分割线
		progressWin = new ProgressDialog(getActivity());
	}

	private void initData() {
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url = "http://www.wuliu.example/MobileAPI/LogisticsParkList?page="
				+ page + "&pageSize=" + pageSize + "&level=" + type + "&areas=&keys=";;
		getZxzc(url); // 获取详细信息数据
	}

	/**
	 * 获取网络数据
	 * 
	 * @param url
	 *            抓取URL
	 */
	private void getZxzc(String url) {// 抓数据
		gvzData = new Task_GetGvzs(mHandler, getActivity(), url);
		gvzData.execute();// 开始执行自定义的AsyntTask
	}

	// 刷新数据
	public void onRefresh() {
	}

	/**
	 * 加载数据完成
	 */
	private void onLoad() {
		gvzListView.stopRefresh();
		gvzListView.stopLoadMore();
		// 当前时间
		Date d = new Date();
		gvzListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// 上一页尚未返回时不再请求
		if (gvzData != null && gvzData.getStatus() != AsyncTask.Status.FINISHED) {
			// Ends the footer animation even though no new page is requested.
			onLoad();
			return;
		}
		// Moving from page 1 to 2 rebuilds the url as page=2&pageSize=10&level=1.
		page++;
		url = "http://www.wuliu.example/MobileAPI/LogisticsParkList?page="
				+ page + "&pageSize=" + pageSize + "&level=" + type + "&areas=&keys=";
		getZxzc(url);
		// The footer is stopped right after the task starts, before its data arrives.
		onLoad();
	}

	protected void initView() {
		gvzListView.setPullLoadEnable(true);
		gvzListView.setPullRefreshEnable(false);
		gvzListView.setXListViewListener(this);
		// 列表点击监听
		gvzListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				Bundle bundle = new Bundle();
				// The position is shifted down by one, so position 1 sends gvz_Data index 0 under
				// the key "gvz".
				bundle.putSerializable("gvz", (Serializable) gvz_Data.get(position - 1));
				openActivity(SjwlyqActivity.class, bundle);
			}
		});
	}
	/**
	 * Builds an explicit Intent for the given class from the hosting activity, and adds the
	 * bundle's extras only when a bundle is given.
	 */
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(getActivity(), pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	/**
	 * Same as above, but targets an action string instead of a class; a null bundle adds no
	 * extras.
	 */
	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

}
