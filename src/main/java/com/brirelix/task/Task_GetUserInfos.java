/*
 * Fetches user records in the background and, once they are parsed, sends message 2 to the
 * caller's Handler. The flow matches the statement task: the progress dialog appears only while
 * the network is up, and the URL chooses single-object or array parsing. The caller reads
 * getUserInfoData after the message arrives. Unlike the statement task, this one does not strip
 * null from the URL.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brirelix.BaseApplication;
import com.brirelix.entity.UserInfo;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetUserInfos extends AsyncTask<String, String, List<UserInfo>> {
	private Handler mHandler;
	private Context mContext;
	private String url;
	/**
	 * Returned as is by getUserInfoData; the single-record branch adds to it, while the array
	 * branch replaces it.
	 */
	private List<UserInfo> userInfos = new ArrayList<UserInfo>();
	private ProgressDialog dialog;
	private final int MSG_Data_READY = 2;
	private int message_code = 2;
	private int position = 3;

	public Task_GetUserInfos(Handler mHandler, Context context, String url) {
		this.mHandler = mHandler;
		mContext = context;
		this.url = url;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		boolean nets = NetworkUtils.isNetworkAvailable(BaseApplication
				.getContext());
		if (!nets) {
			Toast.makeText(BaseApplication.getContext(), "网络连接不可用",
					Toast.LENGTH_SHORT).show();
		} else {
			if (dialog == null) {
				dialog = new ProgressDialog(mContext);
				dialog.setMessage("加载中...");
				dialog.setCancelable(true);
			}
			dialog.show();
		}
	}

	@Override
	protected List<UserInfo> doInBackground(String... params) {
		boolean nets = NetworkUtils.isNetworkAvailable(BaseApplication
				.getContext());
		if (!nets) {
			return null;
		}
		String result = HttpTools.getData(url);
		Log.d("Task_GetUserInfos result:", result);
		// An Identifier= at any index above 0 selects one JSON object; otherwise the body is read
		// as an array.
		if (url.indexOf("Identifier=") > 0) {
			// Any parse exception is ignored, leaving the list empty but non-null, so the handler
			// is still notified.
			try {
                UserInfo userInfo = JSON.parseObject(result,UserInfo.class);
                userInfos.add(userInfo);
			} catch (Exception e) {
			}
		} else {
			userInfos = com.brirelix.utils.JSON.parseArray(result,
					UserInfo.class);
			// A null array result becomes an empty list, so the return stays non-null.
			if (userInfos == null) {
				userInfos = new ArrayList<UserInfo>();
			}
		}

		Log.d("Task_GetUserInfo userInfo:", userInfos.toString());
		return userInfos;
	}

	@Override
	protected void onPostExecute(List<UserInfo> result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Null here means the device was offline when doInBackground ran.
		if (result != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}
	}

	/*
	 * 获取返回数据
	 */
	public List<UserInfo> getUserInfoData() {
		return userInfos;
	}
}
