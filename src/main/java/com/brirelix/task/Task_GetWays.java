/*
 * Fetches Ways records in the background and sends message 2 to the caller's Handler when a
 * non-null list comes back. The caller then reads getWayData. The URL first loses every null
 * substring, then decides between single-object and array parsing. Unlike the sibling tasks, no
 * toast is shown when the network is down; the dialog is simply skipped.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.brirelix.BaseApplication;
import com.brirelix.entity.Ways;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetWays extends AsyncTask<String, String, List<Ways>> {
	private Handler mHandler;
	private Context mContext;
	private String url;
	private List<Ways> ways = new ArrayList<Ways>();
	private ProgressDialog dialog;
	private final int MSG_Data_READY = 2;
	private int message_code = 2;
	private int position = 3;

	public Task_GetWays(Handler mHandler, Context context, String url) {
		this.mHandler = mHandler;
		mContext = context;
		this.url = url;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		boolean nets = NetworkUtils.isNetworkAvailable(BaseApplication
				.getContext());
		// Offline means no dialog and no toast; doInBackground then returns null and nothing is
		// sent.
		if (nets) {
			if (dialog == null) {
				dialog = new ProgressDialog(mContext);
				dialog.setMessage("加载中...");
				dialog.setCancelable(true);
			}
			dialog.show();
		}
	}

	@Override
	protected List<Ways> doInBackground(String... params) {
		boolean nets = NetworkUtils.isNetworkAvailable(BaseApplication
				.getContext());
		if (!nets) {
			return null;
		}
		// Each null substring is removed, e.g. id=null&x=2 becomes id=&x=2.
		url = url.replaceAll("null", "");
		String result = HttpTools.getData(url);
		Log.d("Task_GetGood url:", url);
		Log.d("Task_GetWay result:", result);
		// An Identifier= after position 0 means one object is added to the initial list; a parse
		// error is ignored and that list is still returned.
		if (url.indexOf("Identifier=") > 0) {
			try {
                Ways way = JSON.parseObject(result,Ways.class);
                ways.add(way);
			} catch (Exception e) {
			}
		} else {
			// No empty-list fallback here: a null parse result makes ways null, so getWayData
			// returns null and no message is sent.
			ways = com.brirelix.utils.JSON.parseArray(result,
                    Ways.class);
		}
		return ways;
	}

	@Override
	protected void onPostExecute(List<Ways> result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (result != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}
	}

	/**
	 * 获取返回数据
	 * */
	public List<Ways> getWayData() {
		return ways;
	}
}
