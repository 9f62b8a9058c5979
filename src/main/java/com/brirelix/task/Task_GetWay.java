/*
 * Loads a list of Way records and builds a matching list of label strings for display, then sends
 * message 5 to the caller's Handler. The two-argument constructor runs without a dialog; the
 * four-argument one can show a cancelable progress dialog. After the message, the caller reads
 * getLandMark for the records and getLandMarkList for the labels, which begin with a fixed header
 * entry.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.entity.Way;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetWay extends AsyncTask<String, String, List<Way>> {
    private Handler mHandler;
    private ProgressDialog dialog;
    private Context mContext;
    /**
     * Stays false with the two-argument constructor, which also leaves mContext null, so
     * onPreExecute never builds a dialog in that case.
     */
    private boolean isShowDialog;

    private final int MSG_LandMark_LOADLING = 0;
    private final int MSG_LandMark_READY = 5;

    /**
     * Set only by the background parse; it stays null until then, and stays null if the parse
     * yields nothing.
     */
    private List<Way> landmark;
    /**
     * Labels built in doInBackground; setLandMarkList replaces the whole list, and later runs
     * append to whatever list is set.
     */
    private List<String> landmarkList = new ArrayList<String>();
    private String url;

    public Task_GetWay(Handler mHandler, String strUrl) {
        super();
        url = strUrl;
        this.mHandler = mHandler;
    }

    public Task_GetWay(Handler mHandler, String strUrl, boolean isShowDialog,
                                Context context) {
        super();
        url = strUrl;
        this.mHandler = mHandler;
        this.isShowDialog = isShowDialog;
        mContext = context;
    }

    /**
     * @return the landmark
     */
    public List<Way> getLandMark() {
        return landmark;
    }

    /**
     * @return the landmarkList
     */
    public List<String> getLandMarkList() {
        return landmarkList;
    }

    /**
     * @param landmarkList
     *            the landmarkList to set
     */
    public void setLandMarkList(List<String> landmarkList) {
        this.landmarkList = landmarkList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        boolean nets = NetworkUtils.isNetworkAvailable(BaseApplication
                .getContext());
        if (!nets) {
            Toast.makeText(BaseApplication.getContext(), "网络连接不可用",
                    Toast.LENGTH_SHORT).show();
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
    protected List<Way> doInBackground(String... params) {
        boolean nets = NetworkUtils.isNetworkAvailable(BaseApplication
                .getContext());
        if (!nets) {
            return null;
        }
        // Any exception while fetching, parsing or iterating is printed and swallowed, and
        // landmark keeps whatever value it reached.
        try {
            String result = HttpTools.getData(url);

            landmark = JSON.parseArray(result, Way.class);
            // The header goes in first, so index 0 is the header and index i+1 holds the type of
            // the i-th non-null Way.
            landmarkList.add("专线类型");
            for (int i = 0; i < landmark.size(); i++) {
                // Null entries are skipped. For example, [A, null, B] yields the header, A's type
                // and B's type, three labels for three records.
                if (landmark.get(i) != null) {
                    landmarkList.add(landmark.get(i).getLogisticsRailwayType());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return landmark;
    }

    @Override
    protected void onPostExecute(List<Way> result) {
        super.onPostExecute(result);
        // cancel closes the dialog; the isShowDialog check covers tasks built without one.
        if (isShowDialog && dialog != null) {
            dialog.cancel();
        }
        // A null result, from being offline or from a null parse, sends no message.
        if (result != null) {
            Message msg = new Message();
            msg.what = MSG_LandMark_READY;
            mHandler.sendMessage(msg);
        }
    }
}
