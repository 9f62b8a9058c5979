// 代替 Bmob SDK 的第三方登录：按授权信息（qq 的 openid 或 weibo 的 uid）在主线程登录，不连网
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.OtherLoginListener;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BmobUser {
	public void loginWithAuthData(Context context, final JSONObject authData, final OtherLoginListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			Iterator<String> keys = authData.keys();
			String platform = keys.hasNext() ? keys.next() : "";
			JSONObject info = authData.optJSONObject(platform);
			String id = info == null ? "" : info.optString("qq".equals(platform) ? "openid" : "uid");
			if (id.isEmpty()) {
				listener.onFailure(9015, "授权信息为空");// 错误码自定
				return;
			}
			JSONObject user = new JSONObject();
			try {
				user.put("username", platform + "_" + id);
				user.put("authData", authData);
			} catch (JSONException e) {
			}
			listener.onSuccess(user);
		});
	}
}
