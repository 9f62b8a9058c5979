package com.brirelix.find;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.widget.EditText;
import android.widget.ListView;

import com.brirelix.R;
import com.brirelix.ui.FaresListActivity;
import com.brirelix.ui.SearchFaresActivity;
import com.brirelix.ui.TFaresListActivity;

public class FareTest extends EquipmentEtcBase {

	@Test
	public void findFares() {
		FaresListActivity list = module(8, FaresListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.faresSourceList_List);
		waitFor("the fares", () -> GoodsTest.rows(lv) == 4);
		tap(list, R.id.sousuojiemian);
		SearchFaresActivity search = next(list, SearchFaresActivity.class);
		((EditText) search.findViewById(R.id.Key)).setText("北京");
		tap(search, R.id.SearchMatch_Confirm);
		GoodsTest.waitStarted(search);
		FaresListActivity found = next(search, FaresListActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.faresSourceList_List);
		waitFor("the fares found", () -> GoodsTest.rows(flv) == 2);
		assertTrue(text(found).contains("北京市东城区\n重货\n整车\n高栏车\n  13m\n运价：\n4,500元/车"));
		assertFalse(text(found).contains("天津"));
	}

	/** 首页分类“物流指数”：运价列表，搜索转到找运价 */
	@Test
	public void faresFromTheCategories() {
		TFaresListActivity list = cell(R.string.wuliuzhishu, TFaresListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.faresSourceList_List);
		waitFor("the fares", () -> GoodsTest.rows(lv) == 4);
		assertTrue(text(list).contains("天津市和平区"));
		tap(list, R.id.sousuojiemian);
		next(list, SearchFaresActivity.class);
	}
}
