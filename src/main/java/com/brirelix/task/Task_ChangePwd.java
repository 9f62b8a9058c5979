/*
 * Sends a password-change request as a GET to a URL the caller builds. The raw server reply goes
 * to the Handler inside a Bundle. A progress dialog is shown before the request when the network
 * is up, and dismissed afterwards.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

/**
 * 修改密码
 */
public class Task_ChangePwd extends AsyncTask<String, String, String> {
	private String url = "";
	private Handler mHandler;
	private ProgressDialog dialog;
	private Context mContext;

	public Task_ChangePwd(String url, Context context, Handler mHandler) {
		this.url = url;
		this.mContext = context;
		this.mHandler = mHandler;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 检查网络是否可用
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
		} else {
			// The dialog is built at most once per task instance; it is shown only when the
			// network check passes.
			if (dialog == null) {
				dialog = new ProgressDialog(mContext);
				dialog.setMessage("加载中...");
				dialog.setCancelable(true);
			}
			dialog.show();
		}
	}

	@Override
	protected String doInBackground(String... params) {

		// 检查网络是否可用
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			// Null suppresses the Handler message, so when offline the caller gets only the toast
			// from onPreExecute.
			return null;
		} else {
			String result = HttpTools.getData(url);
			return result;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (result != null) {
			// The message keeps what 0; the receiver reads the reply text from bundle key "result"
			// and must parse it itself.
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			msg.setData(bundle);
			mHandler.sendMessage(msg);
		}
	}
}
