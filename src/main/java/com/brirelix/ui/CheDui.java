/*
 * Lists search results from a paged server query and fetches more as the user pulls up. onCreate
 * starts the first fetch through getZxzc, with either the default query or keys and area read from
 * the launching intent. Task_GetAlliances is given mHandler, and each MSG_Data_READY message
 * builds the adapter once, then appends later pages to alliance_Data. onLoadMore raises page,
 * rebuilds url and starts another task only after the previous one has finished. A broadcast
 * receiver registered in onCreate and removed in onDestroy redraws the list, and the static parse
 * picks one number out of a combined phone field.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.UserInfoAllianceListAdapter;
import com.brirelix.entity.UserInfo;
import com.brirelix.task.Task_GetAlliances;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheDui extends BaseActivity implements XListView.IXListViewListener {
    private XListView allianceListView;
    private UserInfoAllianceListAdapter mAdapter;
    private List<UserInfo> alliance_Data;
    private ProgressDialog progressWin;
    private Task_GetAlliances allianceData;
    private UserInfo userInfos;
    private static final int MSG_Data_READY = 0x02;
    private Button btn_back;
    private TextView title;
    /**
     * Query values folded into url; page starts at 1 and only onLoadMore raises it.
     */
    private int pageSize = 10;
    private int type = 10;
    private int page = 1;
    private int CountyId2;
    private String areaIdStr2 = "";
    StringBuffer buffUrl;
    private ImageView zanwujieguo;

    /**
     * Field initializers run in order, so this holds page 1, pagesize 10, type 10, empty keys and
     * area1 0, since CountyId2 is still 0. This is the query used when FindQiYeActivity.isOne is
     * set.
     */
    private String url = "http://www.logistics.example/MobileAPI/SearchUserInfo?page=" +
            "" + "" + page + "" + "&pagesize=" + pageSize + "&type=" + type + "" + "&keys=" + areaIdStr2
            + "&area1=" + CountyId2;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // isOne is cleared here so the next launch reads its filter from the intent. The fetch
        // starts before the layout is set, but mHandler was created on the main thread, so any
        // message sent to it is handled only after onCreate returns and the views are bound.
        if (FindQiYeActivity.isOne) {
            FindQiYeActivity.isOne = false;
            getZxzc(url);
        } else {
            initData();
        }
        setContentView(R.layout.activity_alliance_litte);
        System.out.println(url);
        findViewById(R.id.sousuojiemian).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        openActivity(SearchCdActivity.class);
                        finish();
                    }
                });
        findViewById();
        initView();
        title.setText(FindQiYeActivity.titlt);
        // Each "刷新列表" broadcast redraws the list. The
        // receiver must stay paired with the unregister call in onDestroy.
        IntentFilter intentFilter = new IntentFilter("刷新列表");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message message) {
            super.handleMessage(message);

            switch (message.what) {

                // The first result creates the adapter and shows the placeholder image if it is
                // empty. Every later result, from load-more, is appended to
                // alliance_Data rather than replacing it.
                case MSG_Data_READY: {
                    if (alliance_Data == null) {
                        alliance_Data = allianceData.getUserInfoData();
                        mAdapter = new UserInfoAllianceListAdapter(
                                CheDui.this,
                                alliance_Data,
                                R.layout.alliance_source_list_item,
                                new int[]{R.id.list_goods_image, R.id.gongsimingcheng, R.id.kuaidigongsi, R.id.yangjingli,
                                        R.id.dianhua, R.id.dizhi, R.id.boda_lywl}, true);
                        allianceListView.setAdapter(mAdapter);

                        if (alliance_Data.size() == 0) {
                            allianceListView.setVisibility(View.GONE);
                            zanwujieguo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        alliance_Data.addAll(allianceData.getUserInfoData());
                        mAdapter.reloadData(alliance_Data);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void findViewById() {
        allianceListView = (XListView) findViewById(R.id.alliance_litte);
        allianceListView.setDividerHeight(0);
        progressWin = new ProgressDialog(this);
        btn_back = (Button) findViewById(R.id.head_left);
        title = (TextView) findViewById(R.id.title);
        zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
    }

    private void initData() {
        Intent data = getIntent();
        // The intent must carry extras, because getExtras() returns null when there are none;
        // County2 falls back to 0 when missing. The address is URI-encoded so spaces and non-ASCII
        // text survive as the keys parameter.
        CountyId2 = data.getExtras().getInt("County2");
        areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
        url = "http://www.logistics.example/MobileAPI/SearchUserInfo?page=" +
                "" + "" + page + "" + "&pagesize=" + pageSize + "&type=" + type + "" + "&keys=" + areaIdStr2
                + "&area1=" + CountyId2;
        getZxzc(url);
    }

    private void getZxzc(String url) {
        // Each call makes a new task, since an AsyncTask instance can run only once; allianceData
        // always points at the newest one, which the handler and onLoadMore read.
        allianceData = new Task_GetAlliances(mHandler, this, url);
        allianceData.execute(new String[]{});
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Stops both XListView spinners and stamps the header with the current time.
     */
    private void onLoad() {
        allianceListView.stopRefresh();
        allianceListView.stopLoadMore();
        Date d = new Date();
        allianceListView.setRefreshTime(d.toString());
    }

    @Override
    public void onLoadMore() {
        // A task still PENDING or RUNNING means a page is in flight, so this only stops the
        // spinner; rapid pulls cannot request the same page twice or skip one.
        if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
            onLoad();
            return;
        }
        // After the first page, page becomes 2 and the rebuilt url carries page=2 with the same
        // keys and area1.
        page = page + 1;
        url = "http://www.logistics.example/MobileAPI/SearchUserInfo?page=" +
                "" + "" + page + "" + "&pagesize=" + pageSize + "&type=" + type + "" + "&keys=" + areaIdStr2
                + "&area1=" + CountyId2;
        getZxzc(url);
        // The spinner stops at once, not when the page arrives; the handler appends the page
        // later.
        onLoad();
    }

    @Override
    protected void initView() {
        btn_back.setOnClickListener(new View.OnClickListener() {// 监听返回按钮
            public void onClick(View arg0) {
                int key = arg0.getId();
                switch (key) {
                    case R.id.head_left:
                        finish();
                        break;
                }
            }
        });
        // Only pull-up load-more is enabled, so onLoadMore drives every fetch after the first.
        allianceListView.setPullLoadEnable(true);
        allianceListView.setPullRefreshEnable(false);
        allianceListView.setXListViewListener(this);
        allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                Intent intent = new Intent(CheDui.this, ZhanTingActivity.class);
                // Positions run one ahead of the data index: position 1 reads alliance_Data index
                // 0.
                intent.putExtra("Identifier", alliance_Data.get(arg2 - 1).getIdentifier());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The adapter exists only after the first result, so a broadcast that arrives earlier
            // is ignored.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Null stays null, and any string of 12 characters or fewer comes back unchanged. A longer
     * string must match as a whole: a run of digits and hyphens, separators (whitespace, '|', '/',
     * CR), then a second run, which is kept. Unless that run starts with 400, it is cut to 11
     * characters once it is longer than 7, so '010-1234567 123456789012' gives '12345678901'. A
     * string that does not match is returned unchanged.
     */
    public static String parse(String numbers) {
        if (numbers == null) {
            numbers = null;
        } else if (numbers.length() > 12) {
            Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
            Matcher mth = ptn.matcher(numbers);
            if (mth.matches() == true) {
                String n = mth.group(1);
                if (n == null) {
                    numbers = n;
                } else if (n.startsWith("400") == false && n.length() > 7) {
                    numbers = n.substring(0, Math.min(11, n.length()));
                } else {
                    numbers = n;
                }
            }
        }
        return numbers;
    }

    /**
     * Prints parse of a single command-line argument; any other argument count prints nothing.
     */
    public static void main(String[] args) {
        int n = args.length;
        if (n == 1) {
            System.out.println(parse(args[0]));
        }


    }
}
