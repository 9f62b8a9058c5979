/*
 * Shows the detail screen for one warehouse listing that arrives as the "house" intent extra. Its
 * type code, areas, price, contact and release time are formatted into text views, and buttons are
 * wired for route navigation, dialing, joining and saving. onCreate binds views through
 * findViewById(), then initView() reads the Houses extra and calls displayShopInfo(). That method
 * picks each button's behaviour from LoginActivity.ISLOGIN, masking phone numbers and showing a
 * login prompt for guests. Join and favourite clicks start tasks that are given mHandler, and a
 * broadcast with action "刷新列表" reruns displayShopInfo while the activity is alive.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.adapter.HouseListAdapter;
import com.brirelix.entity.Houses;
import com.brirelix.task.Task_GetHouses;
import com.brirelix.task.Task_joinCircle;
import com.brirelix.task.Task_joinCollection;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.widgets.XListView;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 库源详细页面
 */
public class HouseActivity extends BaseActivity {
    private XListView houseListView;// 库源列表
    // 对应类
    private Button xianludaohang; // 线路导航
    private TextView Ckmc; // 仓库名称
    private TextView Cklx; // 仓库类型
    private TextView Ckdz; // 仓库地址
    private TextView Cczmj; // 仓储总面积
    private TextView Kzymj; // 可租用面积
    private TextView Qz; // 起租
    private TextView Ckjg; // 仓库价格
    private TextView Ckjgdw;// 仓库价格单位
    private TextView Gsmc; // 公司名称
    private TextView Lxr; // 联系人
    private TextView Lxdh; // 联系电话
    private TextView Sj;// 发布时间
    private Button btn_back; // 返回按钮
    private Button btn_jh, btn_bd;// 集货，拨打电话
    private TextView title;// 主题

    /**
     * Starts null, so the first what 2 message builds the adapter and later ones append to this
     * same list.
     */
    private List<Houses> house_Data;// 要展示的库源列表
    private ImageView shoucang_image;
    private TextView Scqy;
    private TextView Ckms, Yxq;
    /* ----Task-- */
    private Task_GetHouses task_getHouse; // 查询结果

    /**
     * The listing shown on screen. It is set once in initView and read again by every click
     * listener and by the broadcast receiver, so they all see the same object.
     */
    private Houses houses;

    private HouseListAdapter mAdapter;

    /**
     * The join and favourite clicks only start a task while this is true.
     */
    private boolean flag = true;

    /**
     * Held in fields so mHandler can read each task's reply with getData() when the matching
     * message arrives.
     */
    private Task_joinCircle task_joinCircle;
    private Task_joinCollection task_joinCollection;

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate, so the receiver cannot call
        // displayShopInfo on a destroyed activity.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_source_details);


        // The title view is bound here rather than in findViewById(), and it must exist before the
        // setText below.
        title = (TextView) findViewById(R.id.title);
        // Views must be bound before initView, because initView attaches listeners to them and may
        // call displayShopInfo, which writes to them.
        findViewById();
        initView();

        // The title text comes from a static field on IndexActivity, so it reflects whatever that
        // field held when this screen opened.
        title.setText(IndexActivity.titlt);
        // The receiver is registered only after initView has run, so a refresh broadcast cannot
        // reach displayShopInfo before houses is set.
        IntentFilter intentFilter = new IntentFilter("刷新列表");
        registerReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void findViewById() {
        // This no-argument overload binds every view field used later. The parent's
        // findViewById(int) does the per-id lookup.
        xianludaohang = (Button) findViewById(R.id.xianludaohang);
        Ckmc = (TextView) findViewById(R.id.cangkumingcheng);
        Cklx = (TextView) findViewById(R.id.cangkuleixing);
        Ckdz = (TextView) findViewById(R.id.cangkudizhi);
        Cczmj = (TextView) findViewById(R.id.cangchuzongmianji);
        Kzymj = (TextView) findViewById(R.id.kezuyongmianji);
        Qz = (TextView) findViewById(R.id.qizu);
        Ckjg = (TextView) findViewById(R.id.cangkujiage);
        Ckjgdw = (TextView) findViewById(R.id.cangkujiagedanwei);
        Gsmc = (TextView) findViewById(R.id.gongsimingcheng);
        Lxr = (TextView) findViewById(R.id.lianxiren);
        Lxdh = (TextView) findViewById(R.id.lianxidianhua);
        Sj = (TextView) findViewById(R.id.house_PublishDate);
        btn_jh = (Button) findViewById(R.id.jiehuo);
        btn_bd = (Button) findViewById(R.id.boda);
        shoucang_image = (ImageView) findViewById(R.id.shoucang_image);
        // Each touch listener returns false, so the event still reaches the click listener set in
        // displayShopInfo. It only swaps the background drawable between the pressed image on down
        // and the normal image on up.
        btn_jh.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundResource(R.drawable.soucangimage);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundResource(R.drawable.soucang1image);
                }
                return false;
            }
        });

        btn_bd.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundResource(R.drawable.bodaimage);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundResource(R.drawable.boda1image);
                }
                return false;
            }
        });
        btn_back = (Button) findViewById(R.id.head_left);
    }

    @Override
    protected void initView() {
        {
            // getExtras() must not be null here, so the intent has to carry at least one extra. If
            // the "house" key is absent, no details are shown, but back and navigation are still
            // wired below.
            if (getIntent().getExtras().containsKey("house")) {
                houses = (Houses) getIntent().getSerializableExtra("house");
                // The key may be present with a null value. In that case a toast is shown and the
                // activity finishes before any listener is attached.
                if (houses == null) {
                    CommonTools.showShortToast(this, "亲，加载失败了");
                    finish();
                    return;
                }
                // Runs before the back and navigation listeners are set. That order does not
                // matter, because those listeners read houses only when clicked.
                displayShopInfo();
            }

            btn_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    int key = view.getId();
                    switch (key) {
                        case R.id.head_left:
                            finish();
                            break;
                    }
                }
            });


            // Navigation needs a non-empty MapX. MapY is passed as "lat" and MapX as "lng", so
            // MapX holds the longitude.
            xianludaohang.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (houses == null || houses.getMapX() == null || houses.getMapX().equals("")) {
                        Toast.makeText(HouseActivity.this, "商家暂未提供位置信息",
                                Toast.LENGTH_LONG).show();
                    }else{
                        Intent intent = new Intent(HouseActivity.this, RoutePlanSearchActivity.class);
                        intent.putExtra("lat", houses.getMapY());
                        intent.putExtra("lng", houses.getMapX());
                        startActivity(intent);
                    }

                }
            });

        }


    }

    // 详细信息
    private void displayShopInfo() {

        // NumberFormat.getInstance() uses the default locale, so grouping and decimal marks follow
        // the device setting. Its default of at most three fraction digits also rounds longer
        // decimals.
        NumberFormat nf = NumberFormat.getInstance();

        // Runs on first display and again on each refresh broadcast. Any branch below that sets no
        // text leaves the view showing its previous value.
        Ckmc.setText(houses.getNameCHN());
        // 类型赋值操作
        if (houses.getWHType() == 1) {
            // Type codes 1 to 49 each map to one label. Any other code leaves Cklx unchanged.
            Cklx.setText("普通仓库");
        } else if (houses.getWHType() == 2) {
            Cklx.setText("立体仓库");
        } else if (houses.getWHType() == 3) {
            Cklx.setText("冷藏仓库");
        } else if (houses.getWHType() == 4) {
            Cklx.setText("恒温仓库");
        } else if (houses.getWHType() == 5) {
            Cklx.setText("液体仓库");
        } else if (houses.getWHType() == 6) {
            Cklx.setText("堆场仓库");
        } else if (houses.getWHType() == 7) {
            Cklx.setText("保税仓储");
        } else if (houses.getWHType() == 8) {
            Cklx.setText("危险品仓储");
        } else if (houses.getWHType() == 9) {
            Cklx.setText("出口监管储存");
        } else if (houses.getWHType() == 10) {
            Cklx.setText("综合仓储");
        } else if (houses.getWHType() == 11) {
            Cklx.setText("采购供应仓库");
        } else if (houses.getWHType() == 12) {
            Cklx.setText("批发仓库");
        } else if (houses.getWHType() == 13) {
            Cklx.setText("零售仓库");
        } else if (houses.getWHType() == 14) {
            Cklx.setText("储备仓库");
        } else if (houses.getWHType() == 15) {
            Cklx.setText("中转仓库");
        } else if (houses.getWHType() == 16) {
            Cklx.setText("生产仓库");
        } else if (houses.getWHType() == 17) {
            Cklx.setText("储藏仓库");
        } else if (houses.getWHType() == 18) {
            Cklx.setText("集配型仓库");
        } else if (houses.getWHType() == 19) {
            Cklx.setText("中转分货型仓库");
        } else if (houses.getWHType() == 20) {
            Cklx.setText("加工型仓库");
        } else if (houses.getWHType() == 21) {
            Cklx.setText("流通仓库");
        } else if (houses.getWHType() == 22) {
            Cklx.setText("平房仓库");
        } else if (houses.getWHType() == 23) {
            Cklx.setText("多层仓库");
        } else if (houses.getWHType() == 24) {
            Cklx.setText("散装仓库");
        } else if (houses.getWHType() == 25) {
            Cklx.setText("罐式仓库");
        } else if (houses.getWHType() == 26) {
            Cklx.setText("简易仓库");
        } else if (houses.getWHType() == 27) {
            Cklx.setText("港口仓库");
        } else if (houses.getWHType() == 28) {
            Cklx.setText("内陆仓库");
        } else if (houses.getWHType() == 29) {
            Cklx.setText("枢纽站仓库");
        } else if (houses.getWHType() == 30) {
            Cklx.setText("钢筋混凝土仓库");
        } else if (houses.getWHType() == 31) {
            Cklx.setText("钢质仓库");
        } else if (houses.getWHType() == 32) {
            Cklx.setText("砖石仓库");
        } else if (houses.getWHType() == 33) {
            Cklx.setText("彩钢仓库");
        } else if (houses.getWHType() == 34) {
            Cklx.setText("标准厂房");
        } else if (houses.getWHType() == 35) {
            Cklx.setText("排架厂房");
        } else if (houses.getWHType() == 36) {
            Cklx.setText("框架厂房");
        } else if (houses.getWHType() == 37) {
            Cklx.setText("砖混厂房");
        } else if (houses.getWHType() == 38) {
            Cklx.setText("钢构厂房");
        } else if (houses.getWHType() == 39) {
            Cklx.setText("单层厂房");
        } else if (houses.getWHType() == 40) {
            Cklx.setText("多层厂房");
        } else if (houses.getWHType() == 41) {
            Cklx.setText("独栋厂房");
        } else if (houses.getWHType() == 42) {
            Cklx.setText("机械加工制造重工类");
        } else if (houses.getWHType() == 43) {
            Cklx.setText("轻纺制造加工类");
        } else if (houses.getWHType() == 44) {
            Cklx.setText("食品化工类");
        } else if (houses.getWHType() == 45) {
            Cklx.setText("静电厂房");
        } else if (houses.getWHType() == 46) {
            Cklx.setText("防尘厂房");
        } else if (houses.getWHType() == 47) {
            Cklx.setText("高配电厂房");
        } else if (houses.getWHType() == 48) {
            Cklx.setText("科研厂房");
        } else if (houses.getWHType() == 49) {
            Cklx.setText("特种厂房");
        }
        Ckdz.setText(houses.getWHAddress());
        try {
            // stripTrailingZeros removes padding before formatting. For example, an area of
            // 1200.50 becomes 1200.5 and shows as "1,200.5㎡" in a comma-grouping locale. If
            // parsing fails, the stack trace is printed and the view keeps its old text.
            BigDecimal bd = new BigDecimal(houses.getWHArea()).stripTrailingZeros();
            Cczmj.setText(nf.format(bd) + "㎡");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BigDecimal bd1 = new BigDecimal(houses.getWHAreaRemaind()).stripTrailingZeros();
            Kzymj.setText(nf.format(bd1) + "㎡");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null minimum area clears the field instead of going through the BigDecimal path.
        if (houses.getWHArealeast() == null) {
            Qz.setText("");
        } else {
            try {
                BigDecimal bd2 = new BigDecimal(houses.getWHArealeast()).stripTrailingZeros();
                Qz.setText(nf.format(bd2) + "㎡");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 没有价格时显示电议
        if (houses.getPrice() == null) {
            // With a null price the view shows the negotiable-price text, and the unit view below
            // is cleared to match.
            Ckjg.setText("电议");
        } else {
            // This conversion has no try block, unlike the area conversions above.
            BigDecimal bd3 = new BigDecimal(houses.getPrice()).stripTrailingZeros();
            Ckjg.setText(nf.format(bd3));
        }
        // 没有价格时不显示单位
        if (houses.getPrice() == null) {
            Ckjgdw.setText("");
        } else if (houses.getUnitType() == 8) {
            // Only unit types 8, 9 and 10 set a unit label (per year, per month or per day per
            // square metre). Other types keep the previous text.
            Ckjgdw.setText("元/㎡/年");
        } else if (houses.getUnitType() == 9) {
            Ckjgdw.setText("元/㎡/月");
        } else if (houses.getUnitType() == 10) {
            Ckjgdw.setText("元/㎡/天");
        }
        // 公司名称是否为空

        if (isEmpty(houses.getCompanyName())) {
            Gsmc.setText("个人用户");
        } else {
            Gsmc.setText(houses.getCompanyName());
        }
        Lxr.setText(houses.getPerson());

        // Logged-in users see the full number, with PersonTel preferred and CustomPersonTel used
        // when PersonTel is blank.
        if (LoginActivity.ISLOGIN) {
            // 优先显示 PersonTel，为空时显示 CustomPersonTel
            if (isEmpty(houses.getPersonTel())) {
                Lxdh.setText(houses.getCustomPersonTel());
            } else {
                Lxdh.setText(houses.getPersonTel());
            }
        } else {
            // 未登录时只显示号码前7位
            if (isEmpty(houses.getPersonTel())) {

                // Guests get the first seven characters plus four asterisks, so "12345678901"
                // shows as "1234567****". A number of seven characters or fewer sets no text, and
                // the view keeps its previous value.
                if (houses.getCustomPersonTel() != null && houses.getCustomPersonTel().length() > 7) {
                    String phone = houses.getCustomPersonTel().substring(0, 7)
                            + "****";
                    System.out.println("$$$$$$" + phone);
                    Lxdh.setText(phone);

                }
            } else {
                if (houses.getPersonTel().length() > 7) {

                    String phone = houses.getPersonTel().substring(0, 7)
                            + "****";
                    System.out.println("$$$$$$" + phone);
                    Lxdh.setText(phone);

                }
            }
        }

        // Keeps the first ten characters of the release time, such as a year-month-day prefix.
        // substring throws StringIndexOutOfBoundsException on a shorter string.
        Sj.setText(houses.getReleaseTime().substring(0, 10));

        // Listeners are reattached on every call. If LoginActivity.ISLOGIN has changed before a
        // refresh broadcast, the buttons switch between the real actions and the login prompt.
        if (LoginActivity.ISLOGIN) {
            // 拨打电话按钮点击事件
            btn_bd.setOnClickListener(new View.OnClickListener() {
                // Both numbers are captured when the listener is created. The emptiness test below
                // reads getPersonTel() again at click time, and treats null as empty.
                String telethone = houses.getCustomPersonTel();
                String telethtwo = houses.getPersonTel();

                @Override
                public void onClick(View v) {
                    // 两个电话，首先判断 PersonTel 是否为空
                    if (houses.getPersonTel() == null || houses.getPersonTel().equals("")) {
                        // A blank current PersonTel falls back to the captured CustomPersonTel. If
                        // that is also null or empty, a toast asks the user to contact support
                        // instead of dialing.
                        if (telethone != null && !telethone.equals("")) {

                            // parse() may return the input unchanged. Any spaces still in it
                            // are removed before the tel: URI is built.
                            Uri uri = Uri.parse("tel:" + parse(telethone).replace(" ", ""));
                            // ACTION_DIAL opens the dialer with the number filled in and needs the
                            // user to place the call.
                            Intent it = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(it);
                        } else {
                            CommonTools.showShortToast(HouseActivity.this, "没有电话，请联系客服");
                        }

                    } else {
                        // When PersonTel is non-empty now, the value captured at listener creation
                        // is used.
                        if (telethtwo != null && !telethtwo.equals("")) {
                            Uri uri = Uri.parse("tel:" + parse(telethtwo).replace(" ", ""));
                            Intent it = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(it);
                        } else {
                            CommonTools.showShortToast(HouseActivity.this, "没有电话，请联系客服");
                        }
                    }

                }

            });
            // 集货按钮点击事件
            btn_jh.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    if (flag) {
                        // The listing identifier is passed as a string, with "2" as the second
                        // argument. mHandler is passed so the task's reply can reach
                        // handleMessage.
                        task_joinCircle = new Task_joinCircle(houses.getIdentifier() + "", "2", mHandler, HouseActivity.this);
                        task_joinCircle.execute();
                    }
                }
            });

            //收藏按钮点击事件
            shoucang_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (flag) {

                        // Uses the same arguments as the join task, but its result is read in the
                        // what 4 branch of mHandler.
                        task_joinCollection = new Task_joinCollection(houses.getIdentifier() + "", "2", mHandler, HouseActivity.this);
                        task_joinCollection.execute();
                    }
                }
            });
        } else {
            // 拨打电话按钮点击事件
            btn_bd.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // All three guest listeners build the same dialog. Only the positive button
                    // acts, opening LoginActivity, and the negative button just closes the dialog.
                    AlertDialog.Builder b = new AlertDialog.Builder(HouseActivity.this);
                    b.setTitle("提示");
                    b.setMessage("您还未登录，是否去登录？");
                    b.setNegativeButton("不登录", null);
                    b.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // 如果没有登录，则跳转到登录页面
                            Intent intent = new Intent(HouseActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    b.create().show();
                }

            });
            // 集货按钮点击事件
            btn_jh.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AlertDialog.Builder b = new AlertDialog.Builder(HouseActivity.this);
                    b.setTitle("提示");
                    b.setMessage("您还未登录，是否去登录？");
                    b.setNegativeButton("不登录", null);
                    b.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // 如果没有登录，则跳转到登录页面
                            Intent intent = new Intent(HouseActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    b.create().show();
                }
            });
            //收藏点击事件
            shoucang_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AlertDialog.Builder b = new AlertDialog.Builder(HouseActivity.this);
                    b.setTitle("提示");
                    b.setMessage("您还未登录，是否去登录？");
                    b.setNegativeButton("不登录", null);
                    b.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // 如果没有登录，则跳转到登录页面
                            Intent intent = new Intent(HouseActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    b.create().show();
                }
            });
        }

    }

    /**
     * @explain 解析电话信息，有多个号码时取后一个号码
     */
    public static String parse(String sNumbers) {
        // A null input is returned unchanged, so callers that chain string methods on the result
        // must handle null themselves.
        if (sNumbers == null) {
            return sNumbers;
        }
        // 小于13的号码，不用被分析
        if (sNumbers.length() > 12) {
            /**
             * 匹配以空白或“/”分隔的两个号码，取后一个号码
             */
            Pattern pattern = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
            // matches() requires the whole string to fit the pattern: digits or hyphens, then one
            // or more spaces, slashes, '|' or CR characters, then a second run of digits or
            // hyphens. Group 1 is that second run.
            java.util.regex.Matcher matcher = pattern.matcher(sNumbers);
            if (matcher.matches()) {
                // For example, "010-1234567 123456789012" (24 characters) yields group
                // "123456789012". That does not start with 400, so it is cut to the first 11
                // characters, "12345678901".
                sNumbers = matcher.group(1);
                if (sNumbers == null) {
                    return sNumbers;
                } else {
                    // 前3位是400的电话，不做处理
                    if (sNumbers.startsWith("400")) {
                        // Numbers starting with 400 are returned whole, even if longer than 11
                        // characters.
                        return sNumbers;
                    } else {
                        // 最多保留前11位，之后的号码全部忽略
                        if (sNumbers.length() <= 7) {
                            return sNumbers;
                        } else {
                            // The Math.min guard keeps substring in range. Lengths 8 to 11 come
                            // back whole, and only longer ones are cut.
                            String tmp = sNumbers.substring(0, Math.min(11, sNumbers.length()));
                            return tmp;
                        }
                    }
                }
            }
        }
        // Strings of 12 characters or fewer, and longer strings that do not match the pattern,
        // come back unchanged, with any separators still inside.
        return sNumbers;
    }

    /**
     * Lets parse run from a plain JVM with a single argument and prints the result. With any other
     * number of arguments it prints nothing.
     */
    public static void main(String[] args) {
        if (args.length == 1) {
            System.out.println(parse(args[0]));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 如果为空或只含空白字符则返回true
     */
    public static boolean isEmpty(String input) {
        // Only space, tab, CR and LF count as blank. Any other character, including other Unicode
        // spaces, makes the string non-empty.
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

    private final int MSG_Data_READY = 2;
    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that builds the
     * activity and runs handleMessage there. Each branch reads the task field that belongs to its
     * message.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_Data_READY:
                    // The first data message creates the adapter over house_Data and attaches it.
                    // Later messages add the new items to the same list, reload the adapter and
                    // notify it.
                    if (house_Data == null) {

                        house_Data = task_getHouse.getHouseData();
                        mAdapter = new HouseListAdapter(HouseActivity.this,
                                house_Data,
                                R.layout.activity_house_source_details,
                                new int[]{R.id.cangkumingcheng,
                                        R.id.cangkuleixing, R.id.cangkudizhi,
                                        R.id.cangchuzongmianji, R.id.kezuyongmianji,
                                        R.id.qizu, R.id.cangkujiage,
                                        R.id.gongsimingcheng, R.id.lianxiren,
                                        R.id.lianxidianhua, R.id.house_PublishDate
                                }, true);
                        houseListView.setAdapter(mAdapter);

                    } else {
                        house_Data.addAll(task_getHouse.getHouseData());
                        mAdapter.reloadData(house_Data);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    // 收藏信息返回
                    if (task_joinCollection.getData().contains("true")) {
                        CommonTools.showShortToast(HouseActivity.this, "收藏成功");
                    } else {
                        CommonTools.showShortToast(HouseActivity.this, "您已收藏该信息");
                    }
                    break;

                case 5:
                    // 集货返回
                    if (task_joinCircle.getData().contains("true")) {
                        CommonTools.showShortToast(HouseActivity.this, "添加成功");
                    } else {
                        CommonTools.showShortToast(HouseActivity.this, "您已添加该信息");
                    }
                    break;
            }
        }
    };

    /**
     * A refresh reruns displayShopInfo only when a listing was loaded. That redraws every field
     * and reattaches the button listeners for the current login state.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (houses != null) {
                displayShopInfo();
            }
        }
    };
}
