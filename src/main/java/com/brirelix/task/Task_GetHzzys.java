/*
 * Downloads GoodsMasters entries off the main thread and reports back through a Handler.
 * onPreExecute shows a progress dialog when online, or a toast when offline. doInBackground
 * fetches the body with HttpTools and parses it into goodsMasters, as a single object or as an
 * array. onPostExecute closes the dialog and sends code 2 for a non-null result. The caller then
 * pulls the list with getGoodsMasterData.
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
import com.brirelix.entity.GoodsMasters;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetHzzys extends AsyncTask<String, String, List<GoodsMasters>> {
    private Context mContext;
    private String url;

    private ProgressDialog dialog;
    /**
     * Parsed entries returned by getGoodsMasterData. It starts empty; the single-object path
     * appends to it, and the array path replaces it with the parser's list.
     */
    private List<GoodsMasters> goodsMasters = new ArrayList<GoodsMasters>();

    private int message_code = 2;
    private int position = 3;
    /**
     * Message code the Handler must check for.
     */
    private final int MSG_Data_READY = 2;

    public Task_GetHzzys(Handler handler, Context mContext, String url) {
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
            // Built once and cancellable, so a user may close it before the download ends.
            if (dialog == null) {
                dialog = new ProgressDialog(mContext);
                dialog.setMessage("加载中...");
                dialog.setCancelable(true);
            }
            dialog.show();
        }
    }

    @Override
    protected List<GoodsMasters> doInBackground(String... params) {
        // Offline at the worker stage means a null result and no Handler message.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            return null;
        } else {
            // 发送请求
            String hzgymasterStr = HttpTools.getData(url);

            Log.d("Task_GetHzzys result:", hzgymasterStr);

            // The presence of "Identifier=" after index 0 means one object comes back; any other
            // URL is read as a JSON array.
            if (url.indexOf("Identifier=") > 0) {
                try {
                    // A parse error is swallowed. The list then stays empty, yet the non-null
                    // result still triggers the message.
                    GoodsMasters goodsMaster = JSON.parseObject(hzgymasterStr, GoodsMasters.class);
                    goodsMasters.add(goodsMaster);
                } catch (Exception e) {

                }
            } else {
                // The field takes whatever list the array parser returns, and that list is what
                // the getter hands out.
                goodsMasters = com.brirelix.utils.JSON.parseArray(hzgymasterStr, GoodsMasters.class);
            }

            return goodsMasters;
        }
    }

    @Override
    protected void onPostExecute(List<GoodsMasters> result) {
        super.onPostExecute(result);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // 发送消息
        if (result != null) {
            // Carries only the code 2; the entries are fetched through getGoodsMasterData.
            mHandler.sendEmptyMessage(MSG_Data_READY);
        }
    }

    public List<GoodsMasters> getGoodsMasterData() {
        return goodsMasters;
    }
}
