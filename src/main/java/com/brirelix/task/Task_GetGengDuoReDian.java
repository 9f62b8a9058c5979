/*
 * Loads recommendation records from the given URL as an AsyncTask: a loading dialog first, then
 * the HTTP call and parsing in the background, then the dialog is dismissed and the handler gets
 * what 2. Callers read the records through getTuiJianData after that message.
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
import com.brirelix.entity.TuiJian;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetGengDuoReDian extends AsyncTask<String, String, List<TuiJian>> {
	private Handler mHandler;
	private Context mContext;
	private ProgressDialog dialog;
	private String url;
	private List<TuiJian> statements = new ArrayList<TuiJian>();
	private int message_code = 2;
	private int position = 3;

	private final int MSG_Data_READY = 2;

	public Task_GetGengDuoReDian(Handler mHandler, Context context, String url) {
		this.mHandler = mHandler;
		this.mContext = context;
		this.url = url;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Without a network only a toast appears, and the null returned below means no message is
		// sent.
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
	protected List<TuiJian> doInBackground(String... params) {
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			return null;
		} else {
			TuiJian statement;
			// 如果IDENTIFIER为空，那么替换掉，查询全部
			url = url.replaceAll("null", "");
			// The Identifier= test below runs on the changed URL, so a URL ending in
			// Identifier=null becomes Identifier= and still takes the single-object branch.
			String result = "";
			result = HttpTools.getData(url);
			Log.d("Task_GetGengDuoReDian url:", url);
			Log.d("Task_GetGengDuoReDian result:", result);
			if (url.indexOf("Identifier=") > 0) {
				try {
					// A parse failure is swallowed and leaves the list empty but non-null, so the
					// ready message is still sent.
					statement = JSON.parseObject(result, TuiJian.class);
					statements.add(statement);
				} catch (Exception e) {
				}
			} else {
				// If parseArray returns null, the task returns null and onPostExecute sends no
				// message.
				statements = com.brirelix.utils.JSON.parseArray(result, TuiJian.class);
			}
			return statements;
		}
	}

	@Override
	protected void onPostExecute(List<TuiJian> result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		if (result != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}
	}

	/**
	 * After the task completes, this holds whichever list doInBackground produced; in the array
	 * branch, the parsed list replaces the field.
	 */
	public List<TuiJian> getTuiJianData() {
		return this.statements;
	}
}
