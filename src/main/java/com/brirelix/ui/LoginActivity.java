/*
 * Login screen offering account-and-password sign-in through Task_Login, plus Weibo and QQ sign-in
 * through ShareSDK that hands the returned profile data to Third_party_Binding. The account,
 * password and checkbox states are kept in the "users" preferences, and both boxes being checked
 * makes onCreate submit a login straight away. On success mHandler stores the returned UserInfo in
 * the static userInfo, sets ISLOGIN, records the login in the "pwd_account" preferences,
 * broadcasts the list-refresh action and closes the screen. The static ISLOGIN, userInfo and
 * login_log are visible to other screens and outlive this activity.
 */
package com.brirelix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.brirelix.R;
import com.brirelix.entity.UserInfo;
import com.brirelix.https.cmds.Login_CMD;
import com.brirelix.task.Task_Login;
import com.brirelix.ui.base.BaseActivity;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements PlatformActionListener,Handler.Callback{
	TextView registerTextView;
	private Button loginBtn;
	private EditText loginaccount;
	private EditText loginpassword;
	public static boolean ISLOGIN=false;
	public static UserInfo userInfo;

	private LinearLayout sina_login;
	private LinearLayout qq_login;
	public static String login_log;

	private String qq_id;
	private String qq_name;
	private String qq_url;
	private TextView find;
	private CheckBox rememberPass;
	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	private CheckBox denglu;


	private final static int MSG_ACTION_CCALLBACK = 2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		// True only when a UserInfo is already held in memory and the stored islogin flag is set;
		// after a process restart userInfo is null, so ISLOGIN starts false even when the
		// preference is true.
		ISLOGIN=userInfo!=null&&getSharedPreferences("pwd_account", Context.MODE_PRIVATE).getBoolean("islogin", false);
		
		// Initialised before the click handlers below ask ShareSDK for a platform.
		ShareSDK.initSDK(this);	
		sina_login=(LinearLayout) findViewById(R.id.sina_login);
		qq_login=(LinearLayout) findViewById(R.id.qq_login);
		findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		sina_login.setOnClickListener(new View.OnClickListener() {//调用微博

			@Override
			public void onClick(View v) {
				// Records which third-party platform was used last; the QQ handler sets "qq".
				login_log="sina";
				Platform weibo = ShareSDK.getPlatform(LoginActivity.this, SinaWeibo.NAME);
				weibo.removeAccount();

				weibo.showUser(null);
				weibo.setPlatformActionListener(new PlatformActionListener() {

					@Override
					public void onError(Platform platform, int action, Throwable throwable) {

					}

					@Override
					public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
						// The result map must contain id, name and profile_image_url, since a
						// missing key makes toString throw; the three values become extras for
						// Third_party_Binding.
						String id = res.get("id").toString();
						String name = res.get("name").toString();
						String profile_image_url = res.get("profile_image_url").toString();
						Intent intent = new Intent(LoginActivity.this,Third_party_Binding.class);
						intent.putExtra("name", name);
						intent.putExtra("id", id);
						intent.putExtra("url", profile_image_url);
						startActivity(intent);
					}

					@Override
					public void onCancel(Platform platform, int action) {

					}
				});


			}
		});
		qq_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				login_log="qq";
				Platform qq = ShareSDK.getPlatform(QQ.NAME);
				qq.removeAccount();
				qq.showUser(null);
				qq.setPlatformActionListener(LoginActivity.this);
			}
		});
		// Must run before the preferences are restored below, because this is where loginaccount
		// and loginpassword are assigned.
		findViewById();
		initView();

		rememberPass = (CheckBox)findViewById(R.id.checkBox1);
		denglu=(CheckBox) findViewById(R.id.checkBox2);
		shared = getSharedPreferences("users",Context.MODE_PRIVATE);//得到SharedPreferences对象
		editor = shared.edit();//获取编辑器 
		//判断记住密码多选框的状态 
		if(shared.getBoolean("ISCHECK", false)){
			//设置默认是记录密码状态
			rememberPass.setChecked(true);
			loginaccount.setText(shared.getString("oa_name", ""));
			loginpassword.setText(shared.getString("oa_pass", "")); 
			//判断是否自动登录
			if(shared.getBoolean("AUTO_ISCHECK", false)){
				//设置默认是否自动登录状态
				denglu.setChecked(true);
			}
		}
		//监听记住密码多选框按钮事件
		rememberPass.setOnClickListener(new View.OnClickListener() {
			@Override 
			public void onClick(View v) {
				if (rememberPass.isChecked()) { 
					// Both branches write the current checked state, so the stored ISCHECK always
					// mirrors the box.
					editor.putBoolean("ISCHECK", rememberPass.isChecked()).commit();
				}else { 
					editor.putBoolean("ISCHECK", rememberPass.isChecked()).commit();
				} 
			}
		});
		// The auto-login box is restored whatever ISCHECK holds, so it can be checked while
		// remember-password is not; the automatic login below still needs both.
		Boolean autoLogin = shared.getBoolean("AUTO_ISCHECK", false);
		denglu.setChecked(autoLogin);
		//监听自动登录多选框事件
		denglu.setOnClickListener(new View.OnClickListener() {
			@Override 
			public void onClick(View v) {
				if (denglu.isChecked()) {
					editor.putBoolean("AUTO_ISCHECK", denglu.isChecked()).commit();

				} else { 
					editor.putBoolean("AUTO_ISCHECK", denglu.isChecked()).commit();
				} 
			} 

		}); 
		// With both boxes checked, the current fields are written back and a login is submitted at
		// once; an empty account or password shows a toast instead of submitting.
		if (rememberPass.isChecked()&&denglu.isChecked()) {    
			editor.putString("oa_name", loginaccount.getText().toString());
			editor.putString("oa_pass", loginpassword.getText().toString()  ).commit();

			if(loginaccount.getText().toString().trim().equals ("")){
				Toast.makeText (this,"帐号不能为空" , 1000).show ();
			}else if (loginpassword.getText().toString().trim().equals("")){
				Toast.makeText (this,"密码不能为空" , 1000). show();
			} else {
				// Login_CMD builds the request URL from the account, the password and the login
				// endpoint; Task_Login reports to mHandler, where what 0 means success.
				new Task_Login(LoginActivity. this, mHandler, 0,new Login_CMD(loginaccount.getText().toString(),loginpassword.getText().toString(), "http://www.app.example/MobileAPI/Login").getUrl()).execute();
			}
		}
	} 

	@Override
	protected void findViewById() {
		loginaccount=(EditText) findViewById(R.id.loginaccount);
		loginpassword=(EditText) findViewById(R.id.loginpassword);
		loginBtn=(Button) findViewById(R.id.login);
		find=(TextView) findViewById(R.id.find_password);
		find.setOnClickListener(new View.OnClickListener() {//找回密码

			@Override
			public void onClick(View v) {

				Intent intent=new Intent(LoginActivity.this,FindActivity.class);
				startActivity(intent);
			}
		});
		loginBtn.setOnClickListener(new View.OnClickListener() {              

			@Override
			public void onClick(View v) {
				// The account is always saved, while the password is kept only with
				// remember-password checked and is otherwise removed; the commit happens before
				// validation, so even empty fields are stored.
				editor.putString("oa_name", loginaccount.getText().toString());
				if (rememberPass.isChecked()) {
					editor.putString("oa_pass", loginpassword.getText().toString()  );
				} else {
					editor.remove("oa_pass");
				}
				editor.commit(); 
				if(loginaccount.getText().toString().trim().equals ("")){
					Toast.makeText (LoginActivity. this,"帐号不能为空" , 1000). show();
				}else  if(loginpassword.getText().toString().trim().equals("")){
					Toast.makeText (LoginActivity. this, "密码不能为空", 1000). show();
				}else{
					new Task_Login(LoginActivity. this, mHandler, 0,new Login_CMD(loginaccount.getText().toString(),loginpassword.getText().toString(), "http://www.app.example/MobileAPI/Login").getUrl()).execute();
				} 
			}
		}); 
		registerTextView = (TextView) findViewById(R.id.register);
		registerTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opening registration also finishes this screen.
				openActivity(ZhuCeActivity. class);
				finish();
			}
		});

	}
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// Only what 0 is acted on; any other code is ignored and no failure message is shown
			// from here.
			if (msg.what == 0){
				Toast.makeText(LoginActivity.this, "登录成功",1000).show();
				ISLOGIN = true;
				userInfo = (UserInfo) msg.getData().getSerializable("userInfo");

				SharedPreferences shared= getSharedPreferences("pwd_account", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit=shared.edit();
				edit.putString("account", loginaccount.getText()+"");//用户名
				edit.putString("pwd", loginpassword.getText()+"");//密码
				edit.putBoolean("islogin",true);
				edit.commit();
				// Same action string that KywlListActivity listens for, so an open list redraws
				// its rows after login.
				Intent intent=new Intent("刷新列表");
				sendBroadcast(intent);
				finish();
				onDestroy();
			}
		}
	};
	@Override
	protected void initView() {
	}

	@Override
	public void onCancel(Platform platform, int action) {

	}
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// This message carries arg1 1 to handleMessage below, which matches neither of its cases,
		// so no toast appears on success.
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, LoginActivity.this);
		qq_name = res.get("nickname").toString();
		qq_url=res.get("figureurl_qq_1").toString();
		// After the fixed avatar prefix is removed, the rest is split on "/" and element 1 is
		// taken, e.g. "a/b/c" gives "b"; a URL without a second segment throws
		// ArrayIndexOutOfBoundsException. The result map must also hold nickname and
		// figureurl_qq_1.
		qq_id=qq_url.replaceAll("http://q.qlogo.cn/qqapp/", "").split("/")[1];
		Intent intent = new Intent(LoginActivity.this,Third_party_Binding.class);
		intent.putExtra("name", qq_name);
		intent.putExtra("id", qq_id);
		intent.putExtra("url", qq_url);
		startActivity(intent);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {

	}
	@Override
	public boolean handleMessage(Message msg) {
		// Switches on arg1 rather than what: 2 shows a failure toast and 3 a cancel toast, and
		// every other value shows nothing. Returning false reports the message as not handled.
		switch (msg.arg1) {
		case MSG_ACTION_CCALLBACK:
			Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show();
			break;
		case 3: 
			Toast.makeText(this, "取消····", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		return false;
	}
}
