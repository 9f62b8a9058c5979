/*
 * Logs a user in to Bmob with QQ credentials. login() reads the JSON string stored under
 * "AuthData" through SpUtil. If that string holds a "qq" object, the object goes straight to
 * BmobUser.loginWithAuthData. Otherwise the Tencent SDK authorization runs, and its result is
 * saved next to any existing "weibo" entry before the same Bmob login. Outcomes reach the
 * OtherLoginListener given to the constructor. A static helper that builds and starts a Volley
 * request queue sits alongside and is not used by the login flow.
 */
package qq;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.OtherLoginListener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import com.brirelix.utils.NetworkUtils;
import util.SpUtil;

public class QqLoginHelper {
	private Context mContext;
	private String appId;
	private SpUtil spUtil;
	private Tencent tencent;
	private OtherLoginListener loginListener;

	/**
	 * Leaves every field null. login() dereferences spUtil, so an object built this way must not
	 * call it.
	 */
	public QqLoginHelper() {
	}

	/**
	 * @param context
	 *            上下文
	 * @param appId
	 *            appid
	 * @param loginListener
	 *            登录监听
	 */
	public QqLoginHelper(Context context, String appId, OtherLoginListener loginListener) {
		// The context must be an Activity if authorization may run, because startQqAuth casts it
		// to Activity for the Tencent login.
		this.mContext = context;
		this.appId = appId;
		spUtil = new SpUtil(mContext);
		this.loginListener = loginListener;
	}

	/**
	 * 已保存QQ授权信息时直接登录，否则先开启QQ授权
	 */
	public final void login() {
		// AuthData is a JSON object with optional "qq" and "weibo" keys, and WeiboLoginHelper
		// reads and writes the same key.
		String authdata = spUtil.getValue("AuthData", "");
		if (TextUtils.isEmpty(authdata)) {
			startQqAuth();
		} else {
			try {
				JSONObject objs;
				objs = new JSONObject(authdata);
				// optJSONObject returns null when "qq" is absent or is not an object, and that
				// case restarts authorization.
				JSONObject objUserPwd = objs.optJSONObject("qq");
				if (objUserPwd != null) {

					// Passes the whole stored object on; loginWithQq keeps only its "qq" part.
					JSONObject obj1 = new JSONObject(authdata);
					loginWithQq(obj1);
				} else {
					startQqAuth();
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

		}
	}

	/**
	 * Creates and starts a request queue with a disk cache in the "volley" folder under the app cache
	 * directory. The user agent is package/versionCode, or "volley/0" if lookup fails, and is only
	 * used below API 9.
	 */
	public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
		File cacheDir = new File(context.getCacheDir(), "volley");

		String userAgent = "volley/0";
		try {
			String packageName = context.getPackageName();
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			// For example, a package at versionCode 12 yields "<packageName>/12".
			userAgent = packageName + "/" + info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}

		// 传入的 stack 不使用，按系统版本新建
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			stack = new HurlStack();
		} else {
			stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
		}

		BasicNetwork network = new BasicNetwork(stack);

		RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);

		// start() launches the cache and network dispatcher threads, so requests are processed at
		// once; stop() ends those threads.
		queue.start();

		return queue;
	}

	/**
	 * Sends Bmob only {"qq": ...}, dropping any other keys. If userData has no "qq" object, put
	 * with a null value leaves jsonauthdata empty.
	 */
	private void loginWithQq(JSONObject userData) throws JSONException {
		BmobUser bmobUser = new BmobUser();
		JSONObject jsonauthdata = new JSONObject();
		jsonauthdata.put("qq", userData.optJSONObject("qq"));
		bmobUser.loginWithAuthData(mContext, jsonauthdata, loginListener);
	}

	/**
	 * 开启QQ授权
	 */
	private void startQqAuth() {
		// When offline, only a Toast appears and the listener is not notified.
		if (NetworkUtils.isNetworkAvailable(mContext)) {
			tencent = Tencent.createInstance(appId, mContext.getApplicationContext());
			// Logging out first clears any earlier Tencent session, so the user authorizes again;
			// "all" is the requested scope.
			tencent.logout(mContext);
			tencent.login((Activity) mContext, "all", new IUiListener() {

				@Override
				public void onError(UiError arg0) {
					// 9014 is the same failure code both login helpers report for every
					// authorization failure.
					if (loginListener != null)
						loginListener.onFailure(9014, arg0.errorMessage);

				}

				@Override
				public void onComplete(Object arg0) {
					JSONObject obj = (JSONObject) arg0;
					JSONObject obj1 = new JSONObject();
					try {
						obj1.put("openid", obj.optString("openid"));
						obj1.put("access_token", obj.optString("access_token"));
						// If the response lacks expires_in, optDouble gives NaN and put throws
						// JSONException. The catch below then prints it, and no login happens.
						obj1.put("expires_in", obj.optDouble("expires_in"));
						SpUtil spUtil = new SpUtil(mContext);
						String authdata = spUtil.getValue("AuthData", "");
						JSONObject jobj = new JSONObject();
						JSONObject obj2 = new JSONObject();
						// Reads the stored AuthData only to keep an existing "weibo" entry.
						if (!TextUtils.isEmpty(authdata)) {
							JSONObject obj3 = new JSONObject(authdata);
							if (obj3.has("weibo")) {
								obj2 = obj3.getJSONObject("weibo");
								jobj.put("weibo", obj2);
							}
						}
						// The new qq entry replaces the old one: stored {"weibo":W,"qq":old}
						// becomes {"weibo":W,"qq":new}.
						jobj.put("qq", obj1);
						// Saved before the Bmob call, so the credentials persist even if that
						// login fails.
						QqLoginHelper.this.spUtil.putValue("AuthData", jobj.toString());
						JSONObject jobjtop = new JSONObject();
						jobjtop.put("qq", obj1);
						loginWithQq(jobjtop);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onCancel() {
					if (loginListener != null) {
						loginListener.onCancel();
					}
				}
			});
		} else {
			Toast.makeText(mContext, "无网络连接...", Toast.LENGTH_SHORT).show();
		}

	}
}
