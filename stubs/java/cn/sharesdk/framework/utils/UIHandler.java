// 代替 ShareSDK 的 UIHandler：把消息交给主线程上的回调
package cn.sharesdk.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
	private static final Handler handler = new Handler(Looper.getMainLooper());

	public static boolean sendMessage(final Message msg, final Handler.Callback callback) {
		return handler.post(() -> callback.handleMessage(msg));
	}
}
