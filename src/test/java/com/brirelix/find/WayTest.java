/*
 * Checks the line list from its home module and from the dedicated-lines category cell. A further
 * load on the four rows must add nothing. A keyword search gives one line. Logging in from the
 * line's detail page must leave that single row in the results, now with the full number.
 */
package com.brirelix.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.SearchWayActivity;
import com.brirelix.ui.TWaysListActivity;
import com.brirelix.ui.WayActivity;
import com.brirelix.ui.WaysListActivity;

public class WayTest extends JobTestBase {

	@Test
	public void findLines() {
		WaysListActivity list = module(home(), 4, WaysListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.waysSourceList_List);
		waitFor("the lines", () -> rows(lv) == 4);
		// The list has no second page. After loadMore and settle the count must still be 4, so a
		// repeated page would fail here.
		loadMore(lv);
		settle();
		assertEquals(4, rows(lv));

		tap(list, R.id.sousuojiemian);
		SearchWayActivity search = next(list, SearchWayActivity.class);
		type(search, R.id.Key, "海港");
		tap(search, R.id.SearchMatch_Confirm);
		WaysListActivity found = waitNext(search, WaysListActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.waysSourceList_List);
		waitFor("the lines from 海港", () -> rows(flv) == 1);
		tapItem(flv, 1);
		// Here the masked form keeps only a short prefix, unlike the longer prefix on other detail
		// pages.
		detail(next(found, WayActivity.class), "138****", "13803100002");
		settle();
		// Returning after login must redraw the single row in place instead of appending it again.
		assertEquals(1, rows(flv));
		assertTrue(text(found).contains("13803100002"));
	}

	@Test
	public void lines() {
		TWaysListActivity list = cell(home(), R.string.wuliuzhuanxian, TWaysListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.waysSourceList_List);
		waitFor("the lines", () -> rows(lv) == 4);
		// Position 4 is the last of the four rows, which ties the test to the server's ordering.
		tapItem(lv, 4);
		assertTrue(text(next(list, WayActivity.class)).contains("唐山鑫路车队"));
	}
}
