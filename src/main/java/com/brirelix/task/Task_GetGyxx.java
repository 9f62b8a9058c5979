/*
 * Fetches ShouCangs records on a background thread and hands them back through a Handler message
 * plus a getter. onPreExecute shows a progress dialog, or a toast if the network is down.
 * doInBackground downloads the body and parses it into the shoucangs field, as one object or as an
 * array. onPostExecute closes the dialog and posts code 2 when the result is non-null. Callers
 * should read getShouCangData only after that message, because the field is written on the worker
 * thread.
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
import com.brirelix.entity.ShouCangs;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetGyxx extends AsyncTask<String, String, List<ShouCangs>> {
    private Context mContext;
    private String url;

    private ProgressDialog dialog;
    /**
     * Result holder read by getShouCangData. It starts as an empty list and is either appended to
     * once or replaced by the array parser.
     */
    private List<ShouCangs> shoucangs = new ArrayList<ShouCangs>();

    private int message_code = 2;
    private int position = 3;
    /**
     * Code the Handler receives when data is ready.
     */
    private final int MSG_Data_READY = 2;

    public Task_GetGyxx(Handler handler, Context mContext, String url) {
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
            // Built lazily on the only onPreExecute this task can have, and cancellable so the
            // user may close it early.
            if (dialog == null) {
                dialog = new ProgressDialog(mContext);
                dialog.setMessage("加载中...");
                dialog.setCancelable(true);
            }
            dialog.show();
        }
    }

    @Override
    protected List<ShouCangs> doInBackground(String... params) {
        // Null here means no network. onPostExecute then sends nothing, so the caller gets no
        // message at all in that case.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            return null;
        } else {
            // 发送请求
            String gyxxStr = HttpTools.getData(url);

            Log.d("Task_GetGyxx result:", gyxxStr);

            if (url.indexOf("Identifier=") > 0) {
                try {
                    // Exceptions from parsing are dropped, leaving the list empty and still
                    // non-null.
                    ShouCangs shoucang = JSON.parseObject(gyxxStr, ShouCangs.class);
                    shoucangs.add(shoucang);
                } catch (Exception e) {

                }
            } else {
                shoucangs = com.brirelix.utils.JSON.parseArray(gyxxStr, ShouCangs.class);
                // A null from the array parser is swapped for an empty list, so the toString log
                // below and the getter get a list from this branch.
                if (shoucangs == null) {
                    shoucangs = new ArrayList<ShouCangs>();
                }
            }
            Log.d("Task_GetGyxx shoucang:", shoucangs.toString());

            return shoucangs;
        }
    }

    @Override
    protected void onPostExecute(List<ShouCangs> result) {
        super.onPostExecute(result);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // 发送消息
        if (result != null) {
            // Sent on the main thread, since onPostExecute runs there.
            mHandler.sendEmptyMessage(MSG_Data_READY);
        }
    }

    public List<ShouCangs> getShouCangData() {
        return shoucangs;
    }
}
