/*
 * Checks the freight-station list from its home module and from the stations category cell. A
 * further page load on the four-row list must add nothing. A district search gives one station.
 * Logging in from its detail page turns the masked landline into the full number while keeping one
 * row.
 */
package com.brirelix.find;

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
		MatchsListActivity list = module(home(), 5, MatchsListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.matchSourceList_List);
		waitFor("the stations", () -> rows(lv) == 4);
		// There is nothing beyond the four rows. loadMore followed by settle proves no extra or
		// repeated rows arrive.
		loadMore(lv);
		settle();
		assertEquals(4, rows(lv));

		tap(list, R.id.sousuojiemian);
		SearchMatchsActivity search = next(list, SearchMatchsActivity.class);
		tap(search, R.id.suoshuquyu);
		pick("开平区");
		tap(search, R.id.SearchMatch_Confirm);
		MatchsListActivity found = waitNext(search, MatchsListActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.matchSourceList_List);
		waitFor("the stations in 开平区", () -> rows(flv) == 1);
		tapItem(flv, 1);
		// These stations show a landline, so the masked and full forms keep the area-code prefix.
		detail(next(found, MatchActivity.class), "0315-27****", "0315-2700003");
		settle();
		// The result list is redrawn after the login, not extended, so it keeps exactly one row.
		assertEquals(1, rows(flv));
		assertTrue(text(found).contains("0315-2700003"));
	}

	@Test
	public void stations() {
		TMatchsListActivity list = cell(home(), R.string.peihuozhandian, TMatchsListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.matchSourceList_List);
		waitFor("the stations", () -> rows(lv) == 4);
		// Position 4 is the last of the four rows.
		tapItem(lv, 4);
		assertTrue(text(next(list, MatchActivity.class)).contains("顺达配货站"));
	}
}
