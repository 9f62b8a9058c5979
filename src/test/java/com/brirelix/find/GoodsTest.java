package com.brirelix.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.adapter.TextImageAdapter;
import com.brirelix.ui.GoodActivity;
import com.brirelix.ui.GoodsListActivity;
import com.brirelix.ui.HomeActivity;
import com.brirelix.ui.IndexActivity;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.RoutePlanSearchActivity;
import com.brirelix.ui.SearchGoodsActivity;
import com.brirelix.ui.TGoodsListActivity;

public class GoodsTest extends JobTestBase {

	@Test
	public void findGoods() {
		IndexActivity index = home(1);
		GoodsListActivity list = next(index, GoodsListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.goodsSourceList_List);
		waitFor("the first page", () -> rows(lv) == 10);
		loadMore(lv);
		waitFor("the second page", () -> rows(lv) == 12);

		tap(list, R.id.sousuojiemian);
		SearchGoodsActivity search = next(list, SearchGoodsActivity.class);
		((EditText) search.findViewById(R.id.SearchGoods_xiaozhong)).setText("30");
		tap(search, R.id.SearchMatch_Confirm);
		waitStarted(search);
		GoodsListActivity found = next(search, GoodsListActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.goodsSourceList_List);
		waitFor("the goods of 30 t and more", () -> rows(flv) == 3);
		assertTrue(text(found).contains("袋装水泥"));
		tapItem(flv, 1);
		detail(next(found, GoodActivity.class), "1380310****", "13803100003");
		// 登录后回到列表：号码完整，行不重复
		settle();
		assertEquals(3, rows(flv));
		assertTrue(text(found).contains("13803100003"));
	}

	@Test
	public void latestGoods() {
		TGoodsListActivity list = next(cell(R.string.zuixinhuoyuan), TGoodsListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.goodsSourceList_List);
		waitFor("the latest goods", () -> rows(lv) == 10);
		loadMore(lv);
		waitFor("the second page", () -> rows(lv) == 12);
		tapItem(lv, 12);
		assertTrue(text(next(list, GoodActivity.class)).contains("啤酒"));
	}

	/** The home page with its module tile tapped (tiles 1..10 in place on a fresh install). */
	static IndexActivity home(int tile) {
		IndexActivity index = next(launch(HomeActivity.class), IndexActivity.class);
		tapItem((GridView) index.findViewById(R.id.gridView1), tile - 1);
		return index;
	}

	/** The home page with the category pager's cell of that text tapped. */
	static IndexActivity cell(int text) {
		IndexActivity index = next(launch(HomeActivity.class), IndexActivity.class);
		GridView g = grid(index.getWindow().getDecorView(), text);
		for (int i = 0; i < g.getCount(); i++) {
			if (g.getAdapter().getItem(i).equals(text)) {
				tapItem(g, i);
			}
		}
		return index;
	}

	private static GridView grid(View v, int text) {
		if (v instanceof GridView && ((GridView) v).getAdapter() instanceof TextImageAdapter) {
			TextImageAdapter a = (TextImageAdapter) ((GridView) v).getAdapter();
			for (int i = 0; i < a.getCount(); i++) {
				if (a.getItem(i).equals(text)) {
					return (GridView) v;
				}
			}
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			GridView g = grid(((ViewGroup) v).getChildAt(i), text);
			if (g != null) {
				return g;
			}
		}
		return null;
	}

	/** A detail screen: logged out the number is cut and calling asks to log in; logged in it dials, 集货 and 收藏 save, 线路导航 opens the route. */
	static void detail(Activity a, String masked, String phone) {
		assertTrue(text(a).contains(masked));
		tap(a, R.id.boda);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(d).getMessage().toString().contains("未登录"));
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		logIn("lisi", "123456");
		waitForText(a, phone);
		tap(a, R.id.boda);
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + phone, dial.getDataString());
		tap(a, R.id.jiehuo);
		waitFor("集货", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		tap(a, R.id.jiehuo);
		waitFor("集货 again", () -> "您已添加该信息".equals(ShadowToast.getTextOfLatestToast()));
		if (a.findViewById(R.id.shoucang_image) != null || a.findViewById(R.id.shoucangtupian) != null) {
			tap(a, a.findViewById(R.id.shoucang_image) != null ? R.id.shoucang_image : R.id.shoucangtupian);
			waitFor("收藏", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		}
		tap(a, R.id.xianludaohang);
		assertFalse(next(a, RoutePlanSearchActivity.class).isFinishing());
	}

	/** Rows of an XListView, without its header and footer. */
	static int rows(ListView lv) {
		return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/** Taps the list's "load more" footer. */
	static void loadMore(ListView lv) {
		((ViewGroup) lv.getAdapter().getView(lv.getCount() - 1, null, lv)).getChildAt(0).performClick();
	}

	/** Waits until no AsyncTask is left running and their results are handled. */
	static void settle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitFor("the tasks", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle());
	}

	static void waitStarted(Activity a) {
		waitFor("a screen started from " + a.getClass().getSimpleName(), () -> shadowOf(a).peekNextStartedActivity() != null);
	}

	/** Waits for a picker dialog and taps its entry of that text. */
	static void pick(String entry) {
		ListView[] lv = new ListView[1];
		int[] at = new int[1];
		waitFor(entry + " to pick", () -> {
			Dialog d = ShadowDialog.getLatestDialog();
			lv[0] = d == null || !d.isShowing() ? null : (ListView) d.findViewById(R.id.cartype_list);
			for (at[0] = 0; lv[0] != null && at[0] < lv[0].getCount(); at[0]++) {
				if (entry.equals(lv[0].getAdapter().getItem(at[0]))) {
					return true;
				}
			}
			return false;
		});
		tapItem(lv[0], at[0]);
	}
}
