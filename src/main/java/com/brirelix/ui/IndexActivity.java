/*
 * Runs the app's home screen: a grid of shortcut tiles, three swipeable pages of text-icon grids,
 * an auto-scrolling list of recommended articles, and an in-app update flow. onCreate loads the
 * tile catalog (ids 1–19) and rebuilds the upper and lower lists from saved preferences. It then
 * shows the upper list plus an add tile (id 20) through shoye. A background thread compares the
 * server version with the installed one and posts to BroadcastHandler, which offers the update
 * dialog. Accepting it runs Beginning; loadFile then streams the package on another thread and
 * reports through sendMsg to handler, which updates progress, launches the installer or shows an
 * error. MyTask fills the recommendation list and starts the timer that scrolls it, and onDestroy
 * stops the timer and unregisters the receiver.
 */
package com.brirelix.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.brirelix.R;
import com.brirelix.adapter.MyViewPagerAdapter;
import com.brirelix.adapter.TextImageAdapter;
import com.brirelix.entity.TuiJian;
import com.brirelix.task.VersionService;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.Image;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.utils.StringUtils;
import com.brirelix.utils.UpdateUtils;
import com.brirelix.widgets.HomeSearchBarPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

/**
 * Also acts as the search bar popup's listener, though its three popup callbacks do nothing here.
 */
public class IndexActivity extends BaseActivity implements OnClickListener,
		HomeSearchBarPopupWindow.onSearchBarItemClickListener {

	/**
	 * The tiles shown on the home grid, in display order; the receiver rebuilds the grid from this
	 * list, so other screens can change it and then send the broadcast.
	 */
	public static List<Image> S_images;
	/**
	 * The remaining tiles, which are not shown on this screen; it is rebuilt from its own
	 * preferences file just like S_images.
	 */
	public static List<Image> X_images;
	/**
	 * Backing list of the home grid: S_images followed by the add tile, and always the same object
	 * that shoyeAdapter holds.
	 */
	public static List<Image> shouyeImages;
	public static shoye shouyeAdapter;
	/**
	 * Set to true before every screen that a grid tile opens; nothing here sets it back to false.
	 */
	public static boolean isOne = false;
	/**
	 * Last download percentage reported by handler; onCreate resets it to 0.
	 */
	public static int loading_process;

	/**
	 * Title of the last shortcut tile tapped, assigned just before its screen is opened.
	 */
	public static String titlt;
	/**
	 * Screen size in pixels, captured in onCreate before the layout is set.
	 */
	public static int width;
	public static int height;

	private ImageView mSearchBox;

	/**
	 * ViewPager page index (0–2) to its GridView, filled by initViews.
	 */
	private Map<Integer, GridView> map;

	private ImageView zhaohuoyuan, zhaokuyuan, zhaozhuanxian, zhaopeihuozhan,
			zhaochenyuan, wuliushebei, yunjiazhishu, kuaidiwangdian,
			fabuhuoyuan, fabucheyuan, fabucangku, fabuzhuanxian;
	private LinearLayout tuijianliebiao;

	private RelativeLayout rdgzgengduo;
	private Handler iHandler;
	private GridView gridView;
	private Image image;

	/**
	 * Three rows of twelve string resources; row i becomes ViewPager page i, and i is passed to
	 * TextImageAdapter with the row.
	 */
	private int[][] text = {
			{ R.string.wuliuxiehui, R.string.cangkuziyuan, R.string.zuixinhuoyuan,
					R.string.huozhuziyuan, R.string.wuliuditu, R.string.wuliuyuanqu,
					R.string.zuixincheyuan, R.string.cheliangziyuan,
					R.string.tongzhigonggao, R.string.peisongzhongxin,
					R.string.wuliuzhuanxian, R.string.peihuozhandian },
			{ R.string.luyunwuliu, R.string.lenglianwuliu, R.string.kuaidigongsi,
					R.string.wuliushebei, R.string.gangkouwuliu,
					R.string.yiyaowuliu, R.string.kuaidiwangdian,
					R.string.wuliujinrong, R.string.huoyundaili,
					R.string.qitawuliu, R.string.moduanwangdian,
					R.string.wuliugongju },
			{ R.string.wuliuxinxihua, R.string.wuliutongji, R.string.wuliuzhengce,
					R.string.wuliurencai, R.string.wuliuzidonghua,
					R.string.wuliuzhishu, R.string.wuliuzixun,
					R.string.wuliuzhuanjia, R.string.wuliuxinjishu,
					R.string.wuliubaogao, R.string.wuliuhuiyi, R.string.wuliuzhuanye } };

	/**
	 * Order matters: iHandler must exist before MyTask can start the timer, tuijianView before
	 * MyTask posts its result, and findViewById before initViews, which dereferences mSearchBox.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
		WindowManager wm = this.getWindowManager();
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();

		setContentView(R.layout.activity_index);
		System.out.println("是否登录：" + LoginActivity.ISLOGIN);
		// Creates iHandler on the main thread, so timer ticks that it receives from the Timer
		// thread are handled on the UI thread.
		addMessageHandler();
		tuijianView = (ListView) findViewById(R.id.listView1);


		// Assigns mSearchBox and the hot-topics row; initViews relies on mSearchBox being set
		// here.
		findViewById();
		initView();
		initViews();

		loading_process = 0;
		// Runs the version check off the main thread; the only thing it hands to the UI is a
		// message to BroadcastHandler.
		new Thread() {
			public void run() {
				//获取版本号jsonObject----------------
				jo_v = getJsonObject("http://www.logistics-portal.example/MobileAPI/version");
				String url_gengxin = "http://www.logistics-portal.example/MobileAPI/version";
				String versionJson = NearbyActivity3.getHttpData(url_gengxin);
				System.out.println("----->" + versionJson);
				// A failed request yields null and the thread ends quietly, so no dialog appears.
				if (versionJson == null) {
					return;
				}
				// The reply is an object with "version" and "content", and "content" is itself a
				// JSON string whose "text" becomes the dialog message.
				String serverVersion = JSON.parseObject(versionJson).getString("version");
				System.out.println("serverVersion" + serverVersion);
				content = JSON.parseObject(versionJson).getString("content");
				System.out.println(content);
				updateText = JSON.parseObject(content).getString("text");
				System.out.println(text);
				// Returns null when that package is not installed.
				String localVersion = getVerName(getApplicationContext(),
						"com.brirelix");
				System.out.println("localVersion" + localVersion);
				// Only a positive comparison (server newer) posts the message; BroadcastHandler
				// was created on the main thread, so the dialog is built there.
				if (UpdateUtils.compareVersion(serverVersion, localVersion) > 0) {
					Message msg = BroadcastHandler.obtainMessage();
					BroadcastHandler.sendMessage(msg);
				}
			}
		}.start();

		// Registered for a custom action that other screens broadcast after editing S_images;
		// onDestroy unregisters it.
		IntentFilter intentFilter = new IntentFilter("改变模块");
		registerReceiver(broadcastReceiver, intentFilter);
		gridView = (GridView) findViewById(R.id.gridView1);
		// Id 20 marks the add tile: it is always appended last, and tapping it opens the tile
		// editor instead of a search screen.
		image = new Image(20, R.drawable.ntianjia);
		S_images = new ArrayList<Image>();
		X_images = new ArrayList<Image>();
		shouyeImages = new ArrayList<Image>();

		// Default catalog: ids 1–10 start on the home grid and ids 11–19 in the lower list.
		S_images.add(new Image(1, R.drawable.nzhaohuoyuan));
		S_images.add(new Image(2, R.drawable.nzhaocheyuan));
		S_images.add(new Image(3, R.drawable.nzhaokuyuan));
		S_images.add(new Image(4, R.drawable.nzhaozhuanxian));
		S_images.add(new Image(5, R.drawable.nzhaopeihuozhan));
		S_images.add(new Image(6, R.drawable.nzhaoshebei));
		S_images.add(new Image(7, R.drawable.nzhaoqiye));
		S_images.add(new Image(8, R.drawable.nzhaoyunjia));
		S_images.add(new Image(9, R.drawable.nzhaozixun));
		S_images.add(new Image(10, R.drawable.nzhaotongqi));

		X_images.add(new Image(11, R.drawable.nzhaozhaopin));
		X_images.add(new Image(12, R.drawable.nzhaozhuanjia));
		X_images.add(new Image(13, R.drawable.nzhaoyuanqu));
		X_images.add(new Image(14, R.drawable.nzhaopeisongzhongxin));
		X_images.add(new Image(15, R.drawable.nzhaokuaidi));
		X_images.add(new Image(16, R.drawable.nzhaowuliubaobao));
		X_images.add(new Image(17, R.drawable.nzhaojinrong));
		X_images.add(new Image(18, R.drawable.nzhaomoduanwangdian));
		X_images.add(new Image(19, R.drawable.nzhaorencai));

		// Each preferences file stores a count ("xuanzeSize" or "otherSize") plus one string id
		// per slot under the file name followed by the slot index.
		List<String> S_list = new ArrayList<String>();
		SharedPreferences sp = getSharedPreferences("560315_S",
				Activity.MODE_PRIVATE);
		int size = sp.getInt("xuanzeSize", 0);

		List<String> X_list = new ArrayList<String>();
		SharedPreferences sp2 = getSharedPreferences("560315_X",
				Activity.MODE_PRIVATE);
		int size2 = sp2.getInt("otherSize", 0);
		int i;
		// For example, size 3 reads keys "560315_S0", "560315_S1" and "560315_S2" in that order.
		for (i = 0; i < size; i++) {
			S_list.add(sp.getString("560315_S" + i, null));
		}
		// With nothing saved for the upper list, the defaults stay, unless all 19 ids are saved in
		// the lower list, in which case the upper list is emptied.
		if (S_list.size() == 0) {
			if (size2 == 19) {
				S_images.clear();
			}
		} else {
			// Rebuilds in saved order, so saved ids "3","1" give S_images = [tile 3, tile 1]; ids
			// outside "1"–"19" are skipped.
			S_images.clear();
			for (i = 0; i < S_list.size(); i++) {
				if (S_list.get(i).equals("1")) {
					S_images.add(new Image(1, R.drawable.nzhaohuoyuan));
				} else if (S_list.get(i).equals("2")) {
					S_images.add(new Image(2, R.drawable.nzhaocheyuan));
				} else if (S_list.get(i).equals("3")) {
					S_images.add(new Image(3, R.drawable.nzhaokuyuan));
				} else if (S_list.get(i).equals("4")) {
					S_images.add(new Image(4, R.drawable.nzhaozhuanxian));
				} else if (S_list.get(i).equals("5")) {
					S_images.add(new Image(5, R.drawable.nzhaopeihuozhan));
				} else if (S_list.get(i).equals("6")) {
					S_images.add(new Image(6, R.drawable.nzhaoshebei));
				} else if (S_list.get(i).equals("7")) {
					S_images.add(new Image(7, R.drawable.nzhaoqiye));
				} else if (S_list.get(i).equals("8")) {
					S_images.add(new Image(8, R.drawable.nzhaoyunjia));
				} else if (S_list.get(i).equals("9")) {
					S_images.add(new Image(9, R.drawable.nzhaozixun));
				} else if (S_list.get(i).equals("10")) {
					S_images.add(new Image(10, R.drawable.nzhaotongqi));
				} else if (S_list.get(i).equals("11")) {
					S_images.add(new Image(11, R.drawable.nzhaozhaopin));
				} else if (S_list.get(i).equals("12")) {
					S_images.add(new Image(12, R.drawable.nzhaozhuanjia));
				} else if (S_list.get(i).equals("13")) {
					S_images.add(new Image(13, R.drawable.nzhaoyuanqu));
				} else if (S_list.get(i).equals("14")) {
					S_images.add(new Image(14, R.drawable.nzhaopeisongzhongxin));
				} else if (S_list.get(i).equals("15")) {
					S_images.add(new Image(15, R.drawable.nzhaokuaidi));
				} else if (S_list.get(i).equals("16")) {
					S_images.add(new Image(16, R.drawable.nzhaowuliubaobao));
				} else if (S_list.get(i).equals("17")) {
					S_images.add(new Image(17, R.drawable.nzhaojinrong));
				} else if (S_list.get(i).equals("18")) {
					S_images.add(new Image(18, R.drawable.nzhaomoduanwangdian));
				} else if (S_list.get(i).equals("19")) {
					S_images.add(new Image(19, R.drawable.nzhaorencai));
				}
			}
		}
		for (i = 0; i < size2; i++) {
			X_list.add(sp2.getString("560315_X" + i, null));
		}
		// Mirror of the upper rule: with nothing saved for the lower list, it is emptied only if
		// every one of the 19 tiles is already on the upper list.
		if (X_list.size() == 0) {
			if (S_images.size() == 19) {
				X_images.clear();
			}
		} else {
			X_images.clear();
			for (i = 0; i < X_list.size(); i++) {
				if (X_list.get(i).equals("1")) {
					X_images.add(new Image(1, R.drawable.nzhaohuoyuan));
				} else if (X_list.get(i).equals("2")) {
					X_images.add(new Image(2, R.drawable.nzhaocheyuan));
				} else if (X_list.get(i).equals("3")) {
					X_images.add(new Image(3, R.drawable.nzhaokuyuan));
				} else if (X_list.get(i).equals("4")) {
					X_images.add(new Image(4, R.drawable.nzhaozhuanxian));
				} else if (X_list.get(i).equals("5")) {
					X_images.add(new Image(5, R.drawable.nzhaopeihuozhan));
				} else if (X_list.get(i).equals("6")) {
					X_images.add(new Image(6, R.drawable.nzhaoshebei));
				} else if (X_list.get(i).equals("7")) {
					X_images.add(new Image(7, R.drawable.nzhaoqiye));
				} else if (X_list.get(i).equals("8")) {
					X_images.add(new Image(8, R.drawable.nzhaoyunjia));
				} else if (X_list.get(i).equals("9")) {
					X_images.add(new Image(9, R.drawable.nzhaozixun));
				} else if (X_list.get(i).equals("10")) {
					X_images.add(new Image(10, R.drawable.nzhaotongqi));
				} else if (X_list.get(i).equals("11")) {
					X_images.add(new Image(11, R.drawable.nzhaozhaopin));
				} else if (X_list.get(i).equals("12")) {
					X_images.add(new Image(12, R.drawable.nzhaozhuanjia));
				} else if (X_list.get(i).equals("13")) {
					X_images.add(new Image(13, R.drawable.nzhaoyuanqu));
				} else if (X_list.get(i).equals("14")) {
					X_images.add(new Image(14, R.drawable.nzhaopeisongzhongxin));
				} else if (X_list.get(i).equals("15")) {
					X_images.add(new Image(15, R.drawable.nzhaokuaidi));
				} else if (X_list.get(i).equals("16")) {
					X_images.add(new Image(16, R.drawable.nzhaowuliubaobao));
				} else if (X_list.get(i).equals("17")) {
					X_images.add(new Image(17, R.drawable.nzhaojinrong));
				} else if (X_list.get(i).equals("18")) {
					X_images.add(new Image(18, R.drawable.nzhaomoduanwangdian));
				} else if (X_list.get(i).equals("19")) {
					X_images.add(new Image(19, R.drawable.nzhaorencai));
				}
			}
		}

		// The grid therefore holds S_images.size() + 1 cells, with the add tile always in the last
		// position.
		shouyeImages.addAll(S_images);
		shouyeImages.add(image);
		shouyeAdapter = new shoye(this, shouyeImages);
		gridView.setAdapter(shouyeAdapter);

		// Dispatches on the tile id rather than the position, so any saved order opens the right
		// screen.
		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (shouyeImages.get(position).getId() == 20) {
					isOne = true;
					Intent intent = new Intent(IndexActivity.this,
							com.brirelix.ui2.MainActivity.class);
					startActivity(intent);
				} else {
					if (shouyeImages.get(position).getId() == 1) {
						titlt = "找货源";
						isOne = true;
						openActivity(GoodsListActivity.class);
					} else if (shouyeImages.get(position).getId() == 2) {
						titlt = "找车源";
						isOne = true;
						openActivity(CarsListActivity.class);
					} else if (shouyeImages.get(position).getId() == 3) {
						titlt = "找库源";
						isOne = true;
						openActivity(HousesListActivity.class);
					} else if (shouyeImages.get(position).getId() == 4) {
						titlt = "找专线";
						isOne = true;
						openActivity(WaysListActivity.class);
					} else if (shouyeImages.get(position).getId() == 5) {
						titlt = "找配货站";
						isOne = true;
						openActivity(MatchsListActivity.class);
					} else if (shouyeImages.get(position).getId() == 6) {
						titlt = "找设备";
						isOne = true;
						 openActivity(LogisticsEquipmentsActivity.class);
					} else if (shouyeImages.get(position).getId() == 7) {
						titlt = "找企业";
						isOne = true;
						openActivity(FindQiYeActivity.class);
					} else if (shouyeImages.get(position).getId() == 8) {
						titlt = "找运价";
						isOne = true;
						openActivity(FaresListActivity.class);
					} else if (shouyeImages.get(position).getId() == 9) {
						titlt = "找资讯";
						isOne = true;
						openActivity(ZiXunSearchActivity.class);
					} else if (shouyeImages.get(position).getId() == 10) {
						titlt = "找统计";
						isOne = true;
						// The statistics tile opens a web view and passes the page address in the
						// "weburl" extra.
						startActivity(new Intent(IndexActivity.this, WLDTActivity.class).putExtra("weburl", "http://www.logistics-portal.example/Phone/CollectViewList"));
					} else if (shouyeImages.get(position).getId() == 11) {
						titlt = "找招聘";
						isOne = true;
						openActivity(QyzpListActivity.class);
					} else if (shouyeImages.get(position).getId() == 12) {
						titlt = "找专家";
						isOne = true;
						openActivity(WLZJActivity.class);
					} else if (shouyeImages.get(position).getId() == 13) {
						titlt = "找园区";
						isOne = true;
						openActivity(LogisticsParkActivity.class);
					} else if (shouyeImages.get(position).getId() == 14) {
						titlt = "找配送中心";
						isOne = true;
						openActivity(GivesListActivity.class);
					} else if (shouyeImages.get(position).getId() == 15) {
						titlt = "找快递";
						isOne = true;
						openActivity(ExpresssListActivity.class);
					} else if (shouyeImages.get(position).getId() == 16) {
						titlt = "找物流报告";
						isOne = true;
						openActivity(WLBGActivity.class);
					} else if (shouyeImages.get(position).getId() == 17) {
						titlt = "找金融";
						isOne = true;
						openActivity(MoneysListActivity.class);
					} else if (shouyeImages.get(position).getId() == 18) {
						titlt = "找末端网点";
						isOne = true;
						openActivity(MdwdListMainActivity.class);
					} else if (shouyeImages.get(position).getId() == 19) {
						titlt = "找人才";
						isOne = true;
						openActivity(RcqzListActivity.class);
					}
				}
			}
		});

		// A zero in either HomeActivity coordinate counts as no fix and only shows a toast;
		// otherwise the nearby screen opens with mType "26".
		findViewById(R.id.ditudingwei).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (HomeActivity.lat == 0.0 || HomeActivity.lng == 0.0) {
					Toast.makeText(IndexActivity.this, "定位失败,请稍后再试!",
							Toast.LENGTH_LONG).show();
				} else {
					Intent i = new Intent(IndexActivity.this,
							NearbyActivity3.class);
					i.putExtra("mType", "26");
					startActivity(i);
				}
			}
		});

		findViewById(R.id.huatong).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(LuYinActivity.class);
			}
		});
		// Asks for five items, which matches the five rows the list is sized to and the timer's
		// 0–4 cycle.
		new MyTask().execute(new String[] { "http://www.logistics-portal.example/MobileAPI/InformationRecommend?pageSize=5" });
	}

	 /**
	  * Refills shouyeImages in place rather than replacing it, because shoyeAdapter keeps a
	  * reference to that same list object; then it redraws the grid.
	  */
	 BroadcastReceiver broadcastReceiver = new BroadcastReceiver(){
	 public void onReceive(Context context,Intent intent){
		 shouyeImages.clear();
		 shouyeImages.addAll(S_images);
		 shouyeImages.add(image);
		 shouyeAdapter.notifyDataSetChanged();
	 }
	 };

	 /*--------------------------自动刷新recommend-----------------------------*/
	  private Timer timer = null;
	    /**
	     * Lives while the timer is running; startTimer treats null as "not started".
	     */
	    private TimerTask timerTask = null;
	    /**
	     * Row to select next; it cycles 0 to 4.
	     */
	    private int mTimerId = 0;
	   
	    /**
	     * 增消息处理器
	     */
	    private void addMessageHandler() {
	        // Message 0 scrolls the recommendation list to row arg1; every other code falls
	        // through to default.
	        iHandler = new Handler() {

	            /* (non-Javadoc)
	             * @see android.os.Handler#handleMessage(android.os.Message)
	             */
	            @Override
	            public void handleMessage(Message msg) {
	                switch (msg.what) {
	                    case 0:
	                    	tuijianView.setSelection(msg.arg1);
	                        break;
	                    default:
	                        break;
	                }
	                super.handleMessage(msg);
	            }

	        };
	    }
	    /**
	     * The timerTask null check makes repeated calls harmless. The first tick comes after 1 s
	     * and then every 6 s, on the Timer's own thread, so it only posts to iHandler.
	     */
	    private void startTimer() {
	        if (timerTask == null) {
	            timerTask = new TimerTask() {
	                public void run() {
	                    Message msg = new Message();
	                    msg.what = 0;
	                    // Post-increment sends the old value: when mTimerId is 4, arg1 is 4, the
	                    // field becomes 5 and is reset to 0, giving 0,1,2,3,4,0…
	                    msg.arg1 = mTimerId++;

	                    if (mTimerId == 5) {
	                        mTimerId = 0;
	                    }
	                    iHandler.sendMessage(msg);
	                }
	            };

	            timer = new Timer();

	            //在1000ms后执行此任务,每次间隔6000ms //
	            timer.schedule(timerTask, 1000, 6000); 
	        }
	    }
	   
	    /**
	     *  关闭 Timer
	     */
	    private void closeTimer() {
	        // Cancels the timer and clears both fields, so a later startTimer call builds a new
	        // task from row 0.
	        if (timer != null) {
	            timer.cancel();
	            timer = null;
	        }
	        if (timerTask != null) {
	            timerTask = null;
	        }
	        
	        mTimerId = 0;
	        iHandler.sendEmptyMessage(CLOSE_PROGRESS);
	    }
	    
	@Override
	protected void onDestroy() {
		// Undoes the registration made in onCreate before the timer is stopped.
		unregisterReceiver(broadcastReceiver);
		closeTimer();
		super.onDestroy();
	}

	 /**
	  * Parses the text as a JSON array, serializes it back, and maps each element to TuiJian; "[]"
	  * would give an empty list.
	  */
	 public static List<TuiJian> parseData(String data) {
			JSONArray array = JSONArray.parseArray(data);
			return JSON.parseArray(array.toJSONString(), TuiJian.class);
		}
	 
	
	/**
	 * Builds one four-column GridView per row of text; each TextImageAdapter also serves as its
	 * grid's click listener.
	 */
	private void initViews() {
		mSearchBox.setOnClickListener(this);
		Intent homeIntent = new Intent(Intent.ACTION_MAIN, null);
		homeIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		map = new HashMap<Integer, GridView>();
		for (int i = 0; i < 3; i++) {
			GridView items = new GridView(this);
			TextImageAdapter adapter = new TextImageAdapter(this, text[i], i);
			items.setAdapter(adapter);
			items.setNumColumns(4);
			items.setOnItemClickListener(adapter);
			map.put(i, items);
		}
		// The pager gets its pages from map, keyed 0–2 in the same order as the rows of text.
		MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(this, map);
		((android.support.v4.view.ViewPager) findViewById(R.id.viewpager)).setAdapter(pagerAdapter);
	}

	@Override
	protected void findViewById() {
		mSearchBox = (ImageView) findViewById(R.id.index_search_edit);
		tuijianliebiao = (LinearLayout) findViewById(R.id.tuijianliebiao);
		tuijianliebiao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(ReDianGengDuo.class);
			}
		});
	}

	@Override
	protected void initView() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.index_search_edit:
			openActivity(SearchActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCameraButtonClick() {
	}

	@Override
	public void onBarCodeButtonClick() {
	}

	@Override
	public void onColorButtonClick() {
	}

	/**
	 * Runs UpdateUtils.Update and swallows any exception after printing its stack trace.
	 */
	private void checkUpdate() {
		try {
			UpdateUtils update = new UpdateUtils(this);
			update.Update();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 
	 * 进度条精度常量
	 */
	private final static int LOAD_PROGRESS = 0;
	/**
	 * Sent to iHandler by closeTimer.
	 */
	private final static int CLOSE_PROGRESS = 1;
	/**
	 * Raw "content" string from the version reply; it is parsed again to get updateText.
	 */
	private String content;// 升级的内容
	private String updateText;
	private int currentV = 0, newV = 0;
	private String newVContent = "";

	/**
	 * Created during construction on the main thread, so the dialog is built there. "Update now"
	 * starts Beginning, and the other button only dismisses the dialog.
	 */
	private Handler BroadcastHandler = new Handler() {
		public void handleMessage(Message msg) {
			Dialog dialog = new AlertDialog.Builder(IndexActivity.this)
					.setTitle("发现新版本，请您更新").setMessage(updateText)
					.setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Beginning();
							dialog.dismiss();
						}
					}).setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create();
			dialog.show();
		}
	};
	
	/* ********************************************************版本更新******************************************************** */
	private ProgressBar pb;// 下载进度条
	/**
	 * pb and tv are assigned in Beginning before the download thread starts, so progress messages
	 * always find them set.
	 */
	private TextView tv;	// 进度条提示
	private JSONObject jo_v; // 升级版本号juson解析

	/**
	 * 
	 * 从新下载然后安装
	 */
	public void Beginning() {
		// Shows the progress dialog first and only then starts loadFile on a new thread. The
		// dialog's only button starts VersionService and dismisses itself; the download here keeps
		// running either way.
		LinearLayout ll;

		ll = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.layout_loadapk, null);
		pb = (ProgressBar) ll.findViewById(R.id.down_pb);
		tv = (TextView) ll.findViewById(R.id.tv);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(ll);
		builder.setTitle("版本更新进度提示");
		builder.setNegativeButton("后台下载", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(IndexActivity.this,
						VersionService.class);
				startService(intent);
				dialog.dismiss();
			}
		});
		builder.show();
		new Thread() {
			public void run() {
				loadFile("http://www.logistics-portal.example/uploadfiles/apks/update.apk");
			}
		}.start();
	}

	/**
	 * 下載apk
	 * 
	 * @param urlpath
	 *            下载路径
	 */
	public void loadFile(String urlpath) {
		// Streams the response to a fixed file on external storage in 1024-byte chunks and sends a
		// percentage after each chunk. Once the file is written, it sends message 2 when the
		// signature matches, or deletes the file and sends -1 when it does not. Any exception
		// sends -1.
		HttpClient client = new DefaultHttpClient();// 获取HttpClient浏览器对象
		HttpGet get = new HttpGet(urlpath);// 新建一个get请求
		try {
			HttpResponse res = client.execute(get);// 执行get请求，并返回服务器相应

			HttpEntity entity = res.getEntity(); // 获取实体

			// 要下载文件的长度
			float length = entity.getContentLength();

			InputStream is = entity.getContent();
			FileOutputStream fileOutputStream = null;
			if (is != null) {
				File file = new File(Environment.getExternalStorageDirectory(),
						"560315.apk");

				fileOutputStream = new FileOutputStream(file);

				byte[] buf = new byte[1024];
				int ch = -1;
				float count = 0;

				while ((ch = is.read(buf)) != -1) {
					fileOutputStream.write(buf, 0, ch);
					count += ch;
					sendMsg(1, (int) ((count * 100) / length));
					// sendMsg会发送信息到handleMessage当中 1代表加载 2代表下载完成
				}
			}
			fileOutputStream.flush();

			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			File apk = new File(Environment.getExternalStorageDirectory(),
					"560315.apk");
			// Reopens the saved file by the same name, so the check looks at exactly what was
			// written.
			if (hasSameSignature(apk)) {
				sendMsg(2, 0);
			} else {
				apk.delete();
				sendMsg(-1, 0);
			}
		} catch (Exception e) {
			sendMsg(-1, 0);
		}
	}

	/**
	 * 校验安装包与当前应用的包名和签名一致
	 */
	private boolean hasSameSignature(File apk) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(
					apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| archive.signatures.length == 0
					|| installed.signatures == null
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Created on the main thread, so messages from loadFile's thread are handled here on the UI
	 * thread. Code 1 updates the bar, loading_process and the label; code 2 opens the saved file
	 * with the package-archive MIME type; code -1 shows the error toast.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// When the handling thread is flagged as interrupted, the message is dropped without
			// touching the UI.
			if (Thread.currentThread().isInterrupted()) {

			} else {
				switch (msg.what) {
				case 1: // 1
					pb.setProgress(msg.arg1);
					loading_process = msg.arg1;
					tv.setText("已为您加载了：" + loading_process + "%");
					break;
				case 2: // 2
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), "560315.apk")),
							"application/vnd.android.package-archive");
					// 执行动作
					startActivity(intent);
					break;
				case -1:
					String error = "更新失败：安装包下载或校验未通过";
					Toast.makeText(IndexActivity.this, error, Toast.LENGTH_LONG)
							.show();
					break;
				}

			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Packs the code into what and the percentage into arg1, as handler expects.
	 */
	private void sendMsg(int flag, int loading_process2) {
		Message msg = new Message();
		msg.what = flag;
		msg.arg1 = loading_process2;
		handler.sendMessage(msg);
	}

	/*** 从网络读出jsonObject */
	public JSONObject getJsonObject(String url) {
		// Reads the whole body line by line and joins the lines without newlines before parsing.
		// Any network or parse error prints a line and returns null.
		HttpClient httpClient = new DefaultHttpClient();
		StringBuilder builder = new StringBuilder();
		HttpGet myget = new HttpGet(url);
		try {
			HttpResponse response = null;

			int timeout = 8000;
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParams, timeout);

			response = httpClient.execute(myget);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent()));
			for (String s = reader.readLine(); s != null; s = reader.readLine()) {
				builder.append(s);
			}
			String builderStr = builder.toString();
			return new JSONObject(builderStr);
		} catch (Exception e) {
			System.out.println("异常-》下载转化JSON");
			return null;
		}
	}
	
	/*** 判断是否有网 * @param context 上下文 * @return */
	public boolean isConnect(Context context) {
		// Returns true only when an active network exists, reports connected, and its state is
		// CONNECTED; a missing manager or no active network gives false.
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Looks up the named package rather than this app's own package name and returns null when it
	 * is not installed; callers must handle that null.
	 */
	public  String getVerName(Context context,String packageName) {
        String verName = null;
        try {
            verName = context.getPackageManager().getPackageInfo(
            		packageName, 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
        }
        return verName;
    }
	
	/**
	 * 首页图标适配器
	 *
	 */
	class shoye extends BaseAdapter {
		/**
		 * The same list object that was passed in (shouyeImages), so in-place edits followed by
		 * notifyDataSetChanged show up; getView reuses convertView and only swaps the background
		 * image.
		 */
		private List<Image> shang;
		private LayoutInflater inflater;

		public shoye(Context context, List<Image> images) {
			shang = images;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return shang.size();
		}

		@Override
		public Object getItem(int position) {
			return shang.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item, null);
			}
			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.imageView1);
			imageView.setBackgroundResource(shang.get(position).getImage());
			return convertView;
		}
	}
	
	/* +++++++++++++++++++++++++++初始化推荐+++++++++++++++++++++++++++ */
	private ListView tuijianView;
	private List<TuiJian> tuiJians;
	private MyAdapter myAdapter;
	
	class MyAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		/**
		 * Rows come from the parsed recommendations. Each title has HTML stripped and is cut to 30
		 * characters, the image address is built from the fixed path plus getRecommendPic, and the
		 * time shows its first 10 characters.
		 */
		private List<TuiJian> tj;

		public MyAdapter(List<TuiJian> tuiJians, Context context) {
			tj = tuiJians;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return tj.size();
		}

		@Override
		public Object getItem(int position) {
			return tj.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.tuijian_item, null);
			}
			TextView tit = (TextView) convertView.findViewById(R.id.title);
			ImageView tupian = (ImageView) convertView
					.findViewById(R.id.tuijian_tupian);
			TextView shijian = (TextView) convertView.findViewById(R.id.shijian);
			// For example, a 45-character stripped title shows its first 30 characters followed by
			// "...", while a 30-character one is shown whole.
			if (StringUtils.Html2Text(tj.get(position).getNameCHN()).length() > 30) {
				tit.setText(StringUtils
						.Html2Text(tj.get(position).getNameCHN()).substring(0, 30)
						+ "...");
			} else {
				tit.setText(StringUtils.Html2Text(tj.get(position).getNameCHN()));
			}
			ImageLoader.getInstance().displayImage(
					"http://www.logistics-portal.example/Content/Web/images/Information/"
							+ tj.get(position).getRecommendPic(), tupian);
			shijian.setText(tj.get(position).getReleaseTime().substring(0, 10));
			return convertView;
		}
	}

	/**
	 * Fetches the recommendations in the background. On the UI thread a null result shows a toast
	 * and "[]" does nothing. Anything else fills the list, sizes it to five rows, starts the
	 * scroll timer and wires row clicks to the detail screen.
	 */
	class MyTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				if (!result.equals("[]")) {
					tuiJians = parseData(result);
					myAdapter = new MyAdapter(tuiJians, IndexActivity.this);
					tuijianView.setAdapter(myAdapter);
					ListAdapter mAdapter = tuijianView.getAdapter();
					if (mAdapter == null) {
						return;
					}
					// Measures row 0 with unspecified size specs to get its natural height; the
					// "[]" check above keeps this from running on an empty reply.
					View mView = mAdapter.getView(0, null, tuijianView);
					mView.measure(0, 0);
					int list_itemH = mView.getMeasuredHeight();
					ViewGroup.LayoutParams TuiJianViewH = tuijianView.getLayoutParams();
					// Fixes the list at five row heights, for example 5 × 120 px = 600 px, so the
					// five rows the timer cycles through fill it exactly.
					TuiJianViewH.height = list_itemH * 5;
					tuijianView.setLayoutParams(TuiJianViewH);
					tuijianView.setDividerHeight(0);
					startTimer();
					tuijianView.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							// Passes the stripped title, release time, source name and content as
							// extras, so the detail screen needs no further request.
							Intent intent = new Intent(IndexActivity.this,
									TuiJianXQActivity.class);
							intent.putExtra("title", StringUtils.Html2Text(tuiJians
									.get(position).getNameCHN()));
							intent.putExtra("time", tuiJians.get(position)
									.getReleaseTime());
							intent.putExtra("com", tuiJians.get(position)
									.getSourceName());
							intent.putExtra("Content", tuiJians.get(position)
									.getContent());
							startActivity(intent);
						}
					});
				}
			} else {
				Toast.makeText(IndexActivity.this, "获取推荐数据失败", Toast.LENGTH_LONG)
						.show();
			}
			super.onPostExecute(result);
		}

	}


}
