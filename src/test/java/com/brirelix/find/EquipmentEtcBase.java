package com.brirelix.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.HomeActivity;
import com.brirelix.ui.IndexActivity;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.RoutePlanSearchActivity;
import com.brirelix.ui2.MainActivity;

/** 设备、运价、配送中心、快递、金融、末端网点、园区几项共用的几步：点首页模块，选对话框里的一项，未登录时的提示 */
abstract class EquipmentEtcBase extends JobTestBase {

	/** 首页点模块 id；11..19 不在默认的格子里，先用“+”把它加上来 */
	static <T extends Activity> T module(int id, Class<T> cls) {
		IndexActivity index = next(launch(HomeActivity.class), IndexActivity.class);
		GridView grid = (GridView) index.findViewById(R.id.gridView1);
		if (id > 10) {
			tapItem(grid, grid.getCount() - 1);
			MainActivity edit = next(index, MainActivity.class);
			GridView others = (GridView) edit.findViewById(R.id.gridView2);
			for (int i = 0; i < IndexActivity.X_images.size(); i++) {
				if (IndexActivity.X_images.get(i).getId() == id) {
					tapItem(others, i);
				}
			}
			tap(edit, R.id.baocun);
		}
		for (int i = 0; i < IndexActivity.shouyeImages.size(); i++) {
			if (IndexActivity.shouyeImages.get(i).getId() == id) {
				tapItem(grid, i);
			}
		}
		return next(index, cls);
	}

	/** 首页分类翻页里点字符串 text 的格子 */
	static <T extends Activity> T cell(int text, Class<T> cls) {
		IndexActivity index = next(launch(HomeActivity.class), IndexActivity.class);
		ViewPager pager = pager(index.getWindow().getDecorView());
		for (int p = 0; p < pager.getAdapter().getCount(); p++) {
			pager.setCurrentItem(p);
			shadowOf(Looper.getMainLooper()).idle();
			for (int c = 0; c < pager.getChildCount(); c++) {
				GridView g = (GridView) pager.getChildAt(c);
				for (int i = 0; i < g.getCount(); i++) {
					if (g.getAdapter().getItem(i).equals(text)) {
						tapItem(g, i);
						return next(index, cls);
					}
				}
			}
		}
		throw new AssertionError("no cell " + text);
	}

	private static ViewPager pager(View v) {
		if (v instanceof ViewPager) {
			return (ViewPager) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ViewPager p = pager(((ViewGroup) v).getChildAt(i));
			if (p != null) {
				return p;
			}
		}
		return null;
	}

	/** 等对话框出来，点其中写着 item 的一行 */
	static void pick(String item) {
		waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog d = ShadowDialog.getLatestDialog();
		ListView lv = (ListView) d.findViewById(R.id.cartype_list);
		for (int i = 0; i < lv.getCount(); i++) {
			if (item.equals(String.valueOf(lv.getItemAtPosition(i)))) {
				tapItem(lv, i);
				return;
			}
		}
		throw new AssertionError(item + " is not offered");
	}

	/** 详情页：未登录时号码打码，拨打、集货、收藏都请先登录；登录后显示整号，拨号，集货、收藏存到服务器 */
	static void actions(Activity a, int circle, int favourite, String phone) {
		assertTrue(text(a).contains(phone.substring(0, 7) + "****"));
		for (int id : new int[] { R.id.boda, circle, favourite }) {
			asksToLogIn(a, id);
		}
		logIn("lisi", "123456");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(text(a).contains(phone));
		dials(a, phone);
		tap(a, circle);
		waitFor("集货", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		tap(a, favourite);
		waitFor("收藏", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		tap(a, favourite);
		waitFor("收藏 again", () -> "您已收藏该信息".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** 点“拨打”：拨号盘里是这个号码 */
	static void dials(Activity a, String phone) {
		tap(a, R.id.boda);
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + phone, dial.getDataString());
	}

	/** 点“线路导航”：打开路线规划，带上记录的坐标 */
	static void route(Activity a, String lat) {
		tap(a, R.id.xianludaohang);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(RoutePlanSearchActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(lat, i.getStringExtra("lat"));
	}

	/** 未登录时点 id：提示登录，点“登录”去登录页 */
	static void asksToLogIn(Activity a, int id) {
		tap(a, id);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(d).getMessage().toString().contains("未登录"));
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(id + "", LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
