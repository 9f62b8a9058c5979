/*
 * Static helpers: a short Toast and a dp to px conversion.
 */
package com.brirelix.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 常用工具
 */
public class CommonTools {
	public static void showShortToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/** dp转px */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives
		// 5.
		return (int) (dpValue * scale + 0.5f);
	}
}
