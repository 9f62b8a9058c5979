/*
 * Downloads a JSON array from the constructor's URL and parses it into a list of GoodsMasters on a
 * worker thread, with a cancelable progress dialog shown in the meantime. Connectivity is checked
 * on the UI thread before the work and again on the worker thread. Completion with a non-null list
 * is signalled to the Handler as an empty message with what 0.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.entity.GoodsMasters;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.List;

public class Task_SearchHzzys extends AsyncTask<String, List<GoodsMasters>, List<GoodsMasters> >
{
    private Handler mHandler;
	private Context mContext;
	private ProgressDialog dialog;
	private String url;
	private List<GoodsMasters> dataList;

    public Task_SearchHzzys(Context context, Handler handler, String url)
    {
        this.mHandler = handler;
        mContext = context;
        this.url = url;
    }

    @Override
    protected void onPostExecute(List<GoodsMasters> result) {
        super.onPostExecute(result);
		if (dialog != null) {

			if (dialog.isShowing())
				dialog.dismiss();
		}

        // The message has what 0 and no payload; a null result from the offline path sends
        // nothing.
        if (result != null) {
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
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
    protected List<GoodsMasters> doInBackground(String... arg0)
    {
        // The list starts as null and stays null when there is no network, which onPostExecute
        // reads as nothing to report.
        List<GoodsMasters> msg = null;
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            msg = null;
        }else{
        	String jsonStr = HttpTools.getData(url);
        	dataList = JSON.parseArray(jsonStr, GoodsMasters.class);
            msg = dataList;
        }
        return msg;
    }
}
