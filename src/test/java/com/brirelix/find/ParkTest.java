/*
 * Tests the logistics-park screens. findPark runs the module list, keyword and district search,
 * and the detail page. parkTabs builds GvzsActivity directly and checks its two pager tabs. The
 * page helper finds the tab list holding a given park by scanning the pager's current children.
 * Pager children are not in page order, so the lookup goes by content, not by index.
 */
package com.brirelix.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.GvzsActivity;
import com.brirelix.ui.LogisticsParkActivity;
import com.brirelix.ui.SearchLogisticsParkActivity;
import com.brirelix.ui.SjwlyqActivity;

public class ParkTest extends JobTestBase {

	@Test
	public void findPark() {
		LogisticsParkActivity list = module(home(), 13, LogisticsParkActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.sjwlyq);
		waitFor("the parks", () -> rows(lv) == 4);
		tap(list, R.id.sousuojiemian);
		SearchLogisticsParkActivity search = next(list, SearchLogisticsParkActivity.class);
		type(search, R.id.Key, "物流园");
		tap(search, R.id.suoshuquyu);
		pick("丰南区");
		tap(search, R.id.SearchMatch_Confirm);
		LogisticsParkActivity found = waitNext(search, LogisticsParkActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.sjwlyq);
		// The row count alone could be read while loading is still going on. Waiting also for the
		// latest dialog to close lets the exact count below be asserted once loading has ended.
		waitFor("the park found", () -> rows(flv) > 0 && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, rows(flv));
		tapItem(flv, 1);
		SjwlyqActivity d = next(found, SjwlyqActivity.class);
		assertTrue(text(d).contains("丰南钢铁物流园"));
		// The park detail uses a different image id for its collect icon than the other detail
		// pages.
		actions(d, R.id.jiehuo, R.id.shoucangtupian, "13803100021");
	}

	/** 园区的两页：省级物流园区（level 2）和企业自建（level 1），各自的行点开详情 */
	@Test
	public void parkTabs() {
		// 首页没有入口通到这里（搜索结果改开详情页），直接打开
		GvzsActivity parks = Robolectric.buildActivity(GvzsActivity.class).setup().get();
		ViewPager pager = (ViewPager) parks.findViewById(R.id.viewpager);
		// Both tab lists must have loaded their rows before a tab is switched. Each is found by a
		// park name it contains.
		waitFor("both tabs", () -> page(pager, "丰南钢铁物流园") != null && page(pager, "曹妃甸物流园区") != null);
		tap(parks, R.id.qiyezijian_TV);
		// Tapping the second tab's label moves the pager to item 1.
		assertEquals(1, pager.getCurrentItem());
		ListView own = page(pager, "曹妃甸物流园区");
		assertEquals(2, rows(own));
		tapItem(own, 1);
		assertTrue(text(next(parks, SjwlyqActivity.class)).contains("曹妃甸物流园区"));
	}

	/** ViewPager 里显示 name 的那页的列表 */
	private static ListView page(ViewPager pager, String name) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View v = pager.getChildAt(i);
			ListView lv = (ListView) v.findViewById(R.id.sjwlyq);
			if (lv != null && rows(lv) > 0) {
				for (int j = 0; j < lv.getAdapter().getCount(); j++) {
					if (lv.getAdapter().getItem(j) != null && name.equals(((com.brirelix.entity.Gvzs) lv.getAdapter().getItem(j)).getNameCHN())) {
						return lv;
					}
				}
			}
		}
		return null;
	}
}
