/*
 * Fetches a list of Wlsbs records and notifies the caller's Handler with a configurable message
 * code and a position value carried in the message Bundle. This lets one handler tell several
 * loads apart. The caller reads getWlsbData after the message arrives. The three-argument
 * constructor keeps the defaults of code 2 and position 3.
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

import com.brirelix.BaseApplication;
import com.brirelix.entity.Wlsbs;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetWlsbs extends AsyncTask<String, String, List<Wlsbs>> {
	private Handler mHandler;
	private Context mContext;
	private String url;
	private List<Wlsbs> wlsbs = new ArrayList<Wlsbs>();
	private ProgressDialog dialog;
	private final int MSG_Data_READY = 2;
	/**
	 * Default what value sent on success; the five- and six-argument constructors override it.
	 */
	private int message_code = 2;
	/**
	 * Sent back under the Bundle key position so the handler can tell which request finished; it
	 * defaults to 3.
	 */
	private int position = 3;
	private boolean flag;

	public Task_GetWlsbs(Handler mHandler, Context context, String url) {
		this.mHandler = mHandler;
		mContext = context;
		this.url = url;
	}

	/**
	 * Passes a custom message code and position, for example code 7 with position 0 for a list's
	 * first slot.
	 */
	public Task_GetWlsbs(Handler mHandler, Context context, String strUrl,
			int message_code, int position) {
		super();
		this.url = strUrl;
		this.mHandler = mHandler;
		this.mContext = context;
		this.message_code = message_code;
		this.position = position;
	}

	public Task_GetWlsbs(Handler mHandler, Context context, String strUrl,
			int message_code, int position, boolean flag) {
		super();
		this.url = strUrl;
		this.mHandler = mHandler;
		this.mContext = context;
		this.message_code = message_code;
		this.position = position;
		this.flag = flag;
	}

	/**
	 * @return the wlsb
	 */
	public List<Wlsbs> getWlsbData() {
		return wlsbs;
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
	protected List<Wlsbs> doInBackground(String... params) {
		boolean nets = NetworkUtils.isNetworkAvailable(BaseApplication
				.getContext());
		if (!nets) {
			return null;
		}
		// A failed fetch or parse is printed and skipped, leaving wlsbs at its previous value,
		// initially an empty list, so the message is still sent.
		try {
			url = url.replaceAll("null", "");
			String result = HttpTools.getData(url);
			Log.d("Task_GetWlsbs url:", url);

			// A null parse result with no exception sets wlsbs to null, and then no message is
			// sent.
			wlsbs = JSON.parseArray(result, Wlsbs.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return wlsbs;
	}

	@Override
	protected void onPostExecute(List<Wlsbs> result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// The message carries message_code as what and the position in its data Bundle.
		if (result != null) {
			Message msg = new Message();
			msg.what = message_code;
			Bundle bundle = new Bundle();
			bundle.putInt("position", position);
			msg.setData(bundle);
			mHandler.sendMessage(msg);
		}
	}
}
