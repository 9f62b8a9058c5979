package com.brirelix.find;

import static com.brirelix.find.GoodsTest.cell;
import static com.brirelix.find.GoodsTest.detail;
import static com.brirelix.find.GoodsTest.home;
import static com.brirelix.find.GoodsTest.loadMore;
import static com.brirelix.find.GoodsTest.pick;
import static com.brirelix.find.GoodsTest.rows;
import static com.brirelix.find.GoodsTest.settle;
import static com.brirelix.find.GoodsTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.MatchActivity;
import com.brirelix.ui.MatchsListActivity;
import com.brirelix.ui.SearchMatchsActivity;
import com.brirelix.ui.TMatchsListActivity;

public class MatchTest extends JobTestBase {

	@Test
	public void findStations() {
		MatchsListActivity list = next(home(5), MatchsListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.matchSourceList_List);
		waitFor("the stations", () -> rows(lv) == 4);
		loadMore(lv);
		settle();
		assertEquals(4, rows(lv));

		tap(list, R.id.sousuojiemian);
		SearchMatchsActivity search = next(list, SearchMatchsActivity.class);
		tap(search, R.id.suoshuquyu);
		pick("开平区");
		tap(search, R.id.SearchMatch_Confirm);
		waitStarted(search);
		MatchsListActivity found = next(search, MatchsListActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.matchSourceList_List);
		waitFor("the stations in 开平区", () -> rows(flv) == 1);
		tapItem(flv, 1);
		detail(next(found, MatchActivity.class), "0315-27****", "0315-2700003");
		settle();
		assertEquals(1, rows(flv));
		assertTrue(text(found).contains("0315-2700003"));
	}

	@Test
	public void stations() {
		TMatchsListActivity list = next(cell(R.string.peihuozhandian), TMatchsListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.matchSourceList_List);
		waitFor("the stations", () -> rows(lv) == 4);
		tapItem(lv, 4);
		assertTrue(text(next(list, MatchActivity.class)).contains("顺达配货站"));
	}
}
