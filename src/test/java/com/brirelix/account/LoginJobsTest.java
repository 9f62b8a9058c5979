/*
 * Walks the account flows through real activities. These are log-in with remember-password and
 * auto-login, the find-password dial, log-out, registration of personal and company users, and QQ
 * and Weibo sign-up or binding. State passes between steps through the static
 * LoginActivity.ISLOGIN and userInfo, which tests reset by hand to simulate a restart, and through
 * the users preferences. The helpers type, back, register, thirdParty and serverUser wrap the
 * repeated moves so each test reads as one user journey.
 */
package com.brirelix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.FindActivity;
import com.brirelix.ui.HomeActivity;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.PersonalActivity;
import com.brirelix.ui.Third_party_Binding;
import com.brirelix.ui.ZhuCeActivity;

import java.util.Map;

/** 登录（记住密码、自动登录）、找回密码、退出登录、注册、QQ 和微博登录 */
public class LoginJobsTest extends JobTestBase {

	/**
	 * Sets the text of the EditText with that id inside v, which may be an activity's view or a
	 * single pager page.
	 */
	static void type(View v, int id, String s) {
		((EditText) v.findViewById(id)).setText(s);
	}

	/**
	 * Replays the lifecycle an activity goes through when the user returns to it. This runs its
	 * restart and resume code so the page reflects the new login state.
	 */
	static void back(ActivityController<?> c) {
		c.pause().stop().restart().start().resume();
	}

	@Test
	public void logInRememberAutoLoginFindPasswordLogOut() {
		ActivityController<PersonalActivity> pc = openPersonal();
		PersonalActivity personal = pc.get();
		tap(personal, R.id.personal_login_button);
		LoginActivity login = next(personal, LoginActivity.class);
		tap(login, R.id.find_password);
		FindActivity find = next(login, FindActivity.class);
		tap(find, R.id.bk);
		// The find-password button starts a dial intent, and only its data string is checked.
		assertEquals("tel:01000000001", shadowOf(find).getNextStartedActivity().getDataString());

		type(login, R.id.loginaccount, "zhangsan");
		type(login, R.id.loginpassword, "123456");
		// Both checkboxes are ticked before logging in. The restart section below depends on the
		// account being remembered.
		tap(login, R.id.checkBox1);
		tap(login, R.id.checkBox2);
		tap(login, R.id.login);
		waitFor("登录", () -> login.isFinishing());
		assertEquals("张三", LoginActivity.userInfo.getCompellation());
		back(pc);
		assertTrue(text(personal).contains("退出登录"));

		// 程序重新启动：记住的账号自动登录
		LoginActivity.ISLOGIN = false;
		LoginActivity.userInfo = null;
		personal = openPersonal().get();
		tap(personal, R.id.personal_login_button);
		LoginActivity auto = next(personal, LoginActivity.class);
		assertEquals("zhangsan", ((EditText) auto.findViewById(R.id.loginaccount)).getText().toString());
		waitFor("自动登录", () -> auto.isFinishing() && LoginActivity.userInfo != null);

		// 退出登录：登录页不再自动登录，个人中心回到未登录
		pc = openPersonal();
		personal = pc.get();
		tap(personal, R.id.seting_exit);
		LoginActivity after = next(personal, LoginActivity.class);
		// After log-out, the login page shows an empty account and must not log in automatically.
		assertEquals("", ((EditText) after.findViewById(R.id.loginaccount)).getText().toString());
		assertFalse(LoginActivity.ISLOGIN);
		back(pc);
		assertEquals(View.VISIBLE, personal.findViewById(R.id.personal_login_button).getVisibility());
		// Favourites require a login, so tapping the row now leads to LoginActivity.
		tap(personal, R.id.personal_shoucang);
		next(personal, LoginActivity.class);
	}

	@Test
	public void restartIsNotHalfLoggedIn() {
		logIn("zhangsan", "123456");
		// 没勾记住密码：密码不存下来
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("users", 0).contains("oa_pass"));
		LoginActivity.ISLOGIN = false;
		LoginActivity.userInfo = null;
		ActivityController<PersonalActivity> pc = openPersonal();
		tap(pc.get(), R.id.personal_login_button);
		LoginActivity login = next(pc.get(), LoginActivity.class);
		// Leaving the login page with fanhui must not leave ISLOGIN set from saved data. The
		// personal page keeps showing its login button.
		tap(login, R.id.fanhui);
		back(pc);
		assertFalse(LoginActivity.ISLOGIN);
		assertEquals(View.VISIBLE, pc.get().findViewById(R.id.personal_login_button).getVisibility());
	}

	/** 个人中心 → 登录 → 注册新用户，在第 tab 页注册 */
	void register(int tab, String user, String name, String password) {
		// Tab 0 picks the personal form and any other value picks the company form. The same field
		// ids are looked up inside the chosen page, so they resolve to that form only.
		PersonalActivity personal = openPersonal().get();
		tap(personal, R.id.personal_login_button);
		LoginActivity login = next(personal, LoginActivity.class);
		tap(login, R.id.register);
		ZhuCeActivity zhuce = next(login, ZhuCeActivity.class);
		tap(zhuce, tab == 0 ? R.id.gerenzhuce_TV : R.id.qiyezhuce_TV);
		View page = pagerView(zhuce, tab);
		type(page, R.id.register_username, user);
		type(page, R.id.register_password, password);
		type(page, R.id.register_repassword, password);
		type(page, R.id.register_compellation, name);
		type(page, R.id.register_mobilephone, "13900000001");
		page.findViewById(R.id.register_btn).performClick();
		// Registration finishes ZhuCeActivity and opens a fresh LoginActivity, whose form is used
		// next.
		waitFor("注册", zhuce::isFinishing);
		login = next(zhuce, LoginActivity.class);
		type(login, R.id.loginaccount, user);
		type(login, R.id.loginpassword, password);
		tap(login, R.id.login);
		// This copies login to an effectively final local so the lambda can read it, because login
		// is reassigned above.
		LoginActivity l = login;
		waitFor("新账号登录", () -> l.isFinishing() && LoginActivity.userInfo != null);
		assertEquals(name, LoginActivity.userInfo.getCompellation());
	}

	@Test
	public void registerPersonalAndCompanyThenLogIn() {
		register(0, "xiaoming", "小明", "abc123");
		// Personal registration gives user type 1, and company registration gives type 2.
		assertEquals(1, LoginActivity.userInfo.getUserType());
		register(1, "gangtie", "钢铁物流", "abc123");
		assertEquals(2, LoginActivity.userInfo.getUserType());
		// 密码里有 & # +：注册和登录都原样送到服务器
		register(0, "xiaohong", "小红", "a&b#c+1");
	}

	/** 第三方登录到绑定页：QQ 或微博 */
	static Third_party_Binding thirdParty(int button) {
		LoginActivity login = launch(LoginActivity.class);
		tap(login, button);
		return waitNext(login, Third_party_Binding.class);
	}

	/** 服务器上存的用户（绑定不对外公开，直接看服务器的数据） */
	static JSONObject serverUser(String name) throws Exception {
		// Finds the server's class loader from the object stored under the mobileapi.server system
		// property. It then reads mobileapi.Store's static tables map by reflection and parses the
		// users value as a JSON array. The array is scanned for a matching UserName, and the
		// method returns null when none matches.
		ClassLoader cl = System.getProperties().get("mobileapi.server").getClass().getClassLoader();
		java.lang.reflect.Field f = cl.loadClass("mobileapi.Store").getDeclaredField("tables");
		f.setAccessible(true);
		for (Object u : JSON.parseArray(String.valueOf(((Map<?, ?>) f.get(null)).get("users")))) {
			if (name.equals(((JSONObject) u).getString("UserName"))) {
				return (JSONObject) u;
			}
		}
		return null;
	}

	@Test
	public void qqRegistersAndWeiboBindsThenLogIn() throws Exception {
		// These properties decide the identity each platform's authorisation returns. They are
		// cleared in finally so other tests are unaffected.
		System.setProperty("thirdparty.qq.openid", "QQ1001");
		System.setProperty("thirdparty.qq.nickname", "小王");
		System.setProperty("thirdparty.weibo.uid", "WB2002");
		System.setProperty("thirdparty.weibo.name", "微博小张");
		try {
			Third_party_Binding b = thirdParty(R.id.qq_login);
			View page = pagerView(b, 0);
			assertTrue(text(b).contains("小王"));
			type(page, R.id.editText1, "xiaowang");
			// Mismatched passwords must be rejected on the device: a toast appears and no user is
			// created on the server.
			type(page, R.id.editText2, "abc");
			type(page, R.id.editText3, "abd");
			type(page, R.id.editText4, "13900000002");
			page.findViewById(R.id.login).performClick();
			// Runs queued main-thread work so the toast exists before it is read.
			settle();
			assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
			assertNull(serverUser("xiaowang"));
			type(page, R.id.editText3, "abc");
			page.findViewById(R.id.login).performClick();
			waitFor("QQ注册并登录", b::isFinishing);
			// Success finishes the binding page and starts HomeActivity, and the server row keeps
			// the QQ openid.
			assertEquals(HomeActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
			assertEquals("xiaowang", LoginActivity.userInfo.getUserName());
			assertEquals("QQ1001", serverUser("xiaowang").getString("QQOpenId"));

			// Cleared so that the check below proves the Weibo binding itself logged the user in.
			LoginActivity.userInfo = null;
			b = thirdParty(R.id.sina_login);
			// yizhuce switches to page 1, which binds the Weibo uid to an existing account instead
			// of registering a new one.
			tap(b, R.id.yizhuce);
			page = pagerView(b, 1);
			assertTrue(text(b).contains("微博小张"));
			type(page, R.id.editText1, "zhangsan");
			type(page, R.id.editText2, "123456");
			page.findViewById(R.id.login).performClick();
			waitFor("微博绑定并登录", b::isFinishing);
			assertEquals("张三", LoginActivity.userInfo.getCompellation());
			assertEquals("WB2002", serverUser("zhangsan").getString("WBOpenId"));
		} finally {
			for (String k : new String[] { "qq.openid", "qq.nickname", "weibo.uid", "weibo.name" }) {
				System.clearProperty("thirdparty." + k);
			}
		}
	}
}
