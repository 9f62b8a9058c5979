/*
 * Checks the fares list, reached both from its home module and from the home categories. Keyword
 * search narrows four fares to two. The category screen TFaresListActivity shares the list id with
 * the module screen and sends its search button to the same SearchFaresActivity.
 */
package com.brirelix.find;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.FaresListActivity;
import com.brirelix.ui.SearchFaresActivity;
import com.brirelix.ui.TFaresListActivity;

public class FareTest extends JobTestBase {

	@Test
	public void findFares() {
		FaresListActivity list = module(home(), 8, FaresListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.faresSourceList_List);
		waitFor("the fares", () -> rows(lv) == 4);
		tap(list, R.id.sousuojiemian);
		SearchFaresActivity search = next(list, SearchFaresActivity.class);
		type(search, R.id.Key, "北京");
		tap(search, R.id.SearchMatch_Confirm);
		FaresListActivity found = waitNext(search, FaresListActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.faresSourceList_List);
		waitFor("the fares found", () -> rows(flv) == 2);
		// The whole row is matched with its line breaks and the padding before the length, so any
		// change in field order or row layout shows up here.
		assertTrue(text(found).contains("北京市东城区\n重货\n整车\n高栏车\n  13m\n运价：\n4,500元/车"));
		// The keyword search must drop the rows whose text mentions the other city.
		assertFalse(text(found).contains("天津"));
	}

	/** 首页分类“物流指数”：运价列表，搜索转到找运价 */
	@Test
	public void faresFromTheCategories() {
		TFaresListActivity list = cell(home(), R.string.wuliuzhishu, TFaresListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.faresSourceList_List);
		waitFor("the fares", () -> rows(lv) == 4);
		assertTrue(text(list).contains("天津市和平区"));
		tap(list, R.id.sousuojiemian);
		next(list, SearchFaresActivity.class);
	}
}
