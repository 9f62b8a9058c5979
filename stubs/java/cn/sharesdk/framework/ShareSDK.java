// 代替 ShareSDK 的 ShareSDK：按平台名给出登录平台
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return getPlatform(name);
	}

	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
