/*
 * Writes debug messages to Logcat under the tag "LogUtil".
 */
package util;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtil {
	public static void log(String msg) {
		Log.d("LogUtil", msg);
	}
}
