/*
 * A detail screen for one Matchs record, passed in the launching intent under "match".
 * displayShopInfo fills the text views and masks the phone number when LoginActivity.ISLOGIN is
 * false. It also wires the dial and second buttons: when logged in they dial and send a
 * join-circle request, otherwise they show a login prompt. Background results come back through
 * mHandler, by message code: 2 for list data, 4 for collecting, 5 for joining a circle. A receiver
 * is registered in onCreate for the "刷新列表" action and unregistered in onDestroy. It calls
 * displayShopInfo again, which reads ISLOGIN afresh and rebinds both buttons.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.adapter.MatchListAdapter;
import com.brirelix.entity.Matchs;
import com.brirelix.task.Task_GetMatchs;
import com.brirelix.task.Task_joinCircle;
import com.brirelix.task.Task_joinCollection;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.widgets.XListView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatchActivity extends BaseActivity {

	// 标题
	private TextView title;
	private boolean flag = true;
	// 刷新列表
	private XListView matchListView;
	// 适配器
	private MatchListAdapter mAdapter;
	// 任务
	private Task_GetMatchs task_getMatch;
	// 数据
	private List<Matchs> match_Data;
	//实体
	private Matchs matchs;

	private TextView Gsmc;
	private TextView Gswz;
	private TextView Ssqy;
	private TextView Wlgslx;
	private TextView Wlqylx;
	private TextView Lxr;
	private TextView Lxdh;
	private TextView Jj;
	private TextView Zrrmc;
	private TextView Fbsj;

	// 按钮
	private Button btn_shousuo;
	private Button btn_back;
	// 动画
	private ImageView shousuo_image;
	//收藏
	private Task_joinCollection task_joinCollection;
	//加入圈子
	private Task_joinCircle task_joinCircle;
	// 拨打
	private Button btn_bd;
	// 请求
	private final int MSG_Data_READY = 2;

	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				if (match_Data == null) {
					match_Data = task_getMatch.getMatchData();
					mAdapter = new MatchListAdapter(MatchActivity.this, match_Data, R.layout.activity_match_source_details,
							new int[] { R.id.gongsimingcheng, R.id.gongsiweizhi, R.id.suoshuquyu, R.id.lianxiren,
									R.id.lianxidianhua, R.id.fabiaoshijian}, true);
					matchListView.setAdapter(mAdapter);
				} else {
					match_Data.addAll(task_getMatch.getMatchData());
					mAdapter.reloadData(match_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			case 4:// 收藏
				if (task_joinCollection.getData().contains("true")) {
					CommonTools.showShortToast(MatchActivity.this, "收藏成功");
				} else {
					CommonTools.showShortToast(MatchActivity.this, "您已收藏该信息");
				}
				break;
			// Success is decided only by whether the task's getData() string contains "true"
			// anywhere. Any other reply shows the already-added message.
			case 5:// 加入圈子
				if (task_joinCircle.getData().contains("true")) {
					CommonTools.showShortToast(MatchActivity.this, "添加成功");
				} else {
					CommonTools.showShortToast(MatchActivity.this, "您已添加该信息");
				}
				break;
			default:
				break;
			}
		}
	};

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		// 更新
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts are ignored until a record has been loaded, because displayShopInfo
			// dereferences matchs.
			if (matchs != null) {
				displayShopInfo();
			}

		}
	};

	/**
	 * If initView finishes early, that early return leaves only initView, so onCreate still
	 * reaches registerReceiver. This call therefore always has a receiver to remove.
	 */
	protected void onDestroy() {
		// 取消注册
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_source_details);
		title = (TextView) findViewById(R.id.title);

		// findViewById must run before initView, because initView may call displayShopInfo, which
		// writes into these views and buttons.
		findViewById();
		initView();
		// The title text is read from a static field of IndexActivity, once, at creation.
		title.setText(IndexActivity.titlt);

		// 注册广播接收器
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		// The receiver is registered at runtime, so it lives only as long as this activity, and
		// only broadcasts with exactly this action string reach it.
		registerReceiver(broadcastReceiver, intentFilter);

	}

	@Override
	protected void findViewById() {
		Gsmc = (TextView) findViewById(R.id.gongsimingcheng);
		Gswz = (TextView) findViewById(R.id.gongsiweizhi);
		Ssqy = (TextView) findViewById(R.id.suoshuquyu);
		Lxr = (TextView) findViewById(R.id.lianxiren);
		Lxdh = (TextView) findViewById(R.id.lianxidianhua);
		Fbsj = (TextView) findViewById(R.id.fabiaoshijian);

		// 按钮资源
		btn_shousuo = (Button) findViewById(R.id.jiehuo);
		btn_bd = (Button) findViewById(R.id.boda);
		//返回
		btn_back = (Button) findViewById(R.id.head_left);

		// 收藏
		// 动画
		btn_shousuo.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 按下/抬起切换背景
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.soucangimage);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.soucang1image);
				}
				// Returning false leaves the touch unconsumed, so the button's click listener
				// still fires after the background swap.
				return false;
			}
		});
		// 拨打电话
		// 动画
		btn_bd.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 按下/抬起切换背景
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.bodaimage);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.boda1image);
				}
				return false;
			}
		});
	}

	@Override
	protected void initView() {
		// 初始化实体
		if (getIntent().getExtras().containsKey("match")) {
			matchs = (Matchs) getIntent().getSerializableExtra("match");

			// If the key is present but holds null, the screen closes. The return skips only the
			// rest of initView, so the back and navigation listeners are not set.
			if (matchs == null) {
				CommonTools.showShortToast(this, "亲，加载失败了");
				finish();
				return;
			}
			displayShopInfo();
		}
		
		btn_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the head_left id closes the screen; any other id does nothing.
				int key = v.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				}
			}
		});
		findViewById(R.id.xianludaohang).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Routing needs a non-empty X and a non-null Y. X is sent as "lng" and Y as "lat";
				// otherwise a toast says no location is given.
				if (matchs.getPixelX() != null && !(matchs.getPixelX().equals(""))&&!(matchs.getPixelY() == null)) {
					Intent intent = new Intent(MatchActivity.this, RoutePlanSearchActivity.class);
					intent.putExtra("lat", matchs.getPixelY());
					intent.putExtra("lng", matchs.getPixelX());
					startActivity(intent);
				}else {
					Toast.makeText(MatchActivity.this, "商家暂未提供位置信息", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	private void displayShopInfo() {
		Gsmc.setText(matchs.getCompany());
		Gswz.setText(matchs.getAddress());
		// The two names are joined with no separator; a null part shows as the text "null".
		Ssqy.setText(matchs.getCityName() + matchs.getDistrictName());
		Lxr.setText(matchs.getCompellation());
		// When logged in, the full number is shown. A non-blank telephone wins, and the mobile
		// number is used only when the telephone is blank.
		if (LoginActivity.ISLOGIN) {
			if (isEmpty(matchs.getTelephone())) {
				Lxdh.setText(matchs.getMobilePhone());
			} else {
				Lxdh.setText(matchs.getTelephone());
			}
		} else {
			// When logged out, the screen shows the first 7 characters plus "****", so
			// "12345678901" shows as "1234567****". A number of 7 characters or fewer leaves Lxdh
			// with its previous text.
			if (isEmpty(matchs.getTelephone())) {
				if (matchs.getMobilePhone() != null && matchs.getMobilePhone().length() > 7) {
					String telNum = matchs.getMobilePhone().substring(0, 7) + "****";
					System.out.println("$$$$$$" + telNum);
					Lxdh.setText(telNum);
				}
			} else {
				if (matchs.getTelephone().length() > 7) {
					String telNum = matchs.getTelephone().substring(0, 7) + "****";
					System.out.println("$$$$$$" + telNum);
					Lxdh.setText(telNum);
				}
			}
		}
		// Keeps the first ten characters of the creation time; a null value or one shorter than
		// ten characters throws here.
		Fbsj.setText(matchs.getCreateTime().substring(0, 10));

		// 判断是否登陆
		if (LoginActivity.ISLOGIN) {
			// 拨打电话
			btn_bd.setOnClickListener(new OnClickListener() {
				// Both numbers are captured when this listener is built, that is, on each
				// displayShopInfo call. The branch chosen at click time reads getTelephone()
				// afresh.
				String telethone = matchs.getMobilePhone();
				String telethtwo = matchs.getTelephone();
				@Override
				public void onClick(View v) {

					// A blank telephone falls back to the mobile number. If that is also null or
					// empty, a toast is shown instead of the dialer.
					if (MatchActivity.isEmpty(matchs.getTelephone())) {
						if (telethone == null || telethone.equals("")) {
							CommonTools.showShortToast(MatchActivity.this, "没有电话，请联系客服");
						} else {
							// The number goes through parse, then any spaces are removed.
							// "0101234567 / 12345678901234" dials as "12345678901".
							Uri uri = Uri.parse("tel:" + MatchActivity.parse(telethone).replace(" ", ""));
							Intent it = new Intent(Intent.ACTION_DIAL, uri);
							startActivity(it);
						}
					} else {
						if (telethtwo == null || telethtwo.equals("")) {
							CommonTools.showShortToast(MatchActivity.this, "没有电话，请联系客服");
						} else {
							Uri uri = Uri.parse("tel:" + MatchActivity.parse(telethtwo).replace(" ", ""));
							Intent it = new Intent(Intent.ACTION_DIAL, uri);
							startActivity(it);
						}
					}

				}
			});

			// 加入圈子
			btn_shousuo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (flag) {
						// The identifier is turned into a string by concatenation. mHandler's case
						// 5 reads this task's result.
						task_joinCircle = new Task_joinCircle(matchs.getIdentifier()+"", "7", mHandler, MatchActivity.this);
						task_joinCircle.execute();

					}
				}
			});
		} else {
			// 拨打电话
			btn_bd.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// When logged out, both buttons show the same dialog. The negative button has
					// a null listener and only dismisses; the positive one opens LoginActivity.
					AlertDialog.Builder builder = new AlertDialog.Builder(MatchActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(MatchActivity.this, LoginActivity.class));
						}

					});

					builder.create().show();

				}
			});
			// 收藏
			btn_shousuo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(MatchActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(MatchActivity.this, LoginActivity.class));
						}

					});

					builder.create().show();
				}
			});
		}
	}

	// 电话号码特殊处理, 规则同 LywlListActivity.parse
	public static String parse(String numbers) {
		// Same rules as LywlListActivity.parse. Null comes back as null, inputs of 12 characters
		// or fewer come back unchanged, and a matched second number is kept whole if it starts
		// with 400, otherwise cut to at most 11 characters.
		String ret = numbers;
		if (numbers == null) {

		} else {
			if (numbers.length() > 12) {
				Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
				Matcher mth = ptn.matcher(numbers);
				if (mth.matches()) {
					String n = mth.group(1);
					if (n == null) {
						ret = n;
					} else {
						if (n.startsWith("400")) {
							ret = n;
						} else {
							if (n.length() > 7) {
								ret = n.substring(0, Math.min(n.length(), 11));
							} else {
								ret = n;
							}
						}
					}
				}
			} else {
				ret = numbers;
			}
		}
		return ret;
	}

	/**
	 * 功能:电话号码特殊处理
	 */
	public static void main(String[] args) {
		// Prints parse's result only when exactly one argument is given.
		if (args.length == 1)
			System.out.println(parse(args[0]));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	// 判断是否为空
	public static boolean isEmpty(String input) {
		// Returns true for null, for the empty string, or when every character is a space, tab, CR
		// or LF. Other whitespace, such as a form feed, counts as content, so "\f" is not empty
		// but " \t" is.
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
