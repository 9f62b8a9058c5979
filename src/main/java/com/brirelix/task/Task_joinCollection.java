/*
 * Posts a save request with savetype 2 for one logistics item for the logged-in user, then sends
 * message 4 to the caller's Handler. The constructor builds the query string once. onPreExecute
 * shows a cancelable dialog when the network is available. doInBackground sends the request and
 * keeps the reply in result. onPostExecute dismisses the dialog and notifies the Handler. Callers
 * read the reply via getData after message 4, since the message itself carries nothing.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.ui.LoginActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

/**
* 收藏（savetype=2）
**/
public class Task_joinCollection extends AsyncTask<String, String, String> {

        private Handler mhandle;

        private Context context;

        //联网接口地址

        private String url = "http://www.freight.example/MobileAPI/User_CollectionSave";

        /**
         * Shared between doInBackground, which writes it, and getData, which reads it.
         */
        private String result;


        //模态对话框

        private ProgressDialog dialog;



         public Task_joinCollection(String InfoId, String favoriteType,  Handler mhandle, Context context)  {

           try {
                // The parameters are LogisticsType, LogisticsId, userId and a fixed savetype of 2,
                // appended after the base address. An exception while reading
                // LoginActivity.userInfo skips the whole assignment, so url stays at its base
                // value and only the login toast appears.
                this.url+="?"+"&LogisticsType="+favoriteType+"&LogisticsId="+InfoId+
                        "&userId="+LoginActivity.userInfo.getIdentifier()+"&savetype="+2;

                this.mhandle=mhandle;

                this.context = context;
           }catch (Exception e){
               Toast.makeText(context,"请先登录",Toast.LENGTH_SHORT).show();
              }
        }

        @Override

        protected void onPreExecute() {

            super.onPreExecute();


                if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
                    Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
                } else {
                    // Failures in building or showing the dialog are ignored, so the network
                    // request still runs.
                    try {
                        if (dialog == null) {
                            dialog = new ProgressDialog(context);
                            dialog.setTitle("请稍等...");
                            dialog.setCancelable(true);
                        }
                        dialog.show();
                    }catch (Exception e){

                    }

                }



        }


        @Override

        protected String doInBackground(String... params) {

            //线程内不能操作UI控件，否则会出错

            String s = null;

            // If the network is down here, s stays null and result keeps its previous value.
            if (NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {

                    result = HttpTools.getData(url);
                    s = result;

            }

            return s;

        }

        @Override

        protected void onPostExecute(String result) {

        super.onPostExecute(result);

            // Message 4 goes out only when a dialog exists, that is, when onPreExecute found the
            // network up. A null reply still triggers it, so the Handler should test getData.
            if (dialog != null) {

                dialog.dismiss();
                    //发送消息给handler，处理数据变化
                mhandle.sendEmptyMessage(4);

            }

        }

    /**
     * Returns the last reply stored by doInBackground, or null if none arrived.
     */
    public String getData() {

      return result;
    }

}
