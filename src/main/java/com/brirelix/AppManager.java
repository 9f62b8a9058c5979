/*
 * Keeps one process-wide stack of activities behind a lazily created singleton. Each add first
 * removes entries whose activity is already finishing, then pushes the new activity on top, so the
 * stack never gains finished activities.
 */
package com.brirelix;

import java.util.Iterator;
import java.util.Stack;

import android.app.Activity;

/**
 * Activity栈管理
 */
public class AppManager {
	private static Stack<Activity> activityStack = new Stack<Activity>();
	private static AppManager instance;

	private AppManager() {
	}

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * 添加Activity到栈
	 */
	public void addActivity(Activity activity) {
		for (Iterator<Activity> it = activityStack.iterator(); it.hasNext();) {
			if (it.next().isFinishing()) {
				it.remove();
			}
		}
		activityStack.add(activity);
	}
}
