/*
 * Submits a request to a URL in the background and turns the parsed MessageType reply into a
 * Handler message. A true state sends message 1. A false state sends message 2 with the server's
 * text under the key message. A null reply, including the offline case, sends nothing. A
 * cancelable progress dialog covers the request while the network is available.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.entity.MessageType;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

public class Task_PublishedSources extends
		AsyncTask<String, MessageType, MessageType> {
	private Handler mHandler;
	private Context mContext;
	private ProgressDialog dialog;

	private String url;

	public Task_PublishedSources(Context context, Handler mHandler, String url) {
		System.out.println(url);

		this.mHandler = mHandler;
		this.mContext = context;
		this.url = url;
	}

	@Override
	protected void onPostExecute(MessageType result) {
		super.onPostExecute(result);
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		if (result != null) {
			// getState decides between the success message 1 and the failure message 2.
			if (result.getState()) {
				mHandler.sendEmptyMessage(1);
			} else {
				// 失败时把服务器的说明带给界面（各界面读 "message"）
				Message msg = mHandler.obtainMessage(2);
				msg.getData().putString("message", result.getMessage());
				mHandler.sendMessage(msg);
			}
		}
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
	protected MessageType doInBackground(String... params) {
		boolean nets = NetworkUtils.isNetworkAvailable(BaseApplication
				.getContext());
		if (!nets) {
			return null;
		}
		System.out.println(url);
		String result = HttpTools.getData(url);
		System.out.println(result);
		// The reply body is mapped into a MessageType by the app's JSON helper; its result decides
		// which message onPostExecute sends.
		return JSON.getObject(result, MessageType.class);

	}
}
