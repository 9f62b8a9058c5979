/*
 * Searches for Cars by fetching a JSON array from the URL passed at construction and parsing it
 * off the main thread, while a cancelable progress dialog is shown. Before the request, every
 * occurrence of the text 不限 is removed from the URL. onPreExecute checks connectivity and prints
 * the URL, doInBackground cleans, downloads and parses, and onPostExecute closes the dialog and
 * notifies the Handler with what 0 for a non-null list.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.entity.Cars;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.List;

public class Task_SearchCars extends AsyncTask<String, List<Cars>, List<Cars> >
{
    private Handler mHandler;
	private Context mContext;
	private ProgressDialog dialog;
	private String url;
	private List<Cars> dataList;

    public Task_SearchCars(Context context, Handler handler, String url)
    {
        this.mHandler = handler;
        mContext = context;
        this.url = url;
    }

    @Override
    protected void onPostExecute(List<Cars> result) {
        super.onPostExecute(result);
		if (dialog != null) {

			if (dialog.isShowing())
				dialog.dismiss();
		}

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

			// This runs before doInBackground rewrites url, so the log shows the unstripped value.
			System.out.println(url + "-----------------");
        }
    }

    @Override
    protected List<Cars> doInBackground(String... arg0)
    {
        List<Cars> msg = null;
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            msg = null;
        }else{
        	//将获取的url截掉不限
        	url = url.replaceAll("不限", "");

        	// url now holds the stripped text, so a query part type=不限 is sent as type=.
        	String jsonStr = HttpTools.getData(url);
        	dataList = JSON.parseArray(jsonStr, Cars.class);
            msg = dataList;
        }
        return msg;
    }
}
