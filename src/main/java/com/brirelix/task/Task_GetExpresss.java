/*
 * Fetches express records from the constructor's URL through the AsyncTask flow: a loading dialog
 * on the UI thread, the HTTP call and JSON parsing in the background, then the dialog is dismissed
 * and the handler gets what 2. Callers read the records through getExpressData after that message.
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
import com.brirelix.entity.Expresss;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetExpresss extends AsyncTask<String, String, List<Expresss>> {
	private Handler mHandler;
	private Context mContext;
	private ProgressDialog dialog;
	private String url;
	private List<Expresss> expresss = new ArrayList<Expresss>();
	private int message_code = 2;
	private int position = 3;
	

	private final int MSG_Data_READY = 2;

	public Task_GetExpresss(Handler mHandler, Context context,String url) {
		this.mHandler = mHandler;
		this.mContext = context;
		this.url = url;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// With no network, only a toast is shown; doInBackground checks again and returns null, so
		// onPostExecute sends nothing.
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
		}else{
			if (dialog == null) {
				dialog = new ProgressDialog(mContext);
				dialog.setMessage("加载中...");
				dialog.setCancelable(true);
			}
			dialog.show();
		}

	}

	@Override
	protected List<Expresss> doInBackground(String... params) {
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			return null;
		} else {
			Expresss express;
			String result = "";
			result = HttpTools.getData(url);
			Log.d("Task_GetExpress result:", result);
			// A URL containing Identifier= after its first character is treated as a one-record
			// query; any other URL is parsed as an array.
			if (url.indexOf("Identifier=") > 0) {
				try {
					// A parse failure here is swallowed, leaving the list empty but non-null, so
					// the ready message is still sent.
					express = JSON.parseObject(result, Expresss.class);
					expresss.add(express);
				} catch (Exception e) {
				}
			} else {
				expresss = com.brirelix.utils.JSON.parseArray(result, Expresss.class);
				// Replacing a null parse result with an empty list keeps the return non-null, so
				// the handler is notified even when nothing was parsed.
				if (expresss == null) {
					expresss = new ArrayList<Expresss>();
				}
			}
			Log.d("Task_GetExpress express:", expresss.toString());
			return expresss;
		}
	}

	@Override
	protected void onPostExecute(List<Expresss> result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		if (result != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}
	}

	public List<Expresss> getExpressData() {
		return this.expresss;
	}
}
