// 代替 Bmob SDK 的 OtherLoginListener：第三方登录的结果
package cn.bmob.v3.listener;

import org.json.JSONObject;

public interface OtherLoginListener {
	void onSuccess(JSONObject userAuth);

	void onFailure(int code, String msg);

	void onCancel();
}
