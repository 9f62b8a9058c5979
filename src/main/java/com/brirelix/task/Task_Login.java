/*
 * Logs a user in by requesting a URL that carries the credentials and parsing the reply as a
 * UserInfo. On success it sends message 0 with the UserInfo stored as a Serializable under the key
 * userInfo. On a null result it shows a toast instead and sends nothing. The progress dialog
 * appears only while the network is up and is dismissed before the result is checked.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brirelix.BaseApplication;
import com.brirelix.entity.UserInfo;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

public class Task_Login extends AsyncTask<String, String, UserInfo> {
	private Handler mHandler;
	private Context mContext;
	private String sUrl;
	private int what;
	/**
	 * Set from the parse on the worker thread and returned as the task result.
	 */
	private UserInfo userInfo;
	private ProgressDialog dialog;

	public Task_Login(Context context, Handler handler, final int what,
			String surl) {
		this.sUrl = surl;
		this.what = what;
		this.mHandler = handler;
		this.mContext = context;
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
				dialog.setMessage("登录中...");
				dialog.setCancelable(true);
			}
			dialog.show();
		}
	}

	@Override
	protected UserInfo doInBackground(String... params) {
		boolean nets = NetworkUtils.isNetworkAvailable(BaseApplication
				.getContext());
		if (!nets) {
			return null;
		}
		// The login URL carries the credentials, so it is not printed
		String sResult = HttpTools.getData(sUrl);
		try {
			// A parse exception is ignored, so userInfo keeps its previous value, initially null.
			userInfo = JSON.parseObject(sResult,UserInfo.class);
		} catch (Exception e) {
		}
		return userInfo;
	}

	@Override
	protected void onPostExecute(UserInfo result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Null covers three cases: being offline, a failed parse, and a parse that yields null.
		if (result == null) {
			Toast.makeText(mContext, "密码错误，请重新输入", 1000).show();
		} else if (userInfo == null) {
			Toast.makeText(mContext, "登录失败", 1000).show();
		} else {
			try {
				Bundle bundle = new Bundle();
				// The handler reads the logged-in user back from this Bundle key, so UserInfo must
				// be Serializable.
				bundle.putSerializable("userInfo", result);

				Message msg = new Message();
				msg.setData(bundle);
				// The handler always receives a success as what 0.
				msg.what = 0;

				mHandler.sendMessage(msg);

			} catch (Exception e) {
				Toast.makeText(mContext, "登录失败", 1000).show();
			}
		}
	}
}
