/*
 * Tests paging and search on the goods list, reached both from its home module and from the
 * latest-goods category cell. A first page of 10 rows grows to 12 with the next page. The search
 * by minimum weight gives 3 rows. After logging in from the detail page, the test returns to the
 * result list and checks that the rows were redrawn in place.
 */
package com.brirelix.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.GoodActivity;
import com.brirelix.ui.GoodsListActivity;
import com.brirelix.ui.SearchGoodsActivity;
import com.brirelix.ui.TGoodsListActivity;

public class GoodsTest extends JobTestBase {

	@Test
	public void findGoods() {
		GoodsListActivity list = module(home(), 1, GoodsListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.goodsSourceList_List);
		waitFor("the first page", () -> rows(lv) == 10);
		loadMore(lv);
		// 第二页还没回来又上拉一次：第二页不丢也不重
		loadMore(lv);
		waitFor("the second page", () -> rows(lv) == 12);
		// Settling lets any late response arrive, so the count checked after it is final.
		settle();
		assertEquals(12, rows(lv));

		tap(list, R.id.sousuojiemian);
		SearchGoodsActivity search = next(list, SearchGoodsActivity.class);
		type(search, R.id.SearchGoods_xiaozhong, "30");
		tap(search, R.id.SearchMatch_Confirm);
		GoodsListActivity found = waitNext(search, GoodsListActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.goodsSourceList_List);
		waitFor("the goods of 30 t and more", () -> rows(flv) == 3);
		assertTrue(text(found).contains("袋装水泥"));
		tapItem(flv, 1);
		// detail takes the masked number shown before login and the full number expected after it.
		detail(next(found, GoodActivity.class), "1380310****", "13803100003");
		// 登录后回到列表：号码完整，行不重复
		settle();
		// The list still has 3 rows after the login, so redrawing did not append the page again,
		// and it now shows the full number.
		assertEquals(3, rows(flv));
		assertTrue(text(found).contains("13803100003"));
	}

	@Test
	public void latestGoods() {
		TGoodsListActivity list = cell(home(), R.string.zuixinhuoyuan, TGoodsListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.goodsSourceList_List);
		waitFor("the latest goods", () -> rows(lv) == 10);
		loadMore(lv);
		waitFor("the second page", () -> rows(lv) == 12);
		// Position 12 is the last row after two pages, so this opens an item that came from the
		// second page.
		tapItem(lv, 12);
		assertTrue(text(next(list, GoodActivity.class)).contains("啤酒"));
	}
}
