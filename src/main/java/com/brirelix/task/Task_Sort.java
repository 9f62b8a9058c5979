/*
 * Fetches a JSON array of Contact records from mUrl and exposes the parsed list through
 * getDataList. Unlike the list-returning tasks, doInBackground returns the raw response text and
 * stores the parsed list in dataList. This lets onPostExecute tell a skipped request (null text)
 * from a reply that did not parse into a list. The caller reads getDataList after message 0
 * arrives, since dataList is written on the worker thread.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.entity.Contact;
import com.brirelix.utils.CommonTools;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.List;

/**
 * 排序
 */
public class Task_Sort extends AsyncTask<String, String, String> {

    /**
     * The fields are protected, so subclasses can read the handler, context, URL, parsed list and
     * dialog.
     */
    protected Handler mHandler;

    protected Context mContext;

    protected String mUrl;

    protected List<Contact> dataList;

    // 模态对话框
    protected ProgressDialog dialog;

    /**
     * 构造器
     */
    public Task_Sort(Context context, Handler mHandler, String mUrl) {
        this.mHandler = mHandler;
        this.mContext = context;
        this.mUrl = mUrl;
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
    protected String doInBackground(String... arg0) {
        String result = null;
        // When offline, result stays null and dataList is left untouched.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
        } else {
            result = HttpTools.getData(mUrl);
            dataList = JSON.parseArray(result, Contact.class);
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // There are three outcomes. Null text sends nothing. Text that parsed to a null list shows
        // the server-busy toast. Otherwise message 0 is sent.
        if (result != null) {
            if (dataList == null) {
                CommonTools.showShortToast(mContext, "服务器繁忙");
            } else {
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Returns null until a doInBackground run has parsed a response into a list.
     */
    public List<Contact> getDataList() {
        return dataList;
    }
}
