/*
 * Covers the express-station list and the redraw that follows a login. findExpress goes from the
 * list through the two-picker search to one result and its detail page. dialsTheSecondOfTwoNumbers
 * calls the static ExpressActivity.parse directly on a two-number string.
 * listsOnlyRedrawAfterLogin opens five list modules and the equipment grid first, then logs in
 * once, so every screen is already open and loaded when the login takes effect.
 */
package com.brirelix.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.ExpressActivity;
import com.brirelix.ui.ExpresssListActivity;
import com.brirelix.ui.FaresListActivity;
import com.brirelix.ui.GivesListActivity;
import com.brirelix.ui.LogisticsEquipmentsActivity;
import com.brirelix.ui.MdwdListMainActivity;
import com.brirelix.ui.MoneysListActivity;
import com.brirelix.ui.SearchExpresssActivity;

public class ExpressTest extends JobTestBase {

	@Test
	public void findExpress() {
		ExpresssListActivity list = module(home(), 15, ExpresssListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.expressSourceList_List);
		waitFor("the stations", () -> rows(lv) == 3);
		tap(list, R.id.sousuojiemian);
		SearchExpresssActivity search = next(list, SearchExpresssActivity.class);
		tap(search, R.id.jigousuozaidi);
		pick("路北区");
		tap(search, R.id.jigouleixing);
		pick("中通快递");
		tap(search, R.id.SearchExpress_Confirm);
		ExpresssListActivity found = waitNext(search, ExpresssListActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.expressSourceList_List);
		waitFor("the station found", () -> rows(flv) == 1);
		assertFalse(text(found).contains("EMS"));
		// One row is counted and tapItem is given 1, so list positions used here start at 1, not
		// 0.
		tapItem(flv, 1);
		ExpressActivity d = next(found, ExpressActivity.class);
		assertTrue(text(d).contains("中通快递路北网点"));
		actions(d, R.id.jiehuo, R.id.shoucang_image, "13803100005");
		route(d, "39.6050");
	}

	/** 两个号码拨第二个：8–10 位的第二个号码照原样拨，不再截断出错 */
	@Test
	public void dialsTheSecondOfTwoNumbers() {
		// With two numbers split by a slash, parse returns the second one whole. Here that number
		// has eight digits.
		assertEquals("23456789", ExpressActivity.parse("0315-2345678/23456789"));
	}

	/** 登录后的“刷新列表”：开着的列表只重画（显示整号），不再把当前页再取一遍接在后面 */
	@Test
	public void listsOnlyRedrawAfterLogin() {
		// Each entry pairs a module number with its list activity and list id. The fares list is
		// last because its expected row count differs.
		ListView[] lists = { list(15, ExpresssListActivity.class, R.id.expressSourceList_List), list(14, GivesListActivity.class, R.id.giveSourceList_List),
				list(17, MoneysListActivity.class, R.id.moneySourceList_List), list(18, MdwdListMainActivity.class, R.id.alliance_litte),
				list(8, FaresListActivity.class, R.id.faresSourceList_List) };
		GridView grid = (GridView) module(home(), 6, LogisticsEquipmentsActivity.class).findViewById(R.id.goods_gridview_id);
		waitFor("the equipment", () -> grid.getCount() == 5);
		logIn("lisi", "123456");
		shadowOf(Looper.getMainLooper()).idle();
		for (ListView lv : lists) {
			// Every list keeps the row count it had before login: 4 for the fares list and 3 for
			// the others. A re-fetched page appended to a list would raise these counts. The
			// assert message is the activity's simple name, so a failure names the list.
			assertEquals(lv.getContext().getClass().getSimpleName(), lv == lists[4] ? 4 : 3, rows(lv));
		}
		assertEquals(5, grid.getCount());
		// The first list is the express list. After the login its text carries the full contact
		// number instead of the masked one.
		assertTrue(text((Activity) lists[0].getContext()).contains("13803100005"));
	}

	/**
	 * Opens the list module with the given number and returns its ListView. It waits for at least
	 * 3 rows, not an exact count, because the fares list loads 4.
	 */
	private ListView list(int module, Class<? extends Activity> cls, int id) {
		ListView lv = (ListView) module(home(), module, cls).findViewById(id);
		waitFor("the rows of " + cls.getSimpleName(), () -> rows(lv) >= 3);
		return lv;
	}
}
