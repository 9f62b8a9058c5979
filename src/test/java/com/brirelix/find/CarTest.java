/*
 * Covers the vehicle lists reached from the home page: the car source list with paging and route
 * search, the latest-cars cell and the vehicle-owner showroom. Each list loads ten rows first, and
 * load-more adds two, giving twelve. The search test picks a start place in the wheel popup, swaps
 * it into the destination and expects the three cars that match it.
 */
package com.brirelix.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.view.View;
import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.CarActivity;
import com.brirelix.ui.CarsListActivity;
import com.brirelix.ui.IndexClzysListActivity;
import com.brirelix.ui.SearchCarsActivity;
import com.brirelix.ui.TCarsListActivity;
import com.brirelix.ui.ZhanTingActivity;

import kankan.wheel.widget.WheelView;

public class CarTest extends JobTestBase {

	@Test
	public void findCars() {
		CarsListActivity list = module(home(), 2, CarsListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.carsSourceList_List);
		waitFor("the first page", () -> rows(lv) == 10);
		loadMore(lv);
		waitFor("the second page", () -> rows(lv) == 12);

		// 始发地选北京市-北京市-东城区，再互换成目的地
		tap(list, R.id.sousuojiemian);
		SearchCarsActivity search = next(list, SearchCarsActivity.class);
		tap(search, R.id.SearchGoods_Start);
		// The city picker is the application's latest PopupWindow. Setting ccity to 0 picks its
		// first entry, and button_ok writes the chosen place into the start field.
		View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((WheelView) popup.findViewById(R.id.ccity)).setCurrentItem(0);
		popup.findViewById(R.id.button_ok).performClick();
		// Exchange swaps the start and end fields, so the picked place moves into End.
		tap(search, R.id.SearchGoods_Exchange_But);
		assertEquals("北京市-北京市-东城区", ((android.widget.TextView) search.findViewById(R.id.SearchGoods_End)).getText().toString());
		tap(search, R.id.SearchCar_Confirm);
		CarsListActivity found = waitNext(search, CarsListActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.carsSourceList_List);
		waitFor("the cars to 东城区", () -> rows(flv) == 3);
		assertTrue(text(found).contains("冀B123**"));
		tapItem(flv, 1);
		// After the detail page the list still has three rows, but it now shows the full plate
		// instead of the masked one.
		detail(next(found, CarActivity.class), "1380310****", "13803100001");
		settle();
		assertEquals(3, rows(flv));
		assertTrue(text(found).contains("冀B12345"));
	}

	@Test
	public void latestCars() {
		TCarsListActivity list = cell(home(), R.string.zuixincheyuan, TCarsListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.carsSourceList_List);
		waitFor("the latest cars", () -> rows(lv) == 10);
		loadMore(lv);
		waitFor("the second page", () -> rows(lv) == 12);
		// With twelve rows, tapping position 12 opens the last one, so row positions here count
		// past a leading item at 0.
		tapItem(lv, 12);
		assertTrue(text(next(list, CarActivity.class)).contains("冀B334**"));
	}

	/** 车辆资源：车主的展厅 */
	@Test
	public void vehicleOwners() {
		IndexClzysListActivity list = cell(home(), R.string.cheliangziyuan, IndexClzysListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.carsSourceList_List);
		waitFor("the vehicles", () -> rows(lv) == 10);
		tapItem(lv, 1);
		ZhanTingActivity room = next(list, ZhanTingActivity.class);
		// The showroom's company name and its car source section both load asynchronously, so each
		// is waited for.
		waitForText(room, "唐山顺达物流有限公司");
		waitForText(room, "车源信息");
	}
}
