/*
 * Reads and writes string values in the app-private SharedPreferences file "config".
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 字符串设置，存在名为 "config" 的 SharedPreferences 里
 */
public class SpUtil {
	private final SharedPreferences sp;

	public SpUtil(Context context) {
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public String getValue(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public void putValue(String key, String value) {
		// commit writes synchronously before returning.
		sp.edit().putString(key, value).commit();
	}
}
