/*
 * Base for the app's screens: the three openActivity helpers build an Intent, either for a class
 * in this app or for an action string, copy a non-null Bundle into it as extras, and start it from
 * this activity; a null Bundle just starts the screen with no extras.
 */
package com.brirelix.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 所有界面的基类：子类在setContentView之后自己调用findViewById()和initView()
 */
public abstract class BaseActivity extends Activity {

	/** 绑定界面控件 */
	protected abstract void findViewById();

	/** 初始化界面 */
	protected abstract void initView();

	protected void openActivity(Class<?> pClass) {
		openActivity(pClass, null);
	}

	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(this, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
}
