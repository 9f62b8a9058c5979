// 代替新浪微博SDK的 WeiboAuth：anthorize（原SDK拼写）在主线程报告系统属性 thirdparty.weibo.uid（和 thirdparty.weibo.token）的授权，未设置则取消
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class WeiboAuth {
	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
	}

	public void anthorize(final WeiboAuthListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			String uid = System.getProperty("thirdparty.weibo.uid", "");
			if (uid.isEmpty()) {
				listener.onCancel();
				return;
			}
			Bundle values = new Bundle();
			values.putString("uid", uid);
			values.putString("access_token", System.getProperty("thirdparty.weibo.token", "weibo-token-" + uid));
			values.putString("expires_in", "157679999");
			listener.onComplete(values);
		});
	}
}
