/*
 * Shows one message's title, sender, date and body from the launching Intent, then loads its
 * replies into a list and lets a logged-in specialist post a new reply. MyTask fetches, off the UI
 * thread, both the specialist list text (kept in specialists) and the reply JSON for Identifier.
 * Its onPostExecute parses the JSON with parse2 and binds it through MyAdapter. The submit button
 * checks login and membership in specialists, then posts the reply on a plain thread and signals
 * handler with what 0. Handler reads tjResult and, on success, reruns MyTask so the new reply
 * appears.
 */
package com.brirelix.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirelix.R;
import com.brirelix.entity.WLZJ_HFXX;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

/**
 * 信息详情及回复列表
 */
public class WLZJ_JLXXXQ extends Activity {
    private TextView tit, senter, sentdata, content;
    private String Title, Senter, SentDate, Content, Identifier;
    private ListView listView;
    private Button tijiao, btn;
    private MyAdapter myAdapter;
    private String specialists;
    private EditText editText;
    /**
     * Base query for replies; Identifier is appended to the trailing identifier= parameter each
     * time MyTask runs.
     */
    private String ReplyBack_url = "http://www.freight.example/MobileAPI/ReplyBack?page=&pageSize=&identifier=";//回复评论
    private String zjhf = "http://www.freight.example/MobileAPI/SaveReplyBack?SenterId=&replyer=&Content=";//专家回复
    /**
     * Written by the submit thread before it sends message 0, so handler reads the result of the
     * request that sent that message.
     */
    private String tjResult;
    private List<WLZJ_HFXX> wlzj_HFXXs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wlzj_jlxxxq);
        Title = getIntent().getStringExtra("Title");
        Senter = getIntent().getStringExtra("Senter");
        // Only the first ten characters of the sent date are shown, so the extra must be non-null
        // and at least ten characters long or substring throws.
        SentDate = getIntent().getStringExtra("SentDate").substring(0, 10);
        Content = getIntent().getStringExtra("Content");
        Identifier = getIntent().getStringExtra("Identifier");
        tit = (TextView) findViewById(R.id.Title);
        senter = (TextView) findViewById(R.id.Senter);
        sentdata = (TextView) findViewById(R.id.SentDate);
        content = (TextView) findViewById(R.id.Content);
        editText = (EditText) findViewById(R.id.editText1);
        tijiao = (Button) findViewById(R.id.tijiao);
        listView = (ListView) findViewById(R.id.listView1);
        btn = (Button) findViewById(R.id.head_left);
        tit.setText(Title);
        senter.setText(Senter);
        sentdata.setText(SentDate);
        content.setText(Content);

        // Loads the replies and fills specialists as soon as the screen is built; until this
        // task's background step finishes specialists is null, so an early tap on submit is
        // refused as a non-specialist.
        new MyTask().execute(ReplyBack_url + Identifier);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginActivity.ISLOGIN) {

                    // 只有专家列表中的用户可以回复
                    if (specialists != null && specialists.indexOf(LoginActivity.userInfo.getUserName()) != -1) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The reply text is trimmed and URL-encoded as UTF-8 so spaces
                                    // and non-ASCII characters survive in the query string; the
                                    // request runs off the UI thread.
                                    tjResult = NearbyActivity3.getHttpData("http://www.freight.example/MobileAPI/SaveReplyBack?SenterId=" + Identifier + "&replyer=" + LoginActivity.userInfo.getUserName() +
                                            "&Content=" + URLEncoder.encode(editText.getText().toString().trim(), "UTF-8"));
                                    Message message = new Message();
                                    message.what = 0;
                                    handler.sendMessage(message);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        Toast.makeText(WLZJ_JLXXXQ.this, "您还不是专家，不能回答问题", Toast.LENGTH_LONG).show();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            WLZJ_JLXXXQ.this);
                    builder.setTitle("提示");
                    builder.setMessage("您还未登录，是否去登录？");

                    builder.setNegativeButton("不登录", null);

                    builder.setPositiveButton("登录",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    startActivity(new Intent(WLZJ_JLXXXQ.this,
                                            LoginActivity.class));
                                }
                            });
                    builder.create().show();
                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int key = v.getId();
                switch (key) {
                    case R.id.head_left:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Created on the UI thread, so handleMessage runs there and may show toasts and start MyTask.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Success is judged only by the response containing the text true somewhere;
                // anything else, including null, shows the network error toast.
                if (tjResult != null && tjResult.indexOf("true") != -1) {
                    Toast.makeText(WLZJ_JLXXXQ.this, "回复成功", Toast.LENGTH_LONG).show();
                    new MyTask().execute(ReplyBack_url + Identifier);
                } else {
                    Toast.makeText(WLZJ_JLXXXQ.this, "网络连接错误，请稍后重试", Toast.LENGTH_LONG).show();
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Each run makes two requests in sequence in the background: first the specialist list, then
     * the URL passed to execute.
     */
    class MyTask extends AsyncTask<String, Void, String> {// - execute的请求网址参数
        @Override
        // 该方法运行在后台线程中,因此不能在该线程中更新UI
        protected String doInBackground(String... params) {
            System.out.println(params[0]);
            // Refreshed on every run, including the reload after a successful reply, and read
            // later by the submit listener on the UI thread.
            specialists = NearbyActivity3
                    .getHttpData("http://www.freight.example/MobileAPI/Specialyer?page=&pageSize=100&personid=");
            // Only this second response is checked in onPostExecute; a null specialist response is
            // not reported.
            return NearbyActivity3.getHttpData(params[0]);
        }

        @Override
        // 运行在UI线程中，对result进行后续操作
        protected void onPostExecute(String result) {
            if (result != null) {
                // A new adapter is built for each result rather than updating the previous one.
                wlzj_HFXXs = parse2(result);
                myAdapter = new MyAdapter(WLZJ_JLXXXQ.this, wlzj_HFXXs);
                listView.setAdapter(myAdapter);

                // Resizes the list to the height of its rows, so it has to come after setAdapter.
                MyShoucang.setListViewHeightBasedOnChildren(listView);
            } else {
                Toast.makeText(WLZJ_JLXXXQ.this, "网络连接错误，请稍后重试", Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * 解析json 并且获取
     */
    public static List<WLZJ_HFXX> parse2(String jsonData) {
        Type listType = new TypeToken<List<WLZJ_HFXX>>() {
        }.getType();

        Gson gson = new Gson();
        List<WLZJ_HFXX> users = gson.fromJson(jsonData, listType);
        return users;
    }

    class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<WLZJ_HFXX> wlzj_HFXXs;

        public MyAdapter(Context context, List<WLZJ_HFXX> wlzj_HFXXs) {
            this.wlzj_HFXXs = wlzj_HFXXs;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return wlzj_HFXXs.size();
        }

        @Override
        public Object getItem(int position) {
            return wlzj_HFXXs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;
            // Reuses a recycled row when the ListView offers one and inflates a new row only
            // otherwise.
            if (v == null) {
                v = inflater.inflate(R.layout.wlzj_hfxx_item, null);
            }
            TextView t1, t2, t3, t4;
            t1 = (TextView) v.findViewById(R.id.textView1);
            t2 = (TextView) v.findViewById(R.id.textView2);
            t3 = (TextView) v.findViewById(R.id.textView3);
            t4 = (TextView) v.findViewById(R.id.textView4);
            // Numbering is one-based: position 0 shows 1.
            t1.setText((position + 1) + ".");
            t2.setText("回复人：" + wlzj_HFXXs.get(position).getReplyer());
            // Reply dates are cut to their first ten characters, under the same length rule as the
            // message date.
            t3.setText(wlzj_HFXXs.get(position).getReplyDate().substring(0, 10));
            t4.setText(wlzj_HFXXs.get(position).getReplyContent());

            return v;
        }
    }
}
