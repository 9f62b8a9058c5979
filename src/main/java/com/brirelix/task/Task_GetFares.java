/*
 * Downloads fare records from the given URL as an AsyncTask, parses the body as a JSON array with
 * Gson, and sends the handler what 2 once the list is ready. A loading dialog covers the request
 * when the network is up. Callers read the list through getFareData after the message.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.brirelix.BaseApplication;
import com.brirelix.entity.Fares2;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Task_GetFares extends AsyncTask<String, String, List<Fares2>> {
	private Handler mHandler;
	private Context mContext;
	private ProgressDialog dialog;
	private String url;
	private List<Fares2> fares = new ArrayList<Fares2>();
	private int message_code = 2;
	private int position = 3;

	private final int MSG_Data_READY = 2;

	public Task_GetFares(Handler mHandler, Context context, String url) {
		this.mHandler = mHandler;
		this.mContext = context;
		this.url = url;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Without a network no dialog is created, and doInBackground returns null, so no message
		// follows.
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
	protected List<Fares2> doInBackground(String... params) {
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			return null;
		} else {
			// 如果IDENTIFIER为空，那么替换掉，查询全部
			url = url.replaceAll("null", "");
			// The replacement above removes every occurrence of null in the URL before the
			// request; for example, ?Identifier=null becomes ?Identifier=.
			String result = "";
			result = HttpTools.getData(url);
			Log.d("Task_GetGood url:", url);
			Log.d("Task_GetGood result:", result);
			fares = parseUserFromJson(result);
			return fares;
		}
	}

	@Override
	protected void onPostExecute(List<Fares2> result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		// A null result, from no network or from a failed parse, skips the message, so the handler
		// hears nothing in those cases.
		if (result != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}
	}

	public List<Fares2> getFareData() {
		return this.fares;
	}

	// JSON转换
	public List<Fares2> parseUserFromJson(String jsonData) {
		// The anonymous TypeToken subclass keeps the generic List<Fares2> type at run time, so
		// Gson builds Fares2 elements instead of generic maps.
		Type listType = new TypeToken<List<Fares2>>() {
		}.getType();
		Gson gson = new Gson();
		List<Fares2> fares2s;
		try {
			fares2s = gson.fromJson(jsonData, listType);
		} catch (JsonParseException e) {
			// Malformed JSON yields null instead of an exception, and onPostExecute treats null as
			// no data.
			Log.e("Task_GetFares", "parse failed", e);
			fares2s = null;
		}
		return fares2s;
	}
}
