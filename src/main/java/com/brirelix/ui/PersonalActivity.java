/*
 * Shows the personal centre screen and switches it between a login button and a logout button
 * according to the static LoginActivity.ISLOGIN flag, each time the screen becomes visible. Eight
 * menu rows share one click handler. About us, phone and share open directly, and the other five
 * are sent to LoginActivity whenever LoginActivity.userInfo is null. Logout clears the stored name
 * and number keys and the "islogin" preference, and resets both static login fields, so the next
 * onStart shows the logged-out state.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.CustomScrollView;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {
	public static final String KEY_NAME = "oa_name";
	/**
	 * Both keys are removed from the "users" preferences (where LoginActivity keeps them) on logout.
	 */
	public static final String KEY_NUMBER = "oa_pass";// oa名称和oa编号的key
	private ImageView mBackgroundImageView = null;
	private Button mLoginButton = null;// 登录按钮
	private Button quiteLogin= null;//退出登录按钮
	private CustomScrollView mScrollView = null;// 自定义的scrollview，与背景图片联动

	private RelativeLayout ll_personal_jibenxinxi;
	private Intent mIntent = null;
	private RelativeLayout ll_personal_changePwd;// 修改密码
	private RelativeLayout ll_personal_telephone;// 电话
	private RelativeLayout ll_personal_we;// 关于我们的
	private RelativeLayout ll_personal_share;// 分享
	private RelativeLayout ll_personal_shoucang;// 我的收藏
	private RelativeLayout ll_personal_tongxunlu;//我的通讯录
	private RelativeLayout ll_personal_yifaxinxi;
	private TextView welcome_personal;//欢迎你个人中心文本
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		
		findViewById();
		initView();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if(LoginActivity.ISLOGIN){
			mLoginButton.setVisibility(View.GONE);
			quiteLogin.setVisibility(View.VISIBLE);
			// If userInfo is null or getUserName throws, the exception is only printed and the
			// greeting keeps its previous text instead of stopping the activity.
			try {
				welcome_personal.setText(LoginActivity.userInfo.getUserName()+","+getString(R.string.personal_welcome));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}else{
			mLoginButton.setVisibility(View.VISIBLE);
			quiteLogin.setVisibility(View.GONE);
			welcome_personal.setText(R.string.personal_welcome);
		}
		
	}

	@Override
	protected void findViewById() {
		mBackgroundImageView = (ImageView) findViewById(R.id.personal_background_image);
		mLoginButton = (Button) findViewById(R.id.personal_login_button);
		mScrollView = (CustomScrollView) findViewById(R.id.personal_scrollView);
		quiteLogin = (Button) findViewById(R.id.seting_exit);
		welcome_personal = (TextView) findViewById(R.id.welcome_personal);
		// 基本信息
		ll_personal_jibenxinxi = (RelativeLayout) findViewById(R.id.personal_jibenxinxi);
		ll_personal_jibenxinxi.setOnClickListener(this);

		// 修改密码
		ll_personal_changePwd = (RelativeLayout) findViewById(R.id.personal_changePassWord);
		ll_personal_changePwd.setOnClickListener(this);

		// 电话
		ll_personal_telephone = (RelativeLayout) findViewById(R.id.personal_telephone);
		ll_personal_telephone.setOnClickListener(this);

		// 关于我们的
		ll_personal_we = (RelativeLayout) findViewById(R.id.personal_we);
		ll_personal_we.setOnClickListener(this);

		// 分享
		ll_personal_share = (RelativeLayout) findViewById(R.id.personal_share);
		ll_personal_share.setOnClickListener(this);

		// 我的收藏
		ll_personal_shoucang = (RelativeLayout) findViewById(R.id.personal_shoucang);
		ll_personal_shoucang.setOnClickListener(this);
		
		//我的通讯录
		ll_personal_tongxunlu = (RelativeLayout) findViewById(R.id.personal_tongxunlu);
		ll_personal_tongxunlu.setOnClickListener(this);

		//已发信息
		ll_personal_yifaxinxi = (RelativeLayout) findViewById(R.id.personal_yifaxinxi);
		ll_personal_yifaxinxi.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		// Links the background image to the scroll view so that the two move together.
		mScrollView.setImageView(mBackgroundImageView);
		mLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mIntent = new Intent(PersonalActivity.this,LoginActivity.class);
				startActivity(mIntent);
			}
		});
		quiteLogin.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// startActivity only queues LoginActivity, so the preference and static resets
				// below have completed by the time it starts. This screen is not finished, and its
				// onStart will show the login button on return.
				mIntent = new Intent(PersonalActivity.this,LoginActivity.class);
				startActivity(mIntent);
				// commit writes synchronously, so the keys are gone before the next line runs.
				getSharedPreferences("users",MODE_PRIVATE).edit().remove(KEY_NAME).remove(KEY_NUMBER).commit();
				SharedPreferences shared = getSharedPreferences("pwd_account",MODE_PRIVATE);
				SharedPreferences.Editor edit = shared.edit();
				edit.putBoolean("islogin", false);
				edit.commit();
				// Both statics are cleared because they drive different checks: ISLOGIN decides
				// the buttons in onStart, and userInfo decides the login gate in onClick.
				LoginActivity.ISLOGIN = false;
				LoginActivity.userInfo = null;
				}
		});

	}

	@Override
	public void onClick(View arg0) {
		// About us, phone and share need no login. All other registered rows fall to the default
		// branch.
		switch (arg0.getId()) {
		case R.id.personal_we:// 关于我们
			openActivity(GywmActivity.class);
			break;

		case R.id.personal_telephone:// 电话
			// ACTION_DIAL only fills in the dialer; the user still has to place the call.
			Uri uri = Uri.parse("tel:4000000000");
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
			break;

		case R.id.personal_share:// 分享
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/*");
			i.putExtra(Intent.EXTRA_SUBJECT, "好友推荐");
			i.putExtra(Intent.EXTRA_TEXT,
					"我使用了最为方便、快捷且信息全面的物流客户端-货运通，亲~快来一起试试吧！http://www.freight-app.example/uploadfiles/apks/app.apk (分享自货运通Android端)");
			// Starts the share chooser in a new task. The chooser is titled with this activity's
			// title.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(i, getTitle()));
			break;

		default:
			// The gate tests userInfo rather than ISLOGIN, so a cleared userInfo alone is enough
			// to route the rows to login.
			Boolean isLoggedOut = LoginActivity.userInfo == null;//默认没登陆没用户信息
			if (isLoggedOut) {
				// 如果没有登录，则跳转到登录界面
				openActivity(LoginActivity.class);
			}else{
				
				// 已经登录，根据就要跳转，去第二个界面
				Bundle bundle = new Bundle();
				// Each of the five remaining rows registered in findViewById has a case here; an
				// id with no case does nothing.
				switch (arg0.getId()) {
				case R.id.personal_jibenxinxi:// 基本信息
					openActivity(JiBenXinXi_Activity.class);

					break;
					
				case R.id.personal_tongxunlu:
					openActivity(NewCircleActivity.class);
					break;
					
				case R.id.personal_shoucang:
					openActivity(MyShoucang.class);

					break;
				case R.id.personal_yifaxinxi:
					openActivity(YiFaXinXiListActivity.class);
					break;
				case R.id.personal_changePassWord:
					openActivity(ChangePassWord_Activity.class);

					break;
				}
			}
			break;

		}
	}
}
