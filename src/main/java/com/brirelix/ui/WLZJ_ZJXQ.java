/*
 * Shows one expert's details, passed in through Intent extras, and lets a logged-in user send that
 * expert a consultation. onCreate fills the text views and the WebView, registers
 * broadcastReceiver, and starts a thread that fetches the online expert names and the photo. The
 * photo reaches the ImageView through handler on the main thread. The consult button and an
 * incoming broadcast both open the same form dialog. Its submit button hands an encoded request
 * URL to MyTask, which turns the reply into a toast.
 */
package com.brirelix.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brirelix.R;

public class WLZJ_ZJXQ extends Activity {

	private ImageView imageView;
	private WebView webView;
	private String jianli;
	private String zhuanjia;
	private String zhicheng;
	private String zhuanye;
	private String lingyu;
	private String image_url;
	/**
	 * Filled by the background thread in onCreate. It stays null until that request returns, and
	 * while it is null every consult attempt shows the offline toast.
	 */
	private String expertNames;
	/**
	 * Written off the main thread before message 0 is sent, so it is already set when handler
	 * applies it. If it is null, setImageBitmap clears the image.
	 */
	private Bitmap photo;
	private String zxzx_url = "http://www.logistics.example/MobileAPI/sentbacksave?Replyer=&Title=&Content=&Senter=&Telphone=&Company=";

	
	/**
	 * Runs on the thread that created the activity, so the photo fetched off the main thread is
	 * applied to the view here. 0 is the only message code that is sent.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				imageView.setImageBitmap(photo);
			}
			super.handleMessage(msg);
		};
	};
	
	/**
	 * Answers the action registered in onCreate with the same online check and consult dialog as
	 * the logged-in consult button. It never reads the intent's contents.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
				// "Online" means the expert's name occurs anywhere in the fetched text as a
				// substring, so a name contained in a longer listed name also counts.
				if (expertNames != null && expertNames.indexOf(zhuanjia) != -1) {
					
					View e = LayoutInflater.from(WLZJ_ZJXQ.this)
							.inflate(R.layout.wlzj_zxzx, null);
					final Button bc = (Button) e.findViewById(R.id.button1);
					Button sc = (Button) e.findViewById(R.id.button2);
					final EditText bt = (EditText) e.findViewById(R.id.editText1);
					final EditText nr = (EditText) e.findViewById(R.id.editText2);
					final EditText lxr = (EditText) e.findViewById(R.id.editText3);
					final EditText lxdh = (EditText) e.findViewById(R.id.editText4);
					final EditText gsmc = (EditText) e.findViewById(R.id.editText5);
					
					AlertDialog.Builder builder = new AlertDialog.Builder(
							WLZJ_ZJXQ.this);
					final AlertDialog mAlertDialog = builder.create();
					mAlertDialog.setView(e, 0, 0, 0, 0);// 去除距离
					mAlertDialog.show();

					bc.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// Each field is trimmed and percent-encoded with Uri.encode, so
							// spaces, ampersands or Chinese text cannot break the query string.
							// The expert's name fills Replyer. The dialog closes at once, before
							// any reply arrives.
							new MyTask()
									.execute("http://www.logistics.example/MobileAPI/sentbacksave?Replyer="
											+ Uri.encode(zhuanjia)
											+ "&Title="+Uri.encode(bt.getText().toString().trim())+"&Content="+Uri.encode(nr.getText().toString().trim())+"&Senter="+Uri.encode(lxr.getText().toString().trim())+"&Telphone="+Uri.encode(lxdh.getText().toString().trim())+"&Company="+Uri.encode(gsmc.getText().toString().trim()));
							mAlertDialog.dismiss();
						}
					});

					sc.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// The second button only empties the five fields and leaves the dialog
							// open.
							bt.setText("");
							nr.setText("");
							lxr.setText("");
							lxdh.setText("");
							gsmc.setText("");
						}
					});

				} else {
					Toast.makeText(WLZJ_ZJXQ.this, "专家不在线", Toast.LENGTH_LONG)
							.show();
				}
			}
		};


	@Override
	protected void onDestroy() {
		// 注销广播
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wlzj_zjxq);

		// 注册此广播
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		// Registered here and unregistered in onDestroy, so these two calls must stay paired.
		// Unregistering a receiver that was never registered throws.
		registerReceiver(broadcastReceiver, intentFilter);

		webView = (WebView) findViewById(R.id.webView1);
		imageView = (ImageView) findViewById(R.id.imageView1);
		TextView zixun = (TextView) findViewById(R.id.zaixianzixun);
		TextView zhuanjiaView = (TextView) findViewById(R.id.zhuanjia);
		TextView zhichengView = (TextView) findViewById(R.id.zhicheng);
		TextView zhuanyeView = (TextView) findViewById(R.id.zhuanye);
		TextView lingyuView = (TextView) findViewById(R.id.yanjiulingyu);

		zhuanjia = getIntent().getStringExtra("zhuanjia");
		zhicheng = getIntent().getStringExtra("zhicheng");
		zhuanye = getIntent().getStringExtra("zhuanye");
		lingyu = getIntent().getStringExtra("lingyu");
		jianli = getIntent().getStringExtra("Resume");
		image_url = getIntent().getStringExtra("image_url");

		zhuanjiaView.setText(zhuanjia);
		zhichengView.setText(zhicheng);
		zhuanyeView.setText(zhuanye);
		lingyuView.setText(lingyu);
		// The résumé HTML is rendered with scripts turned off.
		webView.getSettings().setJavaScriptEnabled(false);
		webView.loadDataWithBaseURL("", jianli, "text/html", "UTF-8", "");
		// Login state is read only once, here. The chosen listener stays until the activity is
		// recreated, even if the user logs in from the prompt below.
		if(LoginActivity.ISLOGIN){
			zixun.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
						// Same check and dialog as in broadcastReceiver, so a change to one has to
						// be made in both.
						if (expertNames != null && expertNames.indexOf(zhuanjia) != -1) {
							
							View e = LayoutInflater.from(WLZJ_ZJXQ.this)
									.inflate(R.layout.wlzj_zxzx, null);
							final Button bc = (Button) e.findViewById(R.id.button1);
							Button sc = (Button) e.findViewById(R.id.button2);
							final EditText bt = (EditText) e.findViewById(R.id.editText1);
							final EditText nr = (EditText) e.findViewById(R.id.editText2);
							final EditText lxr = (EditText) e.findViewById(R.id.editText3);
							final EditText lxdh = (EditText) e.findViewById(R.id.editText4);
							final EditText gsmc = (EditText) e.findViewById(R.id.editText5);
							
							AlertDialog.Builder builder = new AlertDialog.Builder(
									WLZJ_ZJXQ.this);
							final AlertDialog mAlertDialog = builder.create();
							mAlertDialog.setView(e, 0, 0, 0, 0);// 去除距离
							mAlertDialog.show();

							bc.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									new MyTask()
											.execute("http://www.logistics.example/MobileAPI/sentbacksave?Replyer="
													+ Uri.encode(zhuanjia)
													+ "&Title="+Uri.encode(bt.getText().toString().trim())+"&Content="+Uri.encode(nr.getText().toString().trim())+"&Senter="+Uri.encode(lxr.getText().toString().trim())+"&Telphone="+Uri.encode(lxdh.getText().toString().trim())+"&Company="+Uri.encode(gsmc.getText().toString().trim()));
									mAlertDialog.dismiss();
								}
							});

							sc.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									bt.setText("");
									nr.setText("");
									lxr.setText("");
									lxdh.setText("");
									gsmc.setText("");
								}
							});

						} else {
							Toast.makeText(WLZJ_ZJXQ.this, "专家不在线", Toast.LENGTH_LONG)
									.show();
						}
				
				}
			});
		}else{
			zixun.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(WLZJ_ZJXQ.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录",null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Opens the login screen on top of this one, leaving this activity on
							// the back stack.
							startActivity(new Intent(WLZJ_ZJXQ.this, LoginActivity.class));
						}
					});
					AlertDialog alertDialog = builder.create();
					alertDialog.show();
					
				}
			});
		}

		// Both requests run in sequence on one plain thread. If either throws, the trace is
		// printed and no message is sent, but expertNames may already be filled.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					expertNames = NearbyActivity3
							.getHttpData("http://www.logistics.example/MobileAPI/Specialyername");
					photo = YizhuceActivity.loadImageFromUrl(image_url);

					Message message = new Message();
					message.what = 0;
					handler.sendMessage(message);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();

		findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	/**
	 * Sends one consultation request off the main thread and reports the outcome as a toast.
	 */
	class MyTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... arg0) {
			System.out.println(arg0[0]);
			return NearbyActivity3.getHttpData(arg0[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				System.out.println(result);
				// Any reply that contains true anywhere counts as success. Otherwise the reply is
				// read as a JSON object and its Message field is shown.
				if (result.indexOf("true")!=-1) {
					Toast.makeText(WLZJ_ZJXQ.this, "咨询成功", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(WLZJ_ZJXQ.this, JSON.parseObject(result).getString("Message"), Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(WLZJ_ZJXQ.this, "网络连接错误，请稍后重试",
						Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}

	}

}
