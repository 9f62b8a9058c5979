/*
 * Loads user records from a caller-given URL. It GETs the URL after stripping "null" text, then
 * parses either a single UserInfo or an array of them into userInfos. When a list is returned it
 * sends MSG_Data_READY (2). Callers read the records through getUserInfoData afterwards.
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

public class Task_GetAlliances extends AsyncTask<String, String, List<UserInfo>> {
	private ProgressDialog dialog;
	private Handler mHandler;
	private Context mContext;
	/**
	 * Starts empty so a failed single-record parse still returns a non-null list.
	 */
	private List<UserInfo> userInfos = new ArrayList<UserInfo>();

	private String url;
	private int message_code = 2;
	private final int MSG_Data_READY = 2;
	private int position = 3;

	public Task_GetAlliances(Handler hand, Context context, String url) {
		this.mHandler = hand;
		this.mContext = context;
		this.url = url;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 检查网络是否可用
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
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
		// 检查网络是否可用
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			return null;
		} else {
			// replaceAll removes every "null" substring, so "...?Identifier=null&x=1" becomes
			// "...?Identifier=&x=1"; the cleaned URL is kept for both the request and the branch
			// test below.
			url = url.replaceAll("null", "");
			String result = HttpTools.getData(url);
			Log.d("Task_GetGood url:", url);
			Log.d("Task_GetUserInfo result:", result);
			// indexOf > 0 picks single-record mode when "Identifier=" appears anywhere past the
			// first character. That object is appended to the list, and a parse failure is
			// swallowed, leaving the list unchanged.
			if (url.indexOf("Identifier=") > 0) {
				try {
					UserInfo userInfo = JSON.parseObject(result, UserInfo.class);
					userInfos.add(userInfo);
				} catch (Exception e) {
				}
			} else {
				// In list mode the list is replaced outright by the parsed array rather than
				// appended to.
				userInfos = com.brirelix.utils.JSON.parseArray(result, UserInfo.class);
			}
			return userInfos;
		}
	}

	@Override
	protected void onPostExecute(List<UserInfo> result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// result is the userInfos object itself. A single-record parse that failed still yields an
		// empty, non-null list, so message 2 is sent anyway.
		if (result != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}
	}

	/**
	 * 获取全部的用户数据
	 * 
	 * @return
	 */
	public List<UserInfo> getUserInfoData() {
		return userInfos;
	}

}
