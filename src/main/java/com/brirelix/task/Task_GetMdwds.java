/*
 * Fetches Mdwds records from a URL in the background with a progress dialog, then notifies the
 * handler with message 2. A URL containing "Identifier=" after its first character is treated as a
 * single-object response appended to the list. Any other URL is treated as an array that replaces
 * the list. getMdwdData exposes the list once the message has arrived.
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
import com.brirelix.entity.Mdwds;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetMdwds extends AsyncTask<String, String, List<Mdwds>> {

	private List<Mdwds> mdwds = new ArrayList<Mdwds>();
	private final int MSG_Data_READY = 2; // 数据已经读取成功
	private String url;
	private int message_code = 2;
	private int position = 3;
	private ProgressDialog dialog;
	private Handler mHandler;
	private Context mContext;

	public Task_GetMdwds(Handler handler, Context context, String url) {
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
	protected List<Mdwds> doInBackground(String... arg0) {
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
	        return null;
	    }
		String result = HttpTools.getData(url);
		Log.d("Task_GetMdwds result:",result);
		// indexOf must be greater than zero, so "Identifier=" at the very start of the URL selects
		// the array branch.
		if (url.indexOf("Identifier=")>0) {
			try {
				Mdwds mdwd = com.alibaba.fastjson.JSON
						.parseObject(result,Mdwds.class);
				mdwds.add(mdwd);
			} catch (Exception e) {
			}
		} else {
			// The array result is returned as is; when it is null, onPostExecute sends no message
			// and getMdwdData returns null.
			mdwds = com.brirelix.utils.JSON
					.parseArray(result, Mdwds.class);
		}
		return mdwds;
	}

	// onPostExecute()中的result就是return回来的值
	@Override
	protected void onPostExecute(List<Mdwds> mdwds) {
		super.onPostExecute(mdwds);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Null comes either from the no-network check or from a null array parse.
		if (mdwds != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}
	}

	public List<Mdwds> getMdwdData() {
		return mdwds;
	}

}
