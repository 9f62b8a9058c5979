/*
 * Robolectric tests that drive the personal-center screens through JobTestBase helpers such as
 * launch, tap, type, next and waitFor. They cover basic-info editing, password changes,
 * auto-login, the dial and share actions, favourites, the contact list, sent offers, contact-us
 * and the terms page. Most tests log in first, tap through screens, wait for asynchronous loads,
 * then assert on the displayed text or on the intents that were started. The static
 * LoginActivity.userInfo and ISLOGIN fields carry login state between screens, and the tests read
 * or reset them directly.
 */
package com.brirelix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.entity.ShouCangs;
import com.brirelix.ui.CarActivity;
import com.brirelix.ui.ChangePassWord_Activity;
import com.brirelix.ui.CircleActivity;
import com.brirelix.ui.CircleInsidepagesActivity;
import com.brirelix.ui.CollectActivity;
import com.brirelix.ui.GywmActivity;
import com.brirelix.ui.HomeActivity;
import com.brirelix.ui.JiBenXinXi_Activity;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.LxwmActivity;
import com.brirelix.ui.MyShoucang;
import com.brirelix.ui.NewCircleActivity;
import com.brirelix.ui.PersonalActivity;
import com.brirelix.ui.TiaoKuanActivity;
import com.brirelix.ui.YiFaXinXiListActivity;
import com.brirelix.ui.ZhuCeActivity;

import java.util.ArrayList;
import java.util.List;

/** 个人中心的各行，联系我们，服务条款 */
public class PersonalJobsTest extends JobTestBase {

	/** 长按一行，在确认框里点“确定” */
	static void longPressAndConfirm(AdapterView<?> list, int position) {
		// Calls the long-click listener directly, passing a row view built fresh from the adapter
		// and the position as both index and id. Then it confirms the newest AlertDialog, so the
		// listener must show one.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, position);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	static void changePassword(PersonalActivity p, String oldPwd, String newPwd) {
		tap(p, R.id.personal_changePassWord);
		ChangePassWord_Activity c = next(p, ChangePassWord_Activity.class);
		type(c, R.id.pwd_old_id, oldPwd);
		type(c, R.id.pwd_new_id, newPwd);
		type(c, R.id.pwd_confige_id, newPwd);
		tap(c, R.id.pwd_btn_confirm_id);
		// A finished password screen is taken as proof that the change succeeded.
		waitFor("修改密码 " + newPwd, c::isFinishing);
	}

	@Test
	public void basicInfoThenPasswordChangedTwice() {
		// 勾上记住密码、自动登录，再登录
		LoginActivity boxes = launch(LoginActivity.class);
		tap(boxes, R.id.checkBox1);
		tap(boxes, R.id.checkBox2);
		logIn("zhangsan", "123456");
		PersonalActivity p = openPersonal().get();
		tap(p, R.id.personal_jibenxinxi);
		JiBenXinXi_Activity info = next(p, JiBenXinXi_Activity.class);
		assertEquals("张三", ((EditText) info.findViewById(R.id.lxr_jbxx)).getText().toString());
		type(info, R.id.lxr_jbxx, "张三丰");
		tap(info, R.id.pwd_btn_confirm_id);
		// Saving basic info triggers a new login, so the test waits for the static userInfo to
		// carry the new name.
		waitFor("保存后重新登录", () -> "张三丰".equals(LoginActivity.userInfo.getCompellation()));

		// The second change uses the first's new password as its old one, which checks that the
		// stored password was updated.
		changePassword(p, "123456", "abc111");
		changePassword(p, "abc111", "abc222");
		// 记住密码、自动登录：再开登录页，用改后的密码自动登录
		LoginActivity.ISLOGIN = false;
		LoginActivity.userInfo = null;
		launch(LoginActivity.class);
		waitFor("the auto-login", () -> LoginActivity.userInfo != null);
		assertEquals("张三丰", LoginActivity.userInfo.getCompellation());
	}

	@Test
	public void phoneAboutUsAndShare() {
		PersonalActivity p = openPersonal().get();
		tap(p, R.id.personal_telephone);
		// started() returns the intent action and data joined by a space, so this checks both the
		// dial action and the number.
		assertEquals(Intent.ACTION_DIAL + " tel:4000000000", started(p));
		tap(p, R.id.personal_share);
		// Sharing goes through a chooser, so the actual share intent is the one carried in
		// EXTRA_INTENT.
		Intent share = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/uploadfiles/apks/app.apk"));
		tap(p, R.id.personal_we);
		GywmActivity we = next(p, GywmActivity.class);
		assertTrue(text(we).contains("关于我们"));
		tap(we, R.id.bohao);
		assertEquals(Intent.ACTION_DIAL + " tel:4000000000", started(we));
	}

	@Test
	public void favouriteOpensItsRecord() {
		logIn("zhangsan", "123456");
		PersonalActivity p = openPersonal().get();
		tap(p, R.id.personal_shoucang);
		MyShoucang s = next(p, MyShoucang.class);
		waitForText(s, "【车源信息】冀B12345");
		// Taps the first favourite; it must open CarActivity showing the same plate number.
		tapItem((ListView) s.findViewById(R.id.myshoucang_list), 0);
		waitForText(waitNext(s, CarActivity.class), "冀B12345");
	}

	/** 收藏页和圈子页列出登录用户收起的信息 */
	@Test
	public void collectAndCircleListTheUsersRecords() {
		logIn("zhangsan", "123456");
		waitForText(launch(CollectActivity.class), "冀B12345");
		waitForText(launch(CircleActivity.class), "唐山顺达物流有限公司");
	}

	@Test
	public void contactsSortedOpenedAndDeleted() {
		logIn("wangwu", "123456");
		PersonalActivity p = openPersonal().get();
		tap(p, R.id.personal_tongxunlu);
		NewCircleActivity c = next(p, NewCircleActivity.class);
		// The expected text lists three contacts, each under its initial-letter header, in
		// alphabetical order.
		waitForText(c, "F\n冯军\nL\n李四\nQ\n钱亮\n");
		ListView list = (ListView) c.findViewById(R.id.country_lvcountry);
		tapItem(list, 0);
		CircleInsidepagesActivity in = next(c, CircleInsidepagesActivity.class);
		assertTrue(text(in).contains("姓名：\n冯军\n手机：\n13903100001\n"));
		assertTrue(text(in).contains("来源：\n配货站点\n"));

		longPressAndConfirm(list, 0);
		// Deleting one contact is expected to leave a count of 2.
		waitFor("删除后的通讯录", () -> list.getCount() == 2);
		waitForText(c, "L\n李四\nQ\n钱亮\n");
		assertFalse(text(c).contains("冯军"));
	}

	/**
	 * Keeps only the rows that are ShouCangs, so rows of any other item type are ignored.
	 */
	static List<Integer> ids(ListView list) {
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < list.getCount(); i++) {
			Object o = list.getItemAtPosition(i);
			if (o instanceof ShouCangs) {
				ids.add(((ShouCangs) o).getIdentifier());
			}
		}
		return ids;
	}

	@Test
	public void sentOffersListedAndDeleted() {
		logIn("zhangsan", "123456");
		PersonalActivity p = openPersonal().get();
		tap(p, R.id.personal_yifaxinxi);
		YiFaXinXiListActivity y = next(p, YiFaXinXiListActivity.class);
		ListView list = (ListView) y.findViewById(R.id.gongyingxinxi_List);
		// Waits until the first page shows 10 records.
		waitFor("已发信息", () -> ids(list).size() == 10);
		assertTrue(text(y).contains("唐山顺达物流有限公司"));
		Integer first = ids(list).get(0);
		// The long press is at list position 1, but the record expected to vanish is the first id
		// collected.
		longPressAndConfirm(list, 1);
		waitFor("删除后重新列出", () -> !ids(list).contains(first));
		// The list is reloaded in full after the delete, so it still holds at least a page of
		// records.
		assertTrue(ids(list).size() >= 10);
		// 删除后整张列出，再上拉不重复
		List<Integer> all = ids(list);
		loadMore(list);
		settle();
		// Loading more after the reload must not append records that are already shown.
		assertEquals(all, ids(list));
	}

	@Test
	public void contactUsAndTerms() {
		HomeActivity home = launcher();
		tap(home, R.id.home_lxwm);
		LxwmActivity l = next(home, LxwmActivity.class);
		tap(l, R.id.bohao);
		assertEquals(Intent.ACTION_DIAL + " tel:4000000000", started(l));
		tap(l, R.id.kefudianhua);
		assertEquals(Intent.ACTION_DIAL + " tel:13800000000", started(l));
		tap(l, R.id.button1);
		// The third button must start a VIEW intent for a chat link.
		assertEquals(Intent.ACTION_VIEW + " mqqwpa://im/chat?chat_type=wpa&uin=10000001&version=1", started(l));

		PersonalActivity p = openPersonal().get();
		tap(p, R.id.personal_login_button);
		LoginActivity login = next(p, LoginActivity.class);
		tap(login, R.id.register);
		ZhuCeActivity z = next(login, ZhuCeActivity.class);
		// The terms link sits on page 0 of the registration pager, so it is reached through
		// pagerView rather than tap.
		pagerView(z, 0).findViewById(R.id.zhuce_tiaokuan).performClick();
		TiaoKuanActivity t = next(z, TiaoKuanActivity.class);
		assertTrue(text(t).contains("用户服务条款"));
		tap(t, R.id.head_left);
		// The back button in the header must finish the terms screen.
		assertTrue(t.isFinishing());
	}
}
