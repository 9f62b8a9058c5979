/*
 * Posts a registration request in the background and reports the server's reply to the caller's
 * Handler. doInBackground returns the raw response of a POST to the URL, or null when offline or
 * on an error. onPostExecute parses the reply into the inner RegisterMessage with Gson. A state of
 * true sends message 1; any other state sends message 2 with the server's text under the key
 * message. A parse failure is only logged, so nothing reaches the handler in that case.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brirelix.BaseApplication;
import com.brirelix.entity.BaseEntity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

/**
 * 注册时提交数据
 */
public class Task_Register extends AsyncTask<String, String, String> {
	private Handler mHandler;
	private Context mContext;
	private ProgressDialog dialog;
	private String sUrl;

	public Task_Register(Context context, Handler handler, final int what,
			String surl) {
		this.sUrl = surl;
		this.mHandler = handler;
		this.mContext = context;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		if (result != null) {
			try {
				Gson gson = new Gson();
				RegisterMessage message = gson.fromJson(result,
						RegisterMessage.class);
				// The state is compared as the string true; if it is null, the resulting exception
				// falls through to the catch below and no message is sent.
				if (message.getState().equals("true")) {
					Message msg = new Message();
					msg.what = 1;
					mHandler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 2;
					// The handler reads the failure text from this Bundle key.
					Bundle m = new Bundle();
					m.putString("message", message.getMessage());
					msg.setData(m);
					mHandler.sendMessage(msg);
				}
			} catch (Exception e) {
				// The nested try keeps logging from throwing out of onPostExecute.
				try {
					Log.e("Json转换异常", e.getMessage());
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
			// The registration URL carries the credentials, so it is not printed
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
				dialog.setMessage("注册中...");
				dialog.setCancelable(true);
			}
			dialog.show();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		boolean nets = NetworkUtils.isNetworkAvailable(BaseApplication
				.getContext());
		// Offline, the method skips the request and returns null, so onPostExecute sends nothing.
		if (nets) {
			try {
				return HttpTools.postData(sUrl);
			} catch (Exception e) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				Toast.makeText(mContext, "注册失败" + e.getMessage(), 5000).show();
			}
		}
		return null;
	}

	/**
	 * Reply shape read by Gson; the fields state and Message take their JSON keys from the field
	 * names under Gson's default naming.
	 */
	public class RegisterMessage extends BaseEntity {
		private String state = null;
		/**
		 * The capital M matches the JSON key Message; renaming the field changes which key Gson
		 * reads.
		 */
		private String Message = null;

		public RegisterMessage() {

		}

		public RegisterMessage(String state, String message) {
			this.state = state;
			Message = message;
		}

		public String getState() {
			return state;
		}

		public void setState(String state) {
			this.state = state;
		}

		public String getMessage() {
			return Message;
		}

		public void setMessage(String message) {
			Message = message;
		}
	}
}
