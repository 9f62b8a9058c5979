/*
 * Exercises the QQ and Weibo login helpers, the cache, charset and date helpers they expose, and
 * contact sorting. Result collects the OtherLoginListener callbacks, and sent() polls until
 * onSuccess has fired before it reads the platform's entry in authData. The login tests share the
 * AuthData preference through SpUtil and steer each helper's authorisation with thirdparty.*
 * system properties. Every test clears those properties in finally so later tests see the
 * defaults. The cache tests feed hand-built header maps to the static helpers and check the TTLs
 * against the wall clock.
 */
package com.brirelix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import android.app.Activity;

import com.brirelix.JobTestBase;
import com.brirelix.entity.Contact;
import com.brirelix.utils.PinyinComparator;

import cn.bmob.v3.listener.OtherLoginListener;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import qq.QqLoginHelper;
import util.SpUtil;
import weibo.WeiboLoginHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** qq/ 和 weibo/ 的登录助手（程序里没有调用它们的地方），以及通讯录按字母排序、"#" 在最后 */
public class LoginHelpersTest extends JobTestBase {

	/**
	 * Records whichever callback arrives. Tests read the fields from waitFor predicates, so they
	 * poll them instead of blocking on a latch.
	 */
	static class Result implements OtherLoginListener {
		JSONObject user;
		boolean cancelled;

		public void onSuccess(JSONObject userAuth) {
			user = userAuth;
		}

		String failure;

		public void onFailure(int code, String msg) {
			failure = msg;
		}

		public void onCancel() {
			cancelled = true;
		}

		/**
		 * Waits for onSuccess, then returns authData's object for the platform. optJSONObject
		 * makes this null when that key is absent, but a missing authData object still throws.
		 */
		JSONObject sent(String platform) throws Exception {
			waitFor("第三方登录", () -> user != null);
			return user.getJSONObject("authData").optJSONObject(platform);
		}
	}

	/**
	 * This RFC 1123 date is used as both Date and Expires. The tests expect it to parse to
	 * 784111777000L milliseconds.
	 */
	static final String DATE = "Sun, 06 Nov 1994 08:49:37 GMT";

	@Test
	public void qqLoginWithSavedAuthDataNewAuthorisationAndCancel() throws Exception {
		Activity a = Robolectric.setupActivity(Activity.class);
		SpUtil sp = new SpUtil(a);
		// QQ credentials are already saved, so login should reuse them and send the openid Q1 from
		// the preference.
		sp.putValue("AuthData", "{\"qq\":{\"openid\":\"Q1\",\"access_token\":\"t1\",\"expires_in\":7776000}}");
		Result r = new Result();
		new QqLoginHelper(a, "100000", r).login();
		assertEquals("Q1", r.sent("qq").getString("openid"));

		// Only Weibo data is saved, so the QQ helper must authorise anew, and the property
		// supplies the openid it receives. Afterwards the preference must hold both the old weibo
		// entry and the new qq entry.
		sp.putValue("AuthData", "{\"weibo\":{\"uid\":\"W1\"}}");
		System.setProperty("thirdparty.qq.openid", "Q2");
		try {
			r = new Result();
			new QqLoginHelper(a, "100000", r).login();
			assertEquals("Q2", r.sent("qq").getString("openid"));
		} finally {
			System.clearProperty("thirdparty.qq.openid");
		}
		JSONObject saved = new JSONObject(sp.getValue("AuthData", ""));
		assertEquals("W1", saved.getJSONObject("weibo").getString("uid"));
		assertEquals("Q2", saved.getJSONObject("qq").getString("openid"));

		// With nothing saved and no openid property set, authorisation ends in onCancel instead of
		// success.
		sp.putValue("AuthData", "");
		Result c = new Result();
		new QqLoginHelper(a, "100000", c).login();
		waitFor("取消授权", () -> c.cancelled);
	}

	@Test
	public void weiboLoginWithSavedAuthDataAndNewAuthorisation() throws Exception {
		Activity a = Robolectric.setupActivity(Activity.class);
		SpUtil sp = new SpUtil(a);
		// Both platforms are saved. The Weibo helper must send only its own entry, hence the check
		// below that authData has no qq key.
		sp.putValue("AuthData", "{\"qq\":{\"openid\":\"Q1\"},\"weibo\":{\"uid\":\"W1\",\"access_token\":\"t1\"}}");
		Result r = new Result();
		new WeiboLoginHelper(a, "key", "secret", r).login();
		assertEquals("W1", r.sent("weibo").getString("uid"));
		assertFalse(r.user.getJSONObject("authData").has("qq"));

		sp.putValue("AuthData", "{\"qq\":{\"openid\":\"Q1\"}}");
		System.setProperty("thirdparty.weibo.uid", "W2");
		try {
			r = new Result();
			new WeiboLoginHelper(a, "key", "secret", r).login();
			assertEquals("W2", r.sent("weibo").getString("uid"));
		} finally {
			System.clearProperty("thirdparty.weibo.uid");
		}
		JSONObject saved = new JSONObject(sp.getValue("AuthData", ""));
		assertEquals("Q1", saved.getJSONObject("qq").getString("openid"));
		// The stored token is derived from the new uid: W2 gives weibo-token-W2.
		assertEquals("weibo-token-W2", saved.getJSONObject("weibo").getString("access_token"));

		// 授权回来却没有有效的令牌：报失败
		sp.putValue("AuthData", "");
		System.setProperty("thirdparty.weibo.uid", "W3");
		// An empty token property makes the new authorisation carry no usable token. This must
		// surface as onFailure with the message checked below.
		System.setProperty("thirdparty.weibo.token", "");
		try {
			Result f = new Result();
			new WeiboLoginHelper(a, "key", "secret", f).login();
			waitFor("授权失败", () -> "授权失败".equals(f.failure));
		} finally {
			System.clearProperty("thirdparty.weibo.uid");
			System.clearProperty("thirdparty.weibo.token");
		}
	}

	@Test
	public void requestQueueStartsItsDispatcher() {
		Activity context = Robolectric.setupActivity(Activity.class);
		// A null second argument is accepted. The queue's start shows only through its volley
		// directory under the cache dir, which appears asynchronously, so the test polls for it.
		assertNotNull(QqLoginHelper.newRequestQueue(context, null));
		waitFor("the started queue's disk cache", () -> new File(context.getCacheDir(), "volley").isDirectory());
	}

	/**
	 * Builds a cache entry from alternating name and value arguments around a one-byte body. For
	 * example, entry("ETag", "e1") gives one header, and an odd argument count throws on headers[i
	 * + 1].
	 */
	static Cache.Entry entry(String... headers) {
		Map<String, String> h = new HashMap<String, String>();
		for (int i = 0; i < headers.length; i += 2) {
			h.put(headers[i], headers[i + 1]);
		}
		return WeiboLoginHelper.buildCacheEntry(new NetworkResponse(new byte[] { 1 }, h));
	}

	@Test
	public void cacheEntryFromResponseHeaders() {
		// no-store makes the response uncacheable, so no entry is returned at all.
		assertNull(entry("Cache-Control", "max-age=60, no-store"));
		long now = System.currentTimeMillis();
		// max-age takes priority over Expires, giving a ttl of now plus 60000 ms, with 5 s of
		// slack for slow runs. must-revalidate makes softTtl equal to ttl.
		Cache.Entry e = entry("Cache-Control", "must-revalidate, max-age=60", "ETag", "e1", "Date", DATE, "Expires", DATE);
		assertTrue(e.ttl >= now + 60000 && e.ttl < now + 65000);
		assertEquals(e.ttl, e.softTtl);
		assertEquals("e1", e.etag);
		assertEquals(784111777000L, e.serverDate);
		// Without Cache-Control, the lifetime is Expires minus Date, here five minutes, added to
		// now: 300000 ms.
		e = entry("Date", DATE, "Expires", "Sun, 06 Nov 1994 08:54:37 GMT");
		assertTrue(e.ttl >= now + 300000 && e.ttl < now + 305000);
		// With no Date header, Expires alone yields a ttl of 0.
		assertEquals(0, entry("Expires", DATE).ttl);
	}

	@Test
	public void charsetAndDateHeaders() {
		Map<String, String> h = new HashMap<String, String>();
		// An empty header map falls back to the HTTP default ISO-8859-1.
		assertEquals("ISO-8859-1", WeiboLoginHelper.getCharsetFromHeaders(h));
		// The empty charset parameter is skipped and the next one, GBK, is used.
		h.put("Content-Type", "text/html; charset=; charset=GBK");
		assertEquals("GBK", WeiboLoginHelper.getCharsetFromHeaders(h));
		assertEquals(784111777000L, WeiboLoginHelper.parseDateToMillis(DATE));
		// An unparseable date returns 0 instead of throwing.
		assertEquals(0, WeiboLoginHelper.parseDateToMillis("昨天"));
	}

	@Test
	public void contactsSortByLetterWithHashLast() {
		List<Contact> list = new ArrayList<Contact>();
		// Two '#' entries check both that '#' sorts after every letter and that ties between equal
		// keys leave the order consistent.
		for (String s : new String[] { "#", "Z", "A", "#", "M" }) {
			Contact c = new Contact();
			c.setSortLetters(s);
			list.add(c);
		}
		Collections.sort(list, new PinyinComparator());
		List<String> sorted = new ArrayList<String>();
		for (Contact c : list) {
			sorted.add(c.getSortLetters());
		}
		assertEquals(Arrays.asList("A", "M", "Z", "#", "#"), sorted);
	}
}
