/*
 * Loads Jglx records and builds a display list of their type names, with a fixed label at the
 * head. onPreExecute toasts when offline, or shows a dialog if requested. doInBackground fetches
 * and parses the list into category, then appends each non-null entry's getFinaceType into
 * categoryList. onPostExecute cancels the dialog and sends message 4 when category is non-null.
 * The caller then reads getCategory or getCategoryList.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.entity.Jglx;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetJglx extends AsyncTask<String, String, List<Jglx>> {
    private final int MSG_Category_LOADLING = 0;
    /**
     * What the Handler receives on success, so receivers must match 4.
     */
    private final int MSG_Category_READY = 4;
    private Context mContext;
    private String url;
    /**
     * Stays null until parsing succeeds, so getCategory returns null before then or after a failed
     * load.
     */
    private List<Jglx> category;
    private ProgressDialog dialog;
    private boolean isShowDialog;
    /**
     * Filled on the worker thread. Its first element is the label, and entry names follow it.
     */
    private List<String> categoryList = new ArrayList<String>();

    /**
     * This form leaves isShowDialog false and mContext null, so no dialog is shown.
     */
    public Task_GetJglx(Handler handler, String strUrl) {
        url = strUrl;
        mHandler = handler;
    }

    /**
     * With isShowDialog true, context must be able to host a ProgressDialog.
     */
    public Task_GetJglx(Handler handler, String strUrl, boolean isShowDialog, Context context) {
        url = strUrl;
        mHandler = handler;
        this.isShowDialog = isShowDialog;
        mContext = context;
    }

    private Handler mHandler;

    public List<Jglx> getCategory() {
        return category;
    }

    public List<String> getCategoryList() {
        return this.categoryList;
    }

    /**
     * Lets the caller choose the list that doInBackground appends to, so it must be set before
     * execute.
     */
    public void setCategoryList(List<String> list) {
        this.categoryList = list;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //没网络
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
        } else {
            if (isShowDialog) {
                dialog = new ProgressDialog(mContext);
                dialog.setMessage("加载中...");
                dialog.setCancelable(true);
                dialog.show();
            }
        }
    }

    @Override
    protected List<Jglx> doInBackground(String... params) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            return null;
        } else {
            try {
                String result = HttpTools.getData(url);

                // If parsing yields null, size() below throws; the catch prints it and null is
                // returned, so no message is sent.
                category = JSON.parseArray(result, Jglx.class);

                // The label comes first, so names start at index 1. For example, entries A and B
                // give [label, A, B].
                categoryList.add("机构类型");
                for (int i = 0; i < category.size(); i++) {
                    // Null entries are skipped, so after one, indexes in categoryList no longer
                    // line up with category.
                    if (category.get(i) != null) {
                        categoryList.add(category.get(i).getFinaceType());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return category;
    }

    @Override
    protected void onPostExecute(List<Jglx> result) {
        super.onPostExecute(result);

        // dialog is still null when the offline path ran or no dialog was requested, which this
        // check covers.
        if (isShowDialog && dialog != null) {
            dialog.cancel();
        }

        if (result != null) {
            // 发送消息
            Message msg = new Message();
            msg.what = MSG_Category_READY;
            mHandler.sendMessage(msg);
        }
    }
}
