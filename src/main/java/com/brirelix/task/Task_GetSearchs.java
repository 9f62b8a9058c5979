/*
 * Loads Searchs records from a URL on a worker thread, shows a progress dialog when the network is
 * available, and sends message 2 to the handler when a list results. A URL containing
 * "Identifier=" past its first character is read as one object appended to the list. Any other URL
 * is read as an array that replaces the list, with null turned into an empty list. The caller
 * reads the result through getSearchData after the message arrives.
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
import com.brirelix.entity.Searchs;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetSearchs extends AsyncTask<String, String, List<Searchs>> {
	private List<Searchs> searchs = new ArrayList<Searchs>();

	private final int MSG_Data_READY = 2; // 数据已经读取成功
	private String url;
	private int message_code = 2;
	private int position = 3;
	private ProgressDialog dialog;
	private Handler mHandler;
	private Context mContext;

	public Task_GetSearchs(Handler handler, Context context, String url) {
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
	protected List<Searchs> doInBackground(String... arg0) {
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
	        return null;
	    }
		String result = HttpTools.getData(url);
		Log.d("Task_GetSearch result:",result);
		// indexOf greater than zero excludes a match at position 0, which therefore takes the
		// array branch.
		if (url.indexOf("Identifier=")>0) {
			try {
				Searchs search = com.alibaba.fastjson.JSON
						.parseObject(result,Searchs.class);
				searchs.add(search);
			} catch (Exception e) {
			}
		} else {
			searchs = com.brirelix.utils.JSON
					.parseArray(result, Searchs.class);
			// Keeps the list non-null so the log below does not throw, getSearchData never returns
			// null on this path, and the handler is still notified.
			if (searchs == null) {
				searchs = new ArrayList<Searchs>();
			}
		}
		Log.d("Task_GetSearch search:",searchs.toString());
		return searchs;
	}

	// onPostExecute()中的result就是return回来的值
	@Override
	protected void onPostExecute(List<Searchs> searchs) {
		super.onPostExecute(searchs);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Null comes only from the early no-network return, which skips the message.
		if (searchs != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}
	}

	public List<Searchs> getSearchData() {
		return searchs;
	}

}
