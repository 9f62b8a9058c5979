/*
 * Walks the finance module from its three-offer list through a search by district and institution
 * type to one offer. It then opens the offer's detail page, checks the product field, runs its
 * collect and contact actions, and finally calls route. Each screen is taken from the tap before
 * it, so the order is fixed.
 */
package com.brirelix.find;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.MoneyActivity;
import com.brirelix.ui.MoneysListActivity;
import com.brirelix.ui.SearchMoneysActivity;

public class MoneyTest extends JobTestBase {

	@Test
	public void findFinance() {
		MoneysListActivity list = module(home(), 17, MoneysListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.moneySourceList_List);
		waitFor("the offers", () -> rows(lv) == 3);
		tap(list, R.id.sousuojiemian);
		SearchMoneysActivity search = next(list, SearchMoneysActivity.class);
		tap(search, R.id.jigousuozaidi);
		pick("路北区");
		tap(search, R.id.jigouleixing);
		pick("货运险");
		tap(search, R.id.SearchMoney_Confirm);
		MoneysListActivity found = waitNext(search, MoneysListActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.moneySourceList_List);
		waitFor("the offer found", () -> rows(flv) == 1);
		// The type filter must drop an offer seen in the unfiltered list.
		assertFalse(text(found).contains("仓单质押"));
		tapItem(flv, 1);
		MoneyActivity d = next(found, MoneyActivity.class);
		// The label and value are matched across their line break, so they must stay adjacent in
		// the detail layout.
		assertTrue(text(d).contains("金融产品：\n货运险"));
		actions(d, R.id.shoucang, R.id.shoucang_image, "13803100012");
		route(d, "39.6600");
	}
}
