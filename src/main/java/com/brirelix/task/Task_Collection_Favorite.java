/*
 * Fetches goods favorites by GETting mUrl and parsing a JSON array of God into dataList.
 * onPostExecute then either shows a busy toast or sends message 5. No onPreExecute is defined
 * here, so this task shows no progress dialog and no offline toast of its own.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.brirelix.BaseApplication;
import com.brirelix.entity.God;
import com.brirelix.utils.CommonTools;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.List;

/**
 * 获取货源收藏的任务
 * 
 */
public class Task_Collection_Favorite extends AsyncTask<String, String, String> {

	protected ProgressDialog dialog;
	protected Context mContext;
	protected Handler mHandler;

	protected List<God> dataList;
	protected String mUrl;

	public Task_Collection_Favorite(Context context, Handler handler, String url) {
		this.mHandler = handler;
		this.mContext = context;
		mUrl = url;
	}

	@Override
	protected String doInBackground(String... params) {
		// 检查网络是否可用
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			return null;
		} else {
			String result = HttpTools.getData(mUrl);
			dataList = JSON.parseArray(result, God.class);
			return result;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// This class never creates a dialog, so only one assigned from elsewhere, such as by a
		// subclass, is dismissed.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (result != null) {
			if (dataList == null) {
				// A reply that does not parse into a list gives a busy notice, and the Handler
				// hears nothing.
				CommonTools.showShortToast(mContext, "服务器繁忙");
			} else {
				// What 5 differs from the 0 used by Task_Collection, so a Handler receiving both
				// can tell them apart.
				mHandler.sendEmptyMessage(5);
			}
		}
	}

	public List<God> getDataList() {
		return dataList;
	}

}
