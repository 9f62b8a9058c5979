/*
 * Lists specialists fetched from the server and opens a detail screen for the one tapped. onCreate
 * starts MyTask, which shows a cancelable progress dialog and downloads the list off the UI
 * thread. It then parses the result with WLZJActivity.parse1 and binds it through MyAdapter. The
 * parsed list stays in wlzjs so the item click listener can copy the chosen entry's fields into
 * Intent extras for WLZJ_ZJXQ. Rows load each photo through ImageLoader from image_url plus the
 * entry's image name, and shorten long text fields.
 */
package com.brirelix.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.entity.WLZJ;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 专家列表
 */
public class WLZJ_ZJLB extends Activity {
    private ListView listView1;
    /**
     * Asks the server for a page size of ten specialists.
     */
    private String ZJ_url = "http://www.freight.example/MobileAPI/Specialyer?page=&pageSize=10&personid=";
    /**
     * Prefix joined with each entry's image name, both for row photos and for the image_url extra.
     */
    private String image_url = "http://www.freight.example/Content/Web/images/Specialyer/";
    private List<WLZJ> wlzjs;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wuzj_zjlb);
        listView1 = (ListView) findViewById(R.id.listView1);
        // 返回
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        new MyTask().execute(ZJ_url);
    }

    class MyTask extends AsyncTask<String, Void, String> {// -
        // execute的请求网址参数
        @Override
        protected void onPreExecute() {
            // Cancelable by the back key; canceling only closes the dialog while the download
            // keeps running, so onPostExecute still binds the list afterwards.
            dialog = ProgressDialog.show(WLZJ_ZJLB.this, "", "正在加载", false, true,
                    new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
            super.onPreExecute();
        }

        @Override
        // 该方法运行在后台线程中,因此不能在该线程中更新UI
        protected String doInBackground(String... params) {
            System.out.println(params[0]);
            return NearbyActivity3.getHttpData(params[0]);
        }

        @Override
        // 运行在UI线程中，对result进行后续操作
        protected void onPostExecute(String result) {
            if (result != null) {
                // Kept in the field so the click listener below reads the same list the adapter
                // displays.
                wlzjs = WLZJActivity.parse1(result);
                listView1.setAdapter(new MyAdapter(WLZJ_ZJLB.this, wlzjs));
                // The click listener is attached only after a successful load, so no tap can index
                // into an empty wlzjs.
                listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        System.out.println(11);
                        Intent intent = new Intent(WLZJ_ZJLB.this,
                                WLZJ_ZJXQ.class);
                        intent.putExtra("zhuanjia", wlzjs.get(position)
                                .getRealName());
                        intent.putExtra("zhicheng", wlzjs.get(position)
                                .getJobStatus());
                        intent.putExtra("zhuanye", wlzjs.get(position)
                                .getSpecialtyName());
                        intent.putExtra("lingyu", wlzjs.get(position)
                                .getStrongPoint());
                        // The detail screen receives a full photo address, not the bare image
                        // name.
                        intent.putExtra("image_url", image_url
                                + wlzjs.get(position).getImages());
                        intent.putExtra("Resume", wlzjs.get(position)
                                .getResume());
                        startActivity(intent);
                    }
                });
            } else {
                Toast.makeText(WLZJ_ZJLB.this, "网络连接错误，请稍后重试", Toast.LENGTH_LONG).show();
            }
            // Dismissed on both branches so the dialog does not stay up after the request ends.
            dialog.dismiss();
            super.onPostExecute(result);
        }
    }

    class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<WLZJ> wlzjs;

        public MyAdapter(Context context, List<WLZJ> wlzjs) {
            this.wlzjs = wlzjs;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return wlzjs.size();
        }

        @Override
        public Object getItem(int position) {
            return wlzjs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // Reuses a recycled row when available and inflates a new one only otherwise.
            if (v == null) {
                v = inflater.inflate(R.layout.wlzj_item, null);
            }
            ImageView imageView = (ImageView) v.findViewById(R.id.imageView1);
            TextView zhuanjia = (TextView) v.findViewById(R.id.zhuanjia);
            TextView zhicheng = (TextView) v.findViewById(R.id.zhicheng);
            TextView zhuanye = (TextView) v.findViewById(R.id.zhuanye);
            TextView lingyu = (TextView) v.findViewById(R.id.yanjiulingyu);
            ImageLoader.getInstance().displayImage(
                    image_url + wlzjs.get(position).getImages(), imageView);
            zhuanjia.setText(wlzjs.get(position).getRealName());
            // Specialty and job status keep at most 12 characters plus an ellipsis: a 15-character
            // value shows its first 12 then ..., while one of exactly 12 is shown whole; both
            // fields must be non-null.
            if (wlzjs.get(position).getSpecialtyName().length() > 12) {
                zhuanye.setText(wlzjs.get(position).getSpecialtyName()
                        .subSequence(0, 12)
                        + "...");
            } else {
                zhuanye.setText(wlzjs.get(position).getSpecialtyName());
            }
            if (wlzjs.get(position).getJobStatus().length() > 12) {
                zhicheng.setText(wlzjs.get(position).getJobStatus()
                        .subSequence(0, 12)
                        + "...");
            } else {
                zhicheng.setText(wlzjs.get(position).getJobStatus());
            }
            // The strong point uses a shorter limit of 8, so a 10-character value shows 8
            // characters followed by ....
            if (wlzjs.get(position).getStrongPoint().length() > 8) {
                lingyu.setText(wlzjs.get(position).getStrongPoint()
                        .subSequence(0, 8)
                        + "...");
            } else {
                lingyu.setText(wlzjs.get(position).getStrongPoint());
            }
            return v;
        }

    }
}
