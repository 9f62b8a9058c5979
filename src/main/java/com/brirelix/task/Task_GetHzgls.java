/*
 * Requests Hzgls records in the background and notifies a Handler when they are parsed.
 * onPreExecute puts up a cancellable progress dialog, or shows a toast if offline. doInBackground
 * downloads the body and decodes it either as one object or as an array into the hzgls field.
 * onPostExecute dismisses the dialog and posts code 2 for any non-null result. getHzglData returns
 * that field, so it should be read after the message arrives.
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
import com.brirelix.entity.Hzgls;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetHzgls extends AsyncTask<String, String, List<Hzgls>> {
    private Context mContext;
    private String url;

    private ProgressDialog dialog;
    /**
     * Holds the parsed records. It is empty until doInBackground adds to it or replaces it.
     */
    private List<Hzgls> hzgls = new ArrayList<Hzgls>();
    private int message_code = 2;
    private int position = 3;
    /**
     * Message code 2 that tells the Handler the data is ready.
     */
    private final int MSG_Data_READY = 2;

    public Task_GetHzgls(Handler handler, Context mContext, String url) {
        this.mHandler = handler;
        this.mContext = mContext;
        this.url = url;
    }

    private Handler mHandler;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //没网络
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is made on the single onPreExecute call, because an AsyncTask cannot be
            // executed twice.
            if (dialog == null) {
                dialog = new ProgressDialog(mContext);
                dialog.setMessage("加载中...");
                dialog.setCancelable(true);
            }
            dialog.show();
        }
    }

    @Override
    protected List<Hzgls> doInBackground(String... params) {
        // A null return skips the Handler message in onPostExecute.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            return null;
        } else {
            // 发送请求
            String hzglStr = HttpTools.getData(url);

            Log.d("Task_GetHzgl result:", hzglStr);

            // "Identifier=" past the first character selects single-object parsing; a request
            // without it, or starting with it, is parsed as an array.
            if (url.indexOf("Identifier=") > 0) {
                try {
                    // One decoded object is appended, giving a list of size 1. A thrown exception
                    // is ignored and leaves the list empty.
                    Hzgls shoucang = JSON.parseObject(hzglStr, Hzgls.class);
                    hzgls.add(shoucang);
                } catch (Exception e) {

                }
            } else {
                hzgls = com.brirelix.utils.JSON.parseArray(hzglStr, Hzgls.class);
                // Replaces a null array result with an empty list, so the toString call and
                // getHzglData get a list from this branch.
                if (hzgls == null) {
                    hzgls = new ArrayList<Hzgls>();
                }
            }
            Log.d("Task_GetHzgl hzgls:", hzgls.toString());

            return hzgls;
        }
    }

    @Override
    protected void onPostExecute(List<Hzgls> result) {
        super.onPostExecute(result);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // 发送消息
        if (result != null) {
            // Posted from the main thread once the dialog is gone.
            mHandler.sendEmptyMessage(MSG_Data_READY);
        }
    }

    public List<Hzgls> getHzglData() {
        return hzgls;
    }
}
