/*
 * Shows one contact's details passed in the intent and lets the user dial its mobile number.
 * onCreate binds the views, and initView reads the serializable 'go' extra as a Contact.
 * displayShopInfo fills the text fields, turns the logistics type code into a label and wires the
 * dial row. Dialing works only when LoginActivity.ISLOGIN is set; otherwise the row offers to open
 * the login screen. The static parse picks the second number out of a combined phone field before
 * dialing.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.CircleListAdapter;
import com.brirelix.entity.Contact;
import com.brirelix.entity.God;
import com.brirelix.task.Task_Collection;
import com.brirelix.task.Task_GetCircleInsidepages;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.widgets.XListView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CircleInsidepagesActivity extends BaseActivity {

    private TextView xingming;
    private TextView shouji;
    private TextView dianhua;
    private TextView gongsi;
    private TextView laiyuan;
    private TextView dizhi;
    private Button btn_back;
    private List<Contact> SourceDateList;
    private LinearLayout bohao;
    private Task_Collection task_Collection;
    private Task_GetCircleInsidepages task_getCircleInsidepages;
    private List<God> dataListFavorite;
    private static final int MSG_Data_READY = 0x02;
    private CircleListAdapter mAdapter;
    private XListView circle_listView;
    private Contact contact;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circleinsidepages_source_details);
        findViewById();
        initView();
    }
    @Override public void finish() {
        super.finish();
    }

    @Override
    protected void findViewById() {
        xingming = (TextView) findViewById(R.id.TXL_xingming);
        shouji= (TextView) findViewById(R.id.TXL_shouji);
        dianhua = (TextView) findViewById(R.id.TXL_dianhua);
        gongsi = (TextView) findViewById(R.id.TXL_gongsi);
        laiyuan = (TextView) findViewById(R.id.TXL_laiyuan);
        dizhi = (TextView) findViewById(R.id.TXL_dizhi);
        bohao = (LinearLayout) findViewById(R.id.TXL_bohao);
        btn_back = (Button) findViewById(R.id.head_left);
    }

    @Override
    protected void initView() {
        // getExtras() is null when the intent carries no extras, so callers must always send some.
        // Without a 'go' key nothing is displayed and only the back button is wired.
        if (getIntent().getExtras().containsKey("go")) {
            contact = (Contact) getIntent().getSerializableExtra("go");
            if (contact != null) {
                displayShopInfo();
            } else {
                //加载失败
                CommonTools.showShortToast(this, "亲，加载失败了");
                // The return keeps initView from going on to wire the back button of a screen that
                // is finishing.
                finish();
                return;
            }
        }
        btn_back.setOnClickListener(new View.OnClickListener() {// 监听返回按钮
            public void onClick(View arg0) {
                int key = arg0.getId();
                switch (key){
                    case R.id.head_left:
                        finish();
                        break;
                }

            }
        });
    }

    public Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {

                // The first result builds the adapter; later ones clear and refill the same list
                // object, so the adapter keeps the reference it was given and rows are replaced
                // rather than appended.
                case MSG_Data_READY: {
                    if (dataListFavorite == null) {
                        dataListFavorite = task_getCircleInsidepages.getGoodData();
                        mAdapter = new CircleListAdapter(
                                CircleInsidepagesActivity.this,
                                dataListFavorite,
                                R.layout.activity_circleinsidepages_source_details,
                                new int[] { R.id.TXL_xingming,R.id.TXL_shouji,R.id.TXL_dianhua,R.id.TXL_gongsi,R.id.TXL_laiyuan,
                                        R.id.TXL_dizhi });
                        circle_listView.setAdapter(mAdapter);
                    } else {

                        dataListFavorite.clear();
                        dataListFavorite.addAll(task_getCircleInsidepages.getGoodData());
                        mAdapter.reloadData(dataListFavorite);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                }

            }
        }
    };
    private void displayShopInfo() {

        xingming.setText(contact.getCompellation());
        shouji.setText(contact.getMobilePhone());
        dianhua.setText(contact.getTelephone());
        gongsi.setText(contact.getCompany());

        // Maps the type code to a source label: each code from 2 to 10 has one, plus 14 and 25.
        // Any other code, such as 0 or 11, leaves laiyuan with whatever text the layout gave it.
        if (contact.getLogisticsType() == 2) {
            laiyuan.setText("仓储联盟");
        } else if (contact.getLogisticsType() == 3) {
            laiyuan.setText("配送中心");
        } else if (contact.getLogisticsType() == 4) {
            laiyuan.setText("快递网点");
        } else if (contact.getLogisticsType() == 5) {
            laiyuan.setText("物流金融");
        } else if (contact.getLogisticsType() == 6) {
            laiyuan.setText("物流园区");
        } else if (contact.getLogisticsType() == 7) {
            laiyuan.setText("配货站点");
        } else if (contact.getLogisticsType() == 8) {
            laiyuan.setText("货源信息");
        } else if (contact.getLogisticsType() == 9) {
            laiyuan.setText("车源信息");
        } else if (contact.getLogisticsType() == 10) {
            laiyuan.setText("物流专线");
        }else if (contact.getLogisticsType() == 14) {
            laiyuan.setText("人才招聘");
        }else if (contact.getLogisticsType() == 25) {
            laiyuan.setText("末端网点");
        }

        dizhi.setText(contact.getAddress());
        // The choice is made once, when the details are shown. displayShopInfo runs only from
        // onCreate, so logging in through the dialog does not switch this row to dialing until the
        // activity is created again.
        if (LoginActivity.ISLOGIN) {
            bohao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Null or empty numbers only show a toast, so parse never receives null here.
                    if (contact.getMobilePhone() == null || contact.getMobilePhone().equals("")) {
                        CommonTools.showShortToast(CircleInsidepagesActivity.this, "没有电话，请联系客服");
                    } else {
                        // parse keeps only the second number of a combined field. Any spaces left
                        // are removed from the tel: URI. ACTION_DIAL opens the dialer with the
                        // number filled in and places no call.
                        Uri uri = Uri.parse("tel:" +  parse(contact.getMobilePhone()).replace(" ", ""));

                        Intent  it = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(it);
                    }
                }
            });
        } else {
            bohao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(
                            CircleInsidepagesActivity.this);
                    dialog.setTitle("提示");
                    dialog.setMessage("您还未登录，是否去登录？");
                    // A null listener just dismisses the dialog.
                    dialog.setNegativeButton("不登录", null);
                    dialog.setPositiveButton("登录",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // The login screen opens over this one, which stays in the
                                    // back stack.
                                    startActivity(new Intent(CircleInsidepagesActivity.this,
                                            LoginActivity.class));
                                }
                            });
                    dialog.create().show();
                }
            });
        }


    }

    /**
     * Null stays null. Strings of 12 characters or fewer, and strings that do not match the whole
     * pattern, come back unchanged. For a match the second run of digits and hyphens is kept. A
     * run starting with 400 is kept whole, so '021-1234567/400-123-4567' gives '400-123-4567'; any
     * other run over 7 characters is cut to its first 11.
     */
    public static String parse(String numbers){
        if(numbers!=null){
            if(numbers.length()>12){
                Pattern ptn=Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
                Matcher mth=ptn.matcher(numbers);
                if(mth.matches()==true){
                    String n=mth.group(1);
                    if(n!=null){
                        if(n.startsWith("400")==false){
                            if(n.length()>7){
                                numbers=n.substring(0, Math.min(11, n.length()));
                            }else{
                                numbers=n;
                            }
                        }else{
                            numbers=n;
                        }
                    }else {
                        numbers=n;
                    }
                }

            }
        }else{
            numbers=null;
        }
        return numbers;

    }

    /**
     * Prints parse of exactly one command-line argument, and nothing otherwise.
     */
    public static void main(String[] args) {
        int n=args.length;

        if(n==1){
            System.out.println(parse((args[0])));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * True for null, for empty text, or for text made only of spaces, tabs, CR and LF: " \t" gives
     * true and " a" gives false. Other whitespace, such as a non-breaking space, counts as
     * content.
     */
    public static boolean isEmpty(String input) {
        if (input == null || "".equals(input))
            return true;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }
}
