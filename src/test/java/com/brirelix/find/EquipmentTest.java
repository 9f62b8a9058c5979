/*
 * Drives the equipment grid from a home module and from the home categories, checking paging,
 * keyword search, the detail page and dialing after login. Each step takes the activity started by
 * the tap before it through next() or waitNext(), so the steps must stay in this order.
 */
package com.brirelix.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.os.Looper;
import android.widget.GridView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.LogisticsEquipmentsActivity;
import com.brirelix.ui.LogisticsEquipmentsInsidePageActivity;
import com.brirelix.ui.SearchLogisticsEquipmentActivity;
import com.brirelix.ui.TLogisticsEquipmentsActivity;
import com.brirelix.widgets.FooterView;

public class EquipmentTest extends JobTestBase {

	@Test
	public void findEquipment() {
		LogisticsEquipmentsActivity list = module(home(), 6, LogisticsEquipmentsActivity.class);
		GridView grid = (GridView) list.findViewById(R.id.goods_gridview_id);
		// The cell at position 4 is read back as a FooterView, so the five cells are four
		// equipment cells plus the footer.
		waitFor("the equipment", () -> grid.getCount() == 5);
		assertTrue(text(list).contains("电动叉车"));
		FooterView more = (FooterView) grid.getAdapter().getView(4, null, grid);
		more.performClick();
		// The status is read right after the click, before the page request has finished.
		assertEquals(2, more.getStatus());
		waitFor("page 2", () -> !ShadowDialog.getLatestDialog().isShowing());
		// The count is still 5 once the loading dialog has closed, so the extra page request adds
		// no cells.
		assertEquals(5, grid.getCount());

		tap(list, R.id.sousuojiemian);
		SearchLogisticsEquipmentActivity search = next(list, SearchLogisticsEquipmentActivity.class);
		type(search, R.id.Key, "叉车");
		tap(search, R.id.SearchMatch_Confirm);
		LogisticsEquipmentsActivity found = waitNext(search, LogisticsEquipmentsActivity.class);
		GridView fg = (GridView) found.findViewById(R.id.goods_gridview_id);
		// Grid positions start at 0, so tapItem(fg, 0) below opens the first of the two matches.
		waitFor("the equipment found", () -> fg.getCount() == 2);
		assertFalse(text(found).contains("重型货架"));
		tapItem(fg, 0);
		LogisticsEquipmentsInsidePageActivity d = next(found, LogisticsEquipmentsInsidePageActivity.class);
		// The detail text is matched as one block with its line breaks, which fixes both the field
		// order and the thousands separator in the price.
		assertTrue(text(d).contains("电动叉车\n价格：\n68,000\n元/台"));
		assertTrue(text(d).contains("1380310****"));
		asksToLogIn(d, R.id.boda);
		logIn("lisi", "123456");
		// Idling the main looper runs the UI work queued by the login before dials checks the full
		// number.
		shadowOf(Looper.getMainLooper()).idle();
		dials(d, "13803100013");
	}

	/** 首页分类“物流设备”：同一个设备网格，点一格看详情 */
	@Test
	public void equipmentFromTheCategories() {
		TLogisticsEquipmentsActivity list = cell(home(), R.string.wuliushebei, TLogisticsEquipmentsActivity.class);
		GridView grid = (GridView) list.findViewById(R.id.goods_gridview_id);
		waitFor("the equipment", () -> grid.getCount() == 5);
		tapItem(grid, 1);
		assertTrue(text(next(list, LogisticsEquipmentsInsidePageActivity.class)).contains("重型货架"));
		tap(list, R.id.sousuojiemian);
		next(list, SearchLogisticsEquipmentActivity.class);
	}
}
