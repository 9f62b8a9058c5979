/*
 * Walks the distribution-centre module from its three-row list through a search by district and
 * delivery category to a single result. It then opens that result's detail page and checks the
 * detail fields and its collect and contact actions. Each screen is the one started by the tap
 * before it, so the steps must keep this order.
 */
package com.brirelix.find;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.GiveActivity;
import com.brirelix.ui.GivesListActivity;
import com.brirelix.ui.SearchGivesActivity;

public class GiveTest extends JobTestBase {

	@Test
	public void findDistributionCentre() {
		GivesListActivity list = module(home(), 14, GivesListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.giveSourceList_List);
		waitFor("the centres", () -> rows(lv) == 3);
		tap(list, R.id.sousuojiemian);
		SearchGivesActivity search = next(list, SearchGivesActivity.class);
		tap(search, R.id.suoshuquyu);
		pick("路北区");
		tap(search, R.id.peisongleibie);
		pick("食品酒水");
		tap(search, R.id.SearchGive_Confirm);
		GivesListActivity found = waitNext(search, GivesListActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.giveSourceList_List);
		waitFor("the centre found", () -> rows(flv) == 1);
		// The filters have to remove the other centres, so a name seen in the unfiltered list must
		// be gone.
		assertFalse(text(found).contains("顺达同城配送"));
		// Position 1 is the only counted row here, because list positions used by these helpers
		// start at 1.
		tapItem(flv, 1);
		GiveActivity d = next(found, GiveActivity.class);
		assertTrue(text(d).contains("万家配送中心\n所属区域：\n路北区\n配送类别：\n食品酒水"));
		actions(d, R.id.shoucang, R.id.shoucang_image, "13803100007");
	}
}
