// 代替腾讯开放平台SDK的 Tencent：login 在主线程报告系统属性 thirdparty.qq.openid（和 thirdparty.qq.token）的授权，未设置则取消
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void logout(Context context) {
	}

	public void login(Activity activity, String scope, final IUiListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			String openid = System.getProperty("thirdparty.qq.openid", "");
			if (openid.isEmpty()) {
				listener.onCancel();
				return;
			}
			JSONObject o = new JSONObject();
			try {
				o.put("openid", openid);
				o.put("access_token", System.getProperty("thirdparty.qq.token", "qq-token-" + openid));
				o.put("expires_in", 7776000);
			} catch (JSONException e) {
			}
			listener.onComplete(o);
		});
	}
}
