/*
 * Retrieves a list of Ways from a caller-supplied address without blocking the UI thread, then
 * posts message 0 to the caller's Handler. The flow runs in order: onPreExecute checks
 * connectivity and shows a dialog, doInBackground calls HttpTools.getData and then
 * JSON.parseArray, and onPostExecute dismisses the dialog. The parsed list is also kept in
 * dataList.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.entity.Ways;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.List;

/**
 * 网络：  按地址查询 Ways 列表
 */
public class Task_SearchWays extends AsyncTask<String, List<Ways>, List<Ways>> {

    // 数据地址
    private  String url;

    private Handler mHandler;
    private Context mContext;
    private List<Ways> dataList;

    // 模态对话框
    private ProgressDialog dialog;

    /**
     * 构造器
     */
    public Task_SearchWays(Context context, Handler mHandler, String url) {
        this.mHandler = mHandler;
        this.mContext = context;
        // The url is fixed per instance, and doInBackground ignores its own arguments.
        this.url=url;
    }

    @Override
    protected void onPostExecute(List<Ways> result) {
        super.onPostExecute(result);
        // The dialog is absent if onPreExecute saw no network, so both null and showing state are
        // checked.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The message is sent only for a non-null list, so an offline run stays silent toward the
        // Handler.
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
    protected List<Ways> doInBackground(String... arg0) {
        List<Ways> contacts = null;
        // The check is repeated on the worker thread because connectivity can drop between the UI
        // callback and the request.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {

        } else {
            String result = HttpTools.getData(url);
            dataList = JSON.parseArray(result, Ways.class);
            contacts = dataList;
        }
        return contacts;
    }
}
