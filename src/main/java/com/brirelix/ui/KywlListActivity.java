/*
 * Shows a paged list of user records fetched from the SearchUserInfo endpoint for type 31,
 * filtered either by the keys and area passed in the launching intent or by an empty default query
 * when FindQiYeActivity.isOne is set. Each fetch runs in a Task_GetAlliances task that is handed
 * mHandler; the handler builds the adapter from the first page and appends every later page to the
 * same list. onLoadMore advances the page and starts the next task only after the previous one has
 * finished. A broadcast receiver redraws the rows when another screen sends the list-refresh
 * action, and parse is a standalone helper that picks one number out of a multi-number phone
 * string.
 */
package com.brirelix.ui;

import android.annotation.SuppressLint;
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

public class KywlListActivity extends BaseActivity implements XListView.IXListViewListener {
    private int CountyId2;
    private int pageSize = 10;// 一页张数的数量
    private int type = 31;
    private int page = 1;// 页数
    private String areaIdStr2 = "";
    /**
     * Evaluated when the instance is built, before any extras are read, so CountyId2 is still 0
     * and areaIdStr2 is empty; with the defaults this gives
     * page=1&pagesize=10&type=31&keys=&area1=0, which is the query used on the isOne path.
     */
    private String url = "http://www.app.example/MobileAPI/SearchUserInfo?page="
            + page
            + "&pagesize="
            + pageSize
            + "&type="
            + type
            + "&keys="
            + areaIdStr2+"&area1="+CountyId2;
    private Task_GetAlliances allianceData;// 获取数据
    private ProgressDialog progressWin;// 进度条加载中
    private List<UserInfo> alliance_Data;
    private UserInfoAllianceListAdapter mAdapter;
    private XListView allianceListView;// 刷新加载
    /**
     * Only messages whose what equals this value are handled by mHandler; any other code falls
     * through to the default branch and is ignored.
     */
    private final int MSG_Data_READY = 2;
    private ImageView zanwujieguo;
    private Button btn_back;
    StringBuffer buffUrl;
    private TextView title;
    private UserInfo userInfos;

    @Override
    protected void onDestroy() {
        // Pairs with the registration at the end of onCreate, so the receiver stops firing once
        // this activity is gone.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isOne acts as a one-shot flag: the first creation after it is set loads with the
        // field-default url and clears it, and later creations read the intent extras instead. The
        // fetch starts before setContentView, but messages to mHandler run on the main thread only
        // after onCreate returns, so the views are found by the time data arrives.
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
                    public void onClick(View v) {
                        // The search screen receives the same type, and this list is finished so
                        // that Back does not return to the old results.
                        startActivity(new Intent(KywlListActivity.this, SearchTYsgsActivity.class).putExtra("type", type));
                        finish();
                    }
                });
        findViewById();
        initView();
        title.setText(FindQiYeActivity.titlt);
        // Listens for the same action string that LoginActivity broadcasts after a successful
        // login.
        IntentFilter intentFilter = new IntentFilter("刷新列表");
        registerReceiver(broadcastReceiver, intentFilter);

    }

    /**
     * Only redraws the rows already loaded and never refetches; before the first page arrives
     * mAdapter is null, so the broadcast is ignored.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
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

    // 读取传入的筛选条件并加载数据
    private void initData() {
        // getExtras() must be non-null here, so this screen has to be started with extras; County2
        // falls back to 0 when only that key is missing. The address is percent-encoded before it
        // goes into the keys parameter.
        Intent data = getIntent();
       CountyId2 = data.getExtras().getInt("County2");
       areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
       url = "http://www.app.example/MobileAPI/SearchUserInfo?page="
                + page
                + "&pagesize="
                + pageSize
                + "&type="
                + type
                + "&keys="
                + areaIdStr2+"&area1="+CountyId2;
        getZxzc(url);
    }

    // 功能：拿到数据，刷新界面
    private void getZxzc(String url) {
        // A new task is created on each call; the field always holds the latest one, which
        // mHandler reads with getUserInfoData and onLoadMore checks for completion.
        allianceData = new Task_GetAlliances(mHandler, this, url);
        allianceData.execute();

    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case MSG_Data_READY:
                // A null list marks the first page: the adapter is created around the returned
                // list, and an empty first page hides the list and shows the no-result image
                // instead. Later pages are appended, and reloadData plus notifyDataSetChanged make
                // the adapter show the grown list.
                if (alliance_Data == null) {
                    alliance_Data = allianceData.getUserInfoData();
                    mAdapter = new UserInfoAllianceListAdapter(KywlListActivity.this, alliance_Data,
                            R.layout.alliance_source_list_item, new int[] {
                                    R.id.list_goods_image,
                                    R.id.gongsimingcheng,
                                    R.id.kuaidigongsi, R.id.yangjingli,
                                    R.id.dianhua, R.id.dizhi,
                                    R.id.boda_lywl }, true);
                    allianceListView.setAdapter(mAdapter);
                    if (alliance_Data.size() == 0) {
                        allianceListView.setVisibility(View.GONE);
                        zanwujieguo.setVisibility(View.VISIBLE);
                    }
                } else {
                    alliance_Data.addAll(allianceData.getUserInfoData());
                    // 数据变动，刷新界面
                    mAdapter.reloadData(alliance_Data);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * Pull-to-refresh is switched off in initView, so this callback is left empty.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Ends both the refresh and the load-more states and stamps the list with the current time in
     * Date.toString form.
     */
    private void onLoad() {
        allianceListView.stopRefresh();
        allianceListView.stopLoadMore();
        Date d = new Date();
        allianceListView.setRefreshTime(d.toString());
    }

    @Override
    public void onLoadMore() {
        // While the previous task is pending or running, the spinner is stopped and page is left
        // as it is, so the same page is never requested twice or skipped; for example, a second
        // pull while page 2 is in flight keeps page at 2.
        if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
            onLoad();
            return;
        }
        // Page 1 becomes 2, and the url is rebuilt with the same keys and area as the first
        // request.
        page = page + 1;
        url = "http://www.app.example/MobileAPI/SearchUserInfo?page="
                + page
                + "&pagesize="
                + pageSize
                + "&type="
                + type
                + "&keys="
                + areaIdStr2+"&area1="+CountyId2;
        getZxzc(url);
        // Called right after the task starts, not when its data arrives, so the spinner stops
        // before the new rows appear.
        onLoad();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void initView() {
        btn_back.setOnClickListener(new View.OnClickListener() {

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
        allianceListView.setPullLoadEnable(true);
        // Only load-more is enabled, and this activity receives the list callbacks.
        allianceListView.setPullRefreshEnable(false);
        allianceListView.setXListViewListener(this);
        allianceListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        Intent intent = new Intent(KywlListActivity.this, ZhanTingActivity.class);
                        // The code treats position 1 as the first record, so the tapped position
                        // is reduced by one before the record's Identifier is passed to
                        // ZhanTingActivity.
                        intent.putExtra("Identifier",alliance_Data.get(position - 1).getIdentifier());
                        startActivity(intent);
                    }
                });
    }

    /**
     * Returns null for null and any string of 12 characters or fewer unchanged. A longer string
     * that wholly matches digits-or-dashes, a run of whitespace, pipe, slash or carriage return,
     * then digits-or-dashes yields its second number: it is returned whole if it starts with 400
     * or has at most 7 characters, otherwise cut to 11 characters. For example
     * "0571-88888888/13812345678" gives "13812345678", and "0571-8888888 400-123-4567" gives
     * "400-123-4567". Strings that do not match are returned as they are.
     */
    public static String parse(String numbers) {
        if (numbers == null) {
            return null;
        }
        /* 电话号码长度小于 13 时, 使用原号码 */
        if (numbers.length() <= 12) {
            return numbers;
        }
        Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
        Matcher mth = ptn.matcher(numbers);
        /* 匹配以斜杠或空格分隔的多个号码 */
        if (mth.matches()) {
            String n = mth.group(1);
            /*
             * 如果是企业 400 电话号码或长度不超过 7 的号码, 则认为不是移动电话号码, 使用第二个号码
             * (如果是移动电话号码, 总长度一般为 11, 连斜杠放一起也为 12).
             */
            if (n == null || n.startsWith("400") || n.length() <= 7) {
                return n;
            }
            /* 取号码的前 11 个字符为移动电话号码 */
            return n.length() > 11 ? n.substring(0, 11) : n;
        }
        return numbers;
    }

    /**
     * Prints the parsed result only when exactly one argument is given; any other count prints
     * nothing.
     */
    public static void main(String[] args) {
        if (args.length == 1)
            System.out.println(parse(args[0]));
    }
}
