/*
 * Downloads a JSON array from the constructor's address and parses it into Moneys objects off the
 * main thread. It then signals the caller's Handler with message 0. onPreExecute shows a
 * cancelable progress dialog only when the network is up. doInBackground checks the network again,
 * fetches the text and parses it. onPostExecute closes the dialog and sends the message. The
 * message carries no payload.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.entity.Moneys;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.List;

/**
 * 网络：  按地址查询 Moneys 列表
 */
public class Task_SearchMoneys extends AsyncTask<String, List<Moneys>, List<Moneys>> {

    // 数据地址
    private  String url;

    private Handler mHandler;
    private Context mContext;
    private List<Moneys> dataList;

    // 模态对话框
    private ProgressDialog dialog;

    /**
     * 构造器
     */
    public Task_SearchMoneys(Context context, Handler mHandler,String url) {
        this.mHandler = mHandler;
        this.mContext = context;
        this.url=url;
    }

    @Override
    protected void onPostExecute(List<Moneys> result) {
        super.onPostExecute(result);
        // The dialog stays null when onPreExecute found no network, so it is checked before
        // dismissing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Only a non-null list sends message 0, so when no connection was found the Handler
        // receives nothing.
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
    protected List<Moneys> doInBackground(String... arg0) {
        List<Moneys> contacts = null;
        // Connectivity is checked again on the worker thread because it may have changed since
        // onPreExecute. If it is down, the request is skipped and contacts stays null.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {

        } else {
            String result = HttpTools.getData(url);
            dataList = JSON.parseArray(result, Moneys.class);
            contacts = dataList;
        }
        return contacts;
    }
}
