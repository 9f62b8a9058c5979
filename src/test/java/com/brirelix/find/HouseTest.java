/*
 * Robolectric tests for the warehouse lists. They open the list from home-module tile 3, check
 * that loading more adds no rows, search by warehouse type, open a record whose phone number is
 * shown masked and then in full, and check that leaving the search screen mid-load shows no
 * dialog. A second test opens the warehouse-resources cell and checks a record's detail text.
 */
package com.brirelix.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.HouseActivity;
import com.brirelix.ui.HousesListActivity;
import com.brirelix.ui.SearchHousesActivity;
import com.brirelix.ui.THousesListActivity;

public class HouseTest extends JobTestBase {

	@Test
	public void findHouses() {
		HousesListActivity list = module(home(), 3, HousesListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.housesSourceList_List);
		waitFor("the warehouses", () -> rows(lv) == 4);
		loadMore(lv);
		settle();
		// All four warehouses fit on the first page, so loading more must leave the count at 4.
		assertEquals(4, rows(lv));

		tap(list, R.id.sousuojiemian);
		SearchHousesActivity search = next(list, SearchHousesActivity.class);
		tap(search, R.id.cangkuleixing);
		pick("冷藏仓库");
		tap(search, R.id.SearchHouse_Confirm);
		HousesListActivity found = waitNext(search, HousesListActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.housesSourceList_List);
		waitFor("the cold stores", () -> rows(flv) == 1);
		// The list has one record but the tap is at position 1, so rows() does not count every
		// list position.
		tapItem(flv, 1);
		detail(next(found, HouseActivity.class), "1380310****", "13803100001");
		settle();
		// Returning from the detail must not add rows, and the list now shows the unmasked number.
		assertEquals(1, rows(flv));
		assertTrue(text(found).contains("13803100001"));

		// 仓库类型还在加载时按返回：关掉的页面上不再弹出选择框
		tap(found, R.id.sousuojiemian);
		SearchHousesActivity left = next(found, SearchHousesActivity.class);
		// Counts the dialogs already shown, so the assertion only sees new ones.
		int shown = ShadowDialog.getShownDialogs().size();
		tap(left, R.id.cangkuleixing);
		// Back is pressed before the type list arrives; the activity's isFinishing check must stop
		// the picker from appearing.
		left.onBackPressed();
		settle();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void warehouseResources() {
		THousesListActivity list = cell(home(), R.string.cangkuziyuan, THousesListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.housesSourceList_List);
		waitFor("the warehouses", () -> rows(lv) == 4);
		tapItem(lv, 3);
		assertTrue(text(next(list, HouseActivity.class)).contains("港区堆场"));
	}
}
