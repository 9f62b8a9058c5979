/*
 * Loads Matchs records from a URL on a worker thread, shows a progress dialog while the network is
 * up, and sends message 2 to the handler on completion. The URL decides the shape of the response.
 * If it contains "Identifier=" past its first character, the body is read as one object and
 * appended to the list; otherwise it is read as an array that replaces the list. The caller reads
 * the result through getMatchData after the message arrives.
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
import com.brirelix.entity.Matchs;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetMatchs extends AsyncTask<String, String, List<Matchs>> {
	private List<Matchs> matchs = new ArrayList<Matchs>();

	private final int MSG_Data_READY = 2; // 数据已经读取成功
	private String url;
	private int message_code = 2;
	private int position = 3;
	private ProgressDialog dialog;
	private Handler mHandler;
	private Context mContext;

	public Task_GetMatchs(Handler handler, Context context, String url) {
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
	protected List<Matchs> doInBackground(String... arg0) {
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
	        return null;
	    }
		String result = HttpTools.getData(url);
		Log.d("Task_GetMatch result:",result);
		// Uses indexOf greater than zero, so a URL that begins exactly with "Identifier=" takes
		// the array branch instead.
		if (url.indexOf("Identifier=")>0) {
			try {
				Matchs match = com.alibaba.fastjson.JSON
						.parseObject(result,Matchs.class);
				matchs.add(match);
			} catch (Exception e) {
			}
		} else {
			matchs = com.brirelix.utils.JSON
					.parseArray(result, Matchs.class);
			// Turns a null array result into an empty list, so the toString log below and
			// getMatchData never see null and the ready message is still sent.
			if (matchs == null) {
				matchs = new ArrayList<Matchs>();
			}
		}
		Log.d("Task_GetMatch match:",matchs.toString());
		return matchs;
	}

	// onPostExecute()中的result就是return回来的值
	@Override
	protected void onPostExecute(List<Matchs> matchs) {
		super.onPostExecute(matchs);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Null only comes from the no-network check at the start of doInBackground.
		if (matchs != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}
	}

	public List<Matchs> getMatchData() {
		return matchs;
	}

}
