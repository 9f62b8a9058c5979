/*
 * Lists logistics parks page by page in an XListView. Each page is fetched with Task_GetGvzs from
 * a request URL built from page, pageSize and level. The first result creates the GvzListAdapter,
 * and each load-more result appends to the same list. Tapping a row opens SjwlyqActivity with that
 * record serialized under "gvz".
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.Intent;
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

public class SjwlyqListActivity extends Fragment implements XListView.IXListViewListener{
	StringBuffer buffUrl;
	private XListView gvzListView;  	//物流园区列表
	private Task_GetGvzs gvzData;		//获取物流园区列表的任务
	private GvzListAdapter mAdapter; 
	private Button btn_back;
	private List<Gvzs> gvz_Data;
	private final int MSG_Data_READY = 2;
    private View view ;
	private ProgressDialog progressWin;
	private int pageSize = 10;//每页显示条数
	/**
	 * Sent as the level query parameter.
	 */
	private int type = 2;//园区级别


	/**
	 * Starts at 1 and is advanced only by onLoadMore.
	 */
	private int page = 1;//显示第几页数据
	private String areaIdStr2 = "";
		/**
		 * The fields it reads are declared above it, so their initial values are already set here;
		 * initData rebuilds it anyway.
		 */
		private String url ="http://www.logisticsapp.example/MobileAPI/LogisticsParkList?page=" + page
			+ "&pageSize=" + pageSize + "&level=" + type + "&areas=&keys=";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_sjwlyq, null);
		this.view=view;
        initData();
		findViewById();
		initView();
		return view;
	}
	private void findViewById() {
		gvzListView = (XListView) view.findViewById(R.id.sjwlyq);
		gvzListView.setDividerHeight(0);
		
		progressWin = new ProgressDialog(getActivity());
		
	}
	
	private void initData() {
		areaIdStr2=getActivity().getIntent().getStringExtra("address2");
		url ="http://www.logisticsapp.example/MobileAPI/LogisticsParkList?page=" + page
		+ "&pageSize=" + pageSize + "&level=" + type + "&areas=&keys=";
		getZxzc(url);
	}
	
	private void getZxzc(String url) {
		// Each task reports through its own handler, so the data read is that task's.
		final Task_GetGvzs[] task = new Task_GetGvzs[1];
		// The one-element array lets the anonymous handler refer to the task created in this same
		// expression. Before delegating, it points gvzData at the sending task, so a newer fetch
		// that replaced gvzData does not change which data is read.
		task[0] = new Task_GetGvzs(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				gvzData = task[0];
				mHandler.handleMessage(msg);
			}
		}, getActivity(), url);
		gvzData = task[0];
		gvzData.execute();
	}

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_Data_READY:
				// The first page builds the adapter around gvz_Data. Later pages are appended to
				// that list and the adapter is reloaded, so rows accumulate across pages.
				if (gvz_Data == null) {
					gvz_Data = gvzData.getGvzData();
					mAdapter = new GvzListAdapter(getActivity(), gvz_Data,
							R.layout.gvz_source_list_item,
							new int[] { R.id.list_goods_image,R.id.gongsimingcheng,
							R.id.mu,R.id.geshu,R.id.xianzhimianji,R.id.keruzhuqiye,R.id.dizhi}, true);
					gvzListView.setAdapter(mAdapter);
				} else {
					gvz_Data.addAll(gvzData.getGvzData());
					mAdapter.reloadData(gvz_Data);
					mAdapter.notifyDataSetChanged();
				}

				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Left empty because initView disables pull-to-refresh.
	 */
	@Override
	public void onRefresh() {
	};
	

	/**
	 * Stops both the header and footer indicators and stamps the current time as the refresh time.
	 */
	private void onLoad() {
		gvzListView.stopRefresh();
		gvzListView.stopLoadMore();
		Date d = new Date();
		gvzListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
				// Advances the page and starts the fetch. onLoad runs right after the fetch
				// starts, so the footer indicator stops before the new rows arrive.
				page++;
				url ="http://www.logisticsapp.example/MobileAPI/LogisticsParkList?page=" + page
				+ "&pageSize=" + pageSize + "&level=" + type + "&areas=&keys=";
				getZxzc(url);
				onLoad();
	}
	
	
	protected void initView() {
		gvzListView.setPullLoadEnable(true);
		gvzListView.setPullRefreshEnable(false);
		gvzListView.setXListViewListener(this);

		gvzListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// The row position is reduced by one before indexing gvz_Data, so position 1 maps
				// to the first record.
				bundle.putSerializable("gvz",  (Serializable) gvz_Data.get(position-1));
				openActivity(SjwlyqActivity.class, bundle);
			}
		});
	}
	
	/**
	 * 带参打开Activity
	 * 
	 * @param pClass
	 * @param pBundle
	 */
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(getActivity(), pClass);
		// A null bundle opens the target with no extras.
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
	
	/**
	 * 通过Action打开Activity
	 * 
	 * @param pAction
	 * @param pBundle
	 */
	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

}
