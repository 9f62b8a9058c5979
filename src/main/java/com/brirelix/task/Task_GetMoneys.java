/*
 * Retrieves Moneys records from a URL on a worker thread, showing a progress dialog while the
 * network is available, and sends message 2 to the handler when a list results. URLs containing
 * "Identifier=" after the first character are parsed as a single object added to the existing
 * list. All other URLs are parsed as an array that replaces it. getMoneyData returns whichever
 * list the background step left behind.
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
import com.brirelix.entity.Moneys;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetMoneys  extends AsyncTask<String, String, List<Moneys>> {

	private List<Moneys> moneys = new ArrayList<Moneys>();;

	private final int MSG_Data_READY = 2; // 数据已经读取成功
	private String url;
	private int message_code = 2;
	private int position = 3;
	private ProgressDialog dialog;
	private Handler mHandler;
	private Context mContext;

	public Task_GetMoneys(Handler handler, Context context, String url) {
		this.mHandler = handler;
		this.mContext = context;
		this.url = url;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
	        Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
	    }else{
	    	// 显示进度条
			if(dialog==null){
				dialog = new ProgressDialog(mContext);
				dialog.setMessage("加载中...");
				dialog.setCancelable(true);
			}
			dialog.show();
	    }
	}

	@Override
	protected List<Moneys> doInBackground(String... arg0) {
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
	        return null;
	    }
		String result = HttpTools.getData(url);
		Log.d("Task_GetMoney result:",result);
		// A match at index 0 does not count, so such a URL is parsed as an array.
		if (url.indexOf("Identifier=")>0) {
			try {
				Moneys money = com.alibaba.fastjson.JSON
						.parseObject(result,Moneys.class);
				moneys.add(money);
			} catch (Exception e) {
			}
		} else {
			// No null guard here: a null parse result is returned directly and suppresses the
			// ready message.
			moneys = com.brirelix.utils.JSON
					.parseArray(result, Moneys.class);
		}
		return moneys;
	}

	// onPostExecute()中的result就是return回来的值
	@Override
	protected void onPostExecute(List<Moneys> moneys) {
		super.onPostExecute(moneys);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Only a non-null list triggers the handler; an empty list still does.
		if (moneys != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}
	}

	public List<Moneys> getMoneyData() {
		return moneys;
	}
}
