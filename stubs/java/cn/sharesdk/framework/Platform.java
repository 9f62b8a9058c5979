// 代替 ShareSDK 的 Platform：showUser 在后台线程报告系统属性里的第三方用户，未设置则取消
// QQ：thirdparty.qq.openid、thirdparty.qq.nickname；微博：thirdparty.weibo.uid、thirdparty.weibo.name、thirdparty.weibo.avatar
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.tencent.qq.QQ;

import java.util.HashMap;

public class Platform {
	private static final int ACTION_USER_INFOR = 8;
	private final String name;
	private volatile PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public void removeAccount() {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	// 调用方在 showUser 之后才设监听，所以等主线程这次处理完再开后台线程
	public void showUser(String account) {
		new Handler(Looper.getMainLooper()).post(() -> new Thread(this::report).start());
	}

	private void report() {
		PlatformActionListener l = listener;
		if (l == null)
			return;
		HashMap<String, Object> res = new HashMap<String, Object>();
		if (QQ.NAME.equals(name)) {
			String openid = System.getProperty("thirdparty.qq.openid", "");
			if (!openid.isEmpty()) {
				res.put("nickname", System.getProperty("thirdparty.qq.nickname", "QQ用户"));
				res.put("figureurl_qq_1", "http://q.qlogo.cn/qqapp/100000/" + openid + "/40");
			}
		} else {
			String uid = System.getProperty("thirdparty.weibo.uid", "");
			if (!uid.isEmpty()) {
				res.put("id", uid);
				res.put("name", System.getProperty("thirdparty.weibo.name", "微博用户"));
				res.put("profile_image_url", System.getProperty("thirdparty.weibo.avatar",
						"http://www.logistics.example/Content/Web/images/weibo/" + uid + ".jpg"));
			}
		}
		if (res.isEmpty())
			l.onCancel(this, ACTION_USER_INFOR);
		else
			l.onComplete(this, ACTION_USER_INFOR, res);
	}
}
