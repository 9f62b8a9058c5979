/*
 * Base activity: on creation it registers itself with the AppManager singleton, inflates the frame
 * layout and looks up the bottom button-group container. The public tab-key constants can be
 * referenced by other classes without an instance.
 */
package com.brirelix.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirelix.AppManager;
import com.brirelix.R;

/*
* 主界面的activity,用于管理
* 
* */
public class BaseWapperActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "BaseWapperActivity";
	private RelativeLayout mRelativeImageView;
	private LinearLayout mLinearLayoutTabHost;
	private ImageView classify;
	private ImageView home;
	private ImageView shopCar;
	private ImageView more;
	private ImageView search;
	/**
	 * 设置进度
	 */
	protected ProgressDialog progressDialog;
	/**
	 * 整个上下文的环境
	 * */
	protected Context context;
	/**
	 * 弹出的购物车右上角
	 * */
	protected TextView textShopCarNum;
	public static final String TAB_MAIN = "MAIN_ACTIVITY";// 首页
	public static final String TAB_SEARCH = "SEARCH_ACTIVITY";
	public static final String TAB_AddressBook = "AddressBook_ACTIVITY";
	public static final String TAB_Individual = "Individual_ACTIVITY";
	public static final String TAB_Register = "Register_ACTIVITY";// 注册

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers before the layout is set, so the activity is known to AppManager even if
		// inflation fails.
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.frame);

		// Calls the private no-argument overload, not Activity.findViewById(int). It must run
		// after setContentView, or the lookup returns null.
		findViewById();
		// 界面基础设置
		initView();
	}

	private void initView() {
	}

	/**
	 * Overloads Activity.findViewById(int) by arity; the int version it calls inside resolves
	 * against the frame layout.
	 */
	private void findViewById() {
		// 下部的按钮组
		mRelativeImageView = (RelativeLayout) findViewById(R.id.home_RelativeLayout_button_group);
	}

	@Override
	public void onClick(View v) {
	}

}
