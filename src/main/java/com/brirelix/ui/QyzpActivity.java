/*
 * Shows one job posting passed in through the launching Intent under the key "qyzp". initView
 * reads the Serializable entity, and displayShopInfo fills the text views, turns coded fields into
 * labels and wires the dial button. Contact numbers are shown in full and can be dialled only when
 * LoginActivity.ISLOGIN is set; otherwise they are cut to seven characters plus asterisks, and the
 * button offers a login prompt. A broadcast with the action "刷新列表", registered in onCreate and
 * removed in onDestroy, reruns displayShopInfo so the page follows a login change. The static
 * parse and isEmpty helpers clean phone strings and test for blank text.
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

import com.brirelix.R;
import com.brirelix.adapter.QyzpListAdapter;
import com.brirelix.entity.Qyzps;
import com.brirelix.task.Task_GetQyzps;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.utils.StringUtils;
import com.brirelix.widgets.XListView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QyzpActivity extends BaseActivity {

	/**
	 * Set once in initView from the Intent; displayShopInfo and the refresh receiver both read it.
	 */
	private Qyzps qyzps; // 招聘信息实体

	// 布局控件
	private Button btn_back; // 返回按钮
	private Button Bd;
	private TextView Gsmc;
	private TextView Zpzw;
	private TextView Zprs;
	private TextView Nlyq;
	private TextView Zyxz;
	private TextView Gzjy;
	private TextView Gzdd;
	private TextView Fbrq;
	private TextView Xlyq;
	private TextView Jzrq;
	private TextView Qs;
	private TextView Xszd;
	private TextView Gwzz;
	private TextView Lxr;
	private TextView Lxdh;
	private TextView Dz;
	private TextView Xz;
	private TextView Qtbz;
	private ImageView shoucang_image;
	private XListView qyzpListView;
	private QyzpListAdapter mAdapter;
	private Task_GetQyzps task_getQyzp;
	private List<Qyzps> qyzp_Data;

	private final int MSG_Data_READY = 2;

	/**
	 * Fills a list on the main thread: the first batch creates the adapter, and later batches are
	 * appended to the same list before the adapter is reloaded.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case MSG_Data_READY: // 数据已从网上获得准备已被加载准备显示

				/**
				 * 适配数据
				 * 
				 */

				if (qyzp_Data == null) {
					qyzp_Data = task_getQyzp.getQyzpData();

					mAdapter = new QyzpListAdapter(QyzpActivity.this, qyzp_Data,
							R.layout.activity_qyzp_source_details, new int[] {
									R.id.gongsimingcheng, R.id.zhaopinzhiwei,
									R.id.zhaopinrenshu, R.id.nianlingyaoqiu,
									R.id.zhiyexingzhi, R.id.gongzuojingyan,
									R.id.gongzuodidian, R.id.faburiqi,
									R.id.xueliyaoqiu, R.id.jiezhiriqi,
									R.id.qianshu, R.id.xinshouzhidu,
									R.id.gangweizhize, R.id.lianxiren,
									R.id.lianxidianhua, R.id.gongsidizhi }, true);
					qyzpListView.setAdapter(mAdapter);
				}else {
					qyzp_Data.addAll(task_getQyzp.getQyzpData());
					mAdapter.reloadData(qyzp_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	};

	 /**
	  * Unregisters the receiver registered in onCreate; each registration must be paired with this
	  * call, or the receiver stays registered after the activity is destroyed.
	  */
	 protected void onDestroy() {
	        unregisterReceiver(broadcastReceiver);
	       super.onDestroy();
	   }
	    
	    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

	        // 收到刷新广播时重新显示信息
	        public void onReceive(Context context, Intent intent) {

	            // Skips broadcasts that arrive before initView has loaded a posting, since
	            // displayShopInfo dereferences the entity.
	            if (qyzps != null) {
	                displayShopInfo();
	            }
	        }
	    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qyzp_source_details);
		   //注册广播接收器 ，一定要过滤器与之对应
       IntentFilter intentFilter = new IntentFilter("刷新列表");
       registerReceiver(broadcastReceiver, intentFilter);
		// Views must be looked up before initView, because displayShopInfo writes into them.
		findViewById();
		initView();

	}

	public void finish() {

		super.finish();
	}

	/**
	 * 查找View
	 */
	protected void findViewById() {

		Gsmc = (TextView) findViewById(R.id.gongsimingcheng); // 公司名称
		Zpzw = (TextView) findViewById(R.id.zhaopinzhiwei); // 招聘职位
		Zprs = (TextView) findViewById(R.id.zhaopinrenshu); // 招聘人数
		Nlyq = (TextView) findViewById(R.id.nianlingyaoqiu); // 年龄要求
		Zyxz = (TextView) findViewById(R.id.zhiyexingzhi); // 职业性质
		Gzjy = (TextView) findViewById(R.id.gongzuojingyan); // 工作经验
		Gzdd = (TextView) findViewById(R.id.gongzuodidian); // 工作地点
		Fbrq = (TextView) findViewById(R.id.faburiqi); // 发布日期
		Xlyq = (TextView) findViewById(R.id.xueliyaoqiu); // 学历要求
		Jzrq = (TextView) findViewById(R.id.jiezhiriqi); // 截止日期
		Qs = (TextView) findViewById(R.id.qianshu); // 钱数
		Xszd = (TextView) findViewById(R.id.xinshouzhidu); // XinShou
															// ZhiDu
		Gwzz = (TextView) findViewById(R.id.gangweizhize); // 岗位责任
		Lxr = (TextView) findViewById(R.id.lianxiren); // 联系人
		Lxdh = (TextView) findViewById(R.id.lianxidianhua); // 联系电话
		Dz = (TextView) findViewById(R.id.gongsidizhi); // 地址

		btn_back = (Button) findViewById(R.id.head_left);

		Bd = (Button) findViewById(R.id.boda);
		// Swaps the background on press and release; returning false lets the click listener set
		// in displayShopInfo still receive the tap.
		Bd.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.bodaimage);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.boda1image);
				}
				return false;
			}
		});
	}

	@Override
	protected void initView() {
		// Only the "qyzp" extra drives the display; if that key is present but its value is null,
		// a failure toast is shown and the activity closes before any view is filled.
		if (getIntent().getExtras().containsKey("qyzp")) {
			qyzps = (Qyzps) getIntent().getSerializableExtra("qyzp");
			if (qyzps == null) {
				CommonTools
						.showShortToast(QyzpActivity.this, "亲，加载失败了");
				finish();
				return;
			}
			displayShopInfo();
		}

		btn_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				int key = view.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				}

			}
		});
	}

	/**
	 * 给View设置信息
	 */

	private void displayShopInfo() {
		Gsmc.setText(qyzps.getCompany()); // 名称
		Zpzw.setText(qyzps.getJobName()); // 职位

		// A job number of -1 shows a generic "若干" label instead of a count; for example, 3 shows
		// "3人".
		if (qyzps.getJobNumber() == -1) {
			Zprs.setText("若干");
		} else {
			Zprs.setText(qyzps.getJobNumber() + "人");
		}

		// An upper age of 0 means no limit; otherwise the range is printed, so from 18 and end 35
		// gives "18—35岁".
		if (qyzps.getAgeEnd() == 0) { // 年龄要求
			Nlyq.setText("不限");
		} else {
			Nlyq.setText(qyzps.getAgeFrom() + "—" + qyzps.getAgeEnd() + "岁");
		}

		Zyxz.setText(qyzps.getBusinessName()); // 职业性质

		if (qyzps.getWorkExperienceYear() == 0) { // 工作经验
			Gzjy.setText("无");
		} else {
			Gzjy.setText(qyzps.getWorkExperienceYear() + "年");
		}

		Gzdd.setText(qyzps.getAreaName()); // 工作地点
		// Keeps only the first ten characters of the publish string, which must hold at least ten
		// characters or substring throws.
		Fbrq.setText(qyzps.getPublishDate().substring(0, 10)); // 发布日期

		// 学历要求

		if (qyzps.getEducationID() == 1) {
			Xlyq.setText("不限");
		} else if (qyzps.getEducationID() == 2) {
			Xlyq.setText("初中");
		} else if (qyzps.getEducationID() == 3) {
			Xlyq.setText("中专");
		} else if (qyzps.getEducationID() == 5) {
			Xlyq.setText("技校");
		} else if (qyzps.getEducationID() == 6) {
			Xlyq.setText("高中");
		} else if (qyzps.getEducationID() == 8) {
			Xlyq.setText("大专");
		} else if (qyzps.getEducationID() == 9) {
			Xlyq.setText("本科");
		} else if (qyzps.getEducationID() == 10) {
			Xlyq.setText("硕士");
		} else if (qyzps.getEducationID() == 11) {
			Xlyq.setText("博士");
		} else if (qyzps.getEducationID() == 12) {
			Xlyq.setText("博士后");
		}

		Jzrq.setText(qyzps.getEndDate().substring(0, 10)); // 截止日期

		// Pay codes 1 to 10 select a fixed monthly range or the negotiable label; for example,
		// code 4 shows the 1500-2000 range, and any other code leaves the field unchanged.
		if (qyzps.getMonthlyPay() == 1) {
			Qs.setText("300-500（人民币/月）");
		} else if (qyzps.getMonthlyPay() == 2) {
			Qs.setText("500-800（人民币/月）");
		} else if (qyzps.getMonthlyPay() == 3) {
			Qs.setText("800-1500（人民币/月）");
		} else if (qyzps.getMonthlyPay() == 4) {
			Qs.setText("1500-2000（人民币/月）");
		} else if (qyzps.getMonthlyPay() == 5) {
			Qs.setText("2000-3500（人民币/月）");
		} else if (qyzps.getMonthlyPay() == 6) {
			Qs.setText("3500-5000（人民币/月）");
		} else if (qyzps.getMonthlyPay() == 7) {
			Qs.setText("5000-8000（人民币/月）");
		} else if (qyzps.getMonthlyPay() == 8) {
			Qs.setText("8000-12000（人民币/月）");
		} else if (qyzps.getMonthlyPay() == 9) {
			Qs.setText("12000以上（人民币/月）");
		} else if (qyzps.getMonthlyPay() == 10) {
			Qs.setText("面议");
		}

		// isEmpty treats a remark made only of spaces and newlines as missing, so the placeholder
		// is shown instead of blank text.
		if (isEmpty(qyzps.getJobRemark())) {
			Xszd.setText("未填写");
		} else {
			Xszd.setText(StringUtils.Html2Text(qyzps.getJobRemark())); // 新手制度
		}

		Gwzz.setText(StringUtils.Html2Text(qyzps.getJobNote())); // 岗位职责

		Lxr.setText(qyzps.getCompellation()); // 联系人

		Dz.setText(qyzps.getAddress()); // 地址

		// Logged-in users see the landline when it is present and otherwise the mobile number.
		if (LoginActivity.ISLOGIN) {

			if (isEmpty(qyzps.getTelephone())) {
				Lxdh.setText(qyzps.getMobilePhone());
			} else {
				Lxdh.setText(qyzps.getTelephone());
			}

		} else if (isEmpty(qyzps.getTelephone())) {
			if (qyzps.getMobilePhone() != null && qyzps.getMobilePhone().length() > 7) {
				String telNum = qyzps.getMobilePhone().substring(0, 7) + "****";
				System.out.println("$$$$$$" + telNum);
				Lxdh.setText(telNum);
			}
		} else if (qyzps.getTelephone().length() > 7) {
			String telNum = qyzps.getTelephone().substring(0, 7) + "****";
			System.out.println("$$$$$$" + telNum);
			Lxdh.setText(telNum);
		}

		// The click behaviour is fixed when this method runs, so a login change takes effect only
		// after the refresh broadcast reruns displayShopInfo.
		if (LoginActivity.ISLOGIN) {
			Bd.setOnClickListener(new View.OnClickListener() {
				String telethone = qyzps.getMobilePhone();
				String telethtwo = qyzps.getTelephone();

				public void onClick(View v) {
					if (isEmpty(qyzps.getTelephone())) {

						if (telethone != null && !telethone.equals("")) {
							// parse picks one number from a combined field, and spaces are
							// stripped before the tel: URI is built; ACTION_DIAL opens the dialer
							// with the number filled in but does not place the call.
							Uri uri = Uri.parse("tel:"
									+ QyzpActivity.parse(telethone).replace(
											" ", ""));
							Intent it = new Intent(Intent.ACTION_DIAL, uri);
							startActivity(it);
						} else {
							CommonTools.showShortToast(QyzpActivity.this,
									"没有电话，请联系客服");
						}

					} else {
						if (telethtwo != null && !telethtwo.equals("")) {
							Uri uri = Uri.parse("tel:"
									+ QyzpActivity.parse(telethtwo).replace(" ",
											""));
							Intent it = new Intent(Intent.ACTION_DIAL, uri);
							startActivity(it);
						} else {
							CommonTools.showShortToast(QyzpActivity.this,
									"没有电话，请联系客服");
						}

					}
				}
			});
		} else {
			// Without a login, the button opens a dialog whose positive button starts
			// LoginActivity; the negative button only dismisses it.
			Bd.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(QyzpActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									startActivity(new Intent(QyzpActivity.this,
											LoginActivity.class));
								}
							});
					builder.create().show();
				}
			});
		}

	}

	/**
	 * Reduces a field holding two phone numbers to one. Strings of 12 characters or fewer come
	 * back unchanged. A longer string must be a run of digits and hyphens, a separator of
	 * whitespace, '|' or '/', and then a second such run. That second run is returned, cut to 11
	 * characters unless it starts with "400" or has at most 7 characters. For example,
	 * "0000-1111111 / 222223333344" gives "22222333334". Non-matching input is returned as is, and
	 * null returns null.
	 */
	public static String parse(String numbers) {
		if (numbers == null) {
			return null;
		}
		if (numbers.length() > 12) {
			String regex = "[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)";
			Pattern ptn = Pattern.compile(regex);
			Matcher mth = ptn.matcher(numbers);
			if (mth.matches()) {
				String n = mth.group(1);
				if (n == null) {
					return n;
				}
				if (n.startsWith("400") || n.length() <= 7) {
					return n;
				}
				return n.substring(0, Math.min(11, n.length()));
			}
		}
		return numbers;
	}

	/**
	 * Lets parse be tried from the command line: with exactly one argument it prints the result,
	 * and otherwise it prints nothing.
	 */
	public static void main(final String[] args) {
		if (args.length == 1) {
			System.out.println(parse(args[0]));
		}
	}

	protected void onStart() {

		super.onStart();
	}

	/**
	 * Returns true for null, for the empty string, and for text made only of spaces, tabs,
	 * carriage returns and newlines; any other character, including other Unicode whitespace,
	 * gives false.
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
