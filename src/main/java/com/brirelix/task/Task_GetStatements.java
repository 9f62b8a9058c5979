/*
 * Downloads statement records in the background and tells the caller through its Handler when they
 * are ready. onPreExecute shows a cancelable progress dialog only while the network is up.
 * doInBackground strips the URL, fetches it and parses either one object or an array, depending on
 * the URL. onPostExecute closes the dialog and sends message 2 for any non-null list, after which
 * the caller reads getStatementData, the same field the worker thread filled.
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
import com.brirelix.entity.Statements;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetStatements extends AsyncTask<String, String, List<Statements>> {
	private Handler mHandler;
	private Context mContext;
	private String url;
	/**
	 * Filled on the worker thread; the single-object branch appends to this initial list instead
	 * of replacing it.
	 */
	private List<Statements> statements = new ArrayList<Statements>();
	private ProgressDialog dialog;
	private final int MSG_Data_READY = 2;
	private int message_code = 2;
	private int position = 3;

	public Task_GetStatements(Handler mHandler, Context context, String url) {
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
	protected List<Statements> doInBackground(String... params) {
		boolean nets = NetworkUtils.isNetworkAvailable(BaseApplication
				.getContext());
		if (!nets) {
			return null;
		}
		// Removes every occurrence of the substring null, so a query such as a=null&b=1 becomes
		// a=&b=1 before the request.
		url = url.replaceAll("null", "");
		String result = HttpTools.getData(url);
		Log.d("Task_GetStatement url:", url);
		Log.d("Task_GetStatement result:", result);

		// Identifier= found after position 0 marks a single-record request; any other URL is
		// parsed as a JSON array.
		if (url.indexOf("Identifier=") > 0) {
			try {
				Statements statement = JSON.parseObject(result,Statements.class);
				// A parse failure is swallowed, so the list stays as it was and is still returned
				// and announced.
				statements.add(statement);

			} catch (Exception e) {
			}
		} else {
			statements = com.brirelix.utils.JSON.parseArray(result,
					Statements.class);
			// Swapping a null parse result for an empty list keeps the return non-null, so the
			// handler is told even when nothing came back.
			if (statements == null) {
				statements = new ArrayList<Statements>();
			}
		}

		Log.d("Task_GetStatement statement:", statements.toString());
		return statements;
	}

	@Override
	protected void onPostExecute(List<Statements> result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// doInBackground returns null only on the offline path, so then no message is sent.
		if (result != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}
	}

	/**
	 * 获取返回数据
	 * */
	public List<Statements> getStatementData() {
		return statements;
	}
}
