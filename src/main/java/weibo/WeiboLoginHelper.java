/*
 * Logs a user in to Bmob with Sina Weibo OAuth2 credentials, working like the QQ helper. It reads
 * the "weibo" entry of the shared "AuthData" JSON, or else runs Weibo authorization. It then
 * stores the new token beside any "qq" entry and passes only the weibo part to
 * BmobUser.loginWithAuthData. Results reach the OtherLoginListener from the constructor. Static
 * helpers turn Volley response headers into a cache entry: they parse dates to milliseconds, take
 * freshness from Cache-Control or Expires, and read the charset from Content-Type.
 */
package weibo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.OtherLoginListener;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.util.Map;

import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;
import org.json.JSONException;
import org.json.JSONObject;

import util.LogUtil;
import com.brirelix.utils.NetworkUtils;
import util.SpUtil;

/**
 * Silences warnings for the deprecated Apache DateUtils and DateParseException used by
 * parseDateToMillis.
 */
@SuppressWarnings("deprecation")
public class WeiboLoginHelper {

	/**
	 * 上下文
	 */
	private Context mContext;
	private WeiboAuth weiboAuth;
	private String appKey;
	private String appSecret;
	/**
	 * Set from the authorization result in WeiboLoginCallback.onComplete.
	 */
	private Oauth2AccessToken accessToken;
	private SpUtil spUtil;
	private OtherLoginListener loginListener;

	/**
	 * Leaves every field null. login() dereferences spUtil, so an object built this way must not
	 * call it.
	 */
	public WeiboLoginHelper() {

	}

	/**
	 * 
	 * @param context
	 *            上下文
	 * @param appKey
	 *            appKey
	 * @param appSecret
	 *            appSecret
	 * @param loginListener
	 *            登录监听
	 */
	public WeiboLoginHelper(Context context, String appKey, String appSecret, OtherLoginListener loginListener) {
		this.mContext = context;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.loginListener = loginListener;
		spUtil = new SpUtil(mContext);

	}

	/**
	 * 已保存微博授权信息时直接登录，否则先开启微博授权
	 */
	public final void login() {
		String authdata = spUtil.getValue("AuthData", "");
		if (TextUtils.isEmpty(authdata)) {
			startWeiboAuth();
		} else {

			JSONObject objs;
			try {
				objs = new JSONObject(authdata);
				// A null result means there is no stored weibo object, so authorization starts
				// again.
				JSONObject objUserPwd = objs.optJSONObject("weibo");
				if (objUserPwd != null) {
					// loginWithWeibo keeps only the "weibo" part of this full object.
					JSONObject obj1 = new JSONObject(authdata);
					loginWithWeibo(obj1);
				} else {
					startWeiboAuth();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * An inner class, so its callbacks can update the outer helper's accessToken, spUtil and
	 * listener.
	 */
	final class WeiboLoginCallback implements WeiboAuthListener {

		@Override
		public void onCancel() {
			if (loginListener != null) {
				loginListener.onCancel();
			}
		}

		@Override
		public void onComplete(Bundle values) {
			accessToken = Oauth2AccessToken.parseAccessToken(values);
			// An invalid session is reported as failure 9014 with nothing saved.
			if (accessToken.isSessionValid()) {
				JSONObject obj = new JSONObject();
				try {
					obj.put("uid", accessToken.getUid());
					obj.put("access_token", accessToken.getToken());
					// Stores getExpiresTime() under expires_in, unlike the QQ helper, which copies
					// the SDK's expires_in value.
					obj.put("expires_in", accessToken.getExpiresTime());
					SpUtil spUtil = new SpUtil(mContext);
					String authdata = spUtil.getValue("AuthData", "");
					JSONObject jobj = new JSONObject();
					JSONObject obj1 = new JSONObject();
					// The stored data is read only to carry an existing "qq" entry into the
					// rewritten AuthData.
					if (!TextUtils.isEmpty(authdata)) {
						JSONObject obj2 = new JSONObject(authdata);
						if (obj2.has("qq")) {
							obj1 = obj2.getJSONObject("qq");
							jobj.put("qq", obj1);
						}
					}
					jobj.put("weibo", obj);
					// Written before the Bmob call, so the token persists even if that login
					// fails.
					WeiboLoginHelper.this.spUtil.putValue("AuthData", jobj.toString());
					JSONObject jobjtop = new JSONObject();
					jobjtop.put("weibo", obj);
					loginWithWeibo(jobjtop);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (loginListener != null) {
				loginListener.onFailure(9014, "授权失败");
			}
		}

		@Override
		public void onWeiboException(WeiboException arg0) {
			LogUtil.log("授权错误:" + arg0.getMessage());
			if (loginListener != null) {
				loginListener.onFailure(9014, arg0.getMessage());
			}
		}

	}

	/**
	 * 开启微博授权
	 */
	private void startWeiboAuth() {
		if (NetworkUtils.isNetworkAvailable(mContext)) {
			// "email" is the requested scope. When offline, only a Toast appears and the listener
			// is not notified.
			weiboAuth = new WeiboAuth(mContext, appKey, appSecret, "email");
			WeiboLoginCallback loginCallback = new WeiboLoginCallback();
			weiboAuth.anthorize(loginCallback);
		} else {
			Toast.makeText(mContext, "无网络连接...", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Sends Bmob only {"weibo": ...}. A missing "weibo" object leaves jsonauthdata empty.
	 */
	private void loginWithWeibo(JSONObject userData) throws JSONException {
		BmobUser bmobUser = new BmobUser();
		JSONObject jsonauthdata = new JSONObject();
		jsonauthdata.put("weibo", userData.optJSONObject("weibo"));
		bmobUser.loginWithAuthData(mContext, jsonauthdata, loginListener);
	}

	/**
	 * 将 HTTP 日期头转换成毫秒，解析失败时返回 0
	 */
	public static long parseDateToMillis(String str) {
		// 0 also serves buildCacheEntry as "unknown date", which disables the Expires path.
		long serverDate = 0;
		try {
			serverDate = DateUtils.parseDate(str).getTime();
		} catch (DateParseException e) {
		}
		return serverDate;
	}

	/**
	 * Returns null for no-cache or no-store, meaning the response must not be cached. Otherwise
	 * the entry's ttl is an absolute time in milliseconds.
	 */
	public static Cache.Entry buildCacheEntry(NetworkResponse response) {
		long now = System.currentTimeMillis();

		Map<String, String> headers = response.headers;
		long serverDate = 0;
		long serverExpires = 0;
		long maxAge = 0;
		long softExpire = 0;
		boolean hasCacheControl = false;
		String serverEtag = null;
		String headerValue;

		serverEtag = headers.get("ETag");

		headerValue = headers.get("Date");
		if (headerValue != null) {
			serverDate = parseDateToMillis(headerValue);
		}

		headerValue = headers.get("Cache-Control");
		if (headerValue != null) {
			hasCacheControl = true;
			// For example, "public, max-age=60" splits into "public" and " max-age=60", and trim()
			// removes the leading space.
			final String[] tokens = headerValue.split(",");

			for (int i = 0; i < tokens.length; i++) {
				String token = tokens[i].trim();
				if (token.equals("no-cache") || token.equals("no-store")) {
					return null;
				} else if (token.startsWith("max-age=")) {
					try {
						// substring(8) skips "max-age=". A value that does not parse leaves maxAge
						// unchanged.
						maxAge = Long.parseLong(token.substring(8));
					} catch (Exception e) {
					}
				} else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
					// Order matters: "must-revalidate, max-age=60" ends with 60, while
					// "max-age=60, must-revalidate" ends with 0.
					maxAge = 0;
				}
			}
		}

		headerValue = headers.get("Expires");
		if (headerValue != null) {
			serverExpires = parseDateToMillis(headerValue);
		}

		// Cache-Control 优先于 Expires
		if (hasCacheControl) {
			// For max-age=60, softExpire is now + 60000. With Cache-Control but no max-age,
			// softExpire equals now, so the entry is already stale.
			softExpire = now + maxAge * 1000;
		} else if (serverDate > 0 && serverExpires >= serverDate) {
			// Adds the server's Expires-minus-Date span to the local clock, so a skewed device
			// clock does not shift the lifetime. Otherwise softExpire stays 0.
			softExpire = now + (serverExpires - serverDate);
		}

		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = serverEtag;
		entry.ttl = softExpire;
		// ttl and softTtl are equal, so the entry has no window where stale data may still be
		// served.
		entry.softTtl = entry.ttl;
		entry.serverDate = serverDate;
		entry.responseHeaders = headers;
		return entry;
	}

	public static String getCharsetFromHeaders(Map<String, String> headers) {
		// The fallback when Content-Type is missing or names no charset.
		String charset = "ISO-8859-1";
		String contentType = headers.get("Content-Type");
		if (contentType != null) {
			String[] params = contentType.split(";");
			// Starts at 1 to skip the media type: "text/html; charset=UTF-8" returns "UTF-8".
			for (int i = 1; i < params.length; i++) {
				String[] pair = params[i].trim().split("=");
				// The key match is case-sensitive, and the value is returned as-is. A parameter
				// like "a=b=c" splits into three parts and is skipped.
				if (pair.length == 2) {
					if (pair[0].equals("charset")) {
						return pair[1];
					}
				}
			}
		}

		return charset;
	}
}
