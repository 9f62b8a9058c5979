package auth;

import android.content.Context;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.OtherLoginListener;

import org.json.JSONObject;

/**
 * 第三方登录：把授权信息（{"qq":{...}} 或 {"weibo":{...}}）交给 Bmob 登录，结果由监听返回
 */
public class ThirdPartyLogin {
	public void loginWithAuthData(Context context, JSONObject authData, OtherLoginListener listener) {
		BmobUser.loginWithAuthData(context, authData, listener);
	}
}
