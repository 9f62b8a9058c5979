/*
 * Sends a delete request to mUrl with HttpTools.postData and parses the reply with Gson into
 * DeleteMessage. A state of "true" sends what 1 and a success toast. Any other state sends what 2,
 * with the server text under bundle key "message". Parse or lookup failures are only logged, and
 * the Handler receives nothing.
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
import com.brirelix.entity.Contact;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.List;

public class Task_Delete extends AsyncTask<String, String, String> {

	protected ProgressDialog dialog;
	protected Context mContext;
	protected Handler mHandler;

	/**
	 * Not assigned in this class; getDataList returns it unchanged.
	 */
	protected List<Contact> dataList;
	protected String mUrl;

	public Task_Delete(Context context, Handler handler, String url) {
		this.mHandler = handler;
		this.mContext = context;
		mUrl = url;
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
	protected String doInBackground(String... params) {
		// 检查网络是否可用
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			return null;
		} else {
			// The whole request, including any parameters, travels in mUrl; arguments passed to
			// execute are ignored.
			String result = HttpTools.postData(mUrl);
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

			try {
				Gson gson = new Gson();
				DeleteMessage message = gson.fromJson(result, DeleteMessage.class);
				// Only the exact lowercase text "true" counts as success. A reply without state
				// leaves getState null, so equals throws and the catch below logs it without
				// sending any message.
				if (message.getState().equals("true")) {
					Message msg = new Message();
					msg.what = 1;
					mHandler.sendMessage(msg);
					Toast.makeText(mContext, "删除成功", 1000).show();
				} else {
					Message msg = new Message();
					msg.what = 2;
					Bundle m = new Bundle();
					// The server's message may be null if the reply lacks it; the receiver gets
					// that null from the bundle.
					m.putString("message", message.getMessage());
					msg.setData(m);
					mHandler.sendMessage(msg);
				}
			} catch (Exception e) {
				// The inner try guards the logging call itself, for example when the caught
				// exception carries no message text.
				try {
					Log.e("Json转换异常", e.getMessage());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}

	}

	public List<Contact> getDataList() {
		return dataList;
	}

	/**
	 * Serves only as the Gson target for the reply. Gson fills fields by their exact names, so the
	 * JSON needs the keys "state" and "Message" with that capitalization.
	 */
	public class DeleteMessage extends BaseEntity {
		private String state = null;
		private String Message = null;

		public DeleteMessage() {

		}

		public DeleteMessage(String state, String message) {
			this.state = state;
			this.Message = message;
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
			this.Message = message;
		}
	}
}
