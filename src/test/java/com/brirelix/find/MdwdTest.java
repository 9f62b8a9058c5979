/*
 * Checks the terminal-outlet list, whose rows carry their own dial button instead of opening a
 * detail page. A keyword and district search narrows three outlets to one. Before login the row's
 * button raises a not-logged-in alert. Once logged in, the same list shows the full number, and
 * the button starts a dial intent with a tel: URI.
 */
package com.brirelix.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.MdwdListMainActivity;
import com.brirelix.ui.SearchMdwdActivity;

public class MdwdTest extends JobTestBase {

	@Test
	public void findTerminalOutlets() {
		MdwdListMainActivity list = module(home(), 18, MdwdListMainActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.alliance_litte);
		waitFor("the outlets", () -> rows(lv) == 3);
		tap(list, R.id.sousuojiemian);
		SearchMdwdActivity search = next(list, SearchMdwdActivity.class);
		type(search, R.id.Key, "代收");
		tap(search, R.id.jigousuozaidi);
		pick("路北区");
		tap(search, R.id.SearchMoney_Confirm);
		MdwdListMainActivity found = waitNext(search, MdwdListMainActivity.class);
		ListView flv = (ListView) found.findViewById(R.id.alliance_litte);
		waitFor("the outlet found", () -> rows(flv) == 1);
		assertTrue(text(found).contains("邻里便利店代收点"));
		assertTrue(text(found).contains("1380310****"));
		// getView builds a fresh row view for position 1 and clicks its dial button. Without
		// login, that click must raise an alert instead of dialing.
		flv.getAdapter().getView(1, null, flv).findViewById(R.id.boda).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("未登录"));
		logIn("lisi", "123456");
		// The main looper is idled so the list redraws from the login before its text is read,
		// without reopening the screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(text(found).contains("13803100016"));
		// A fresh row view is built again, so it is bound to the data redrawn after login.
		flv.getAdapter().getView(1, null, flv).findViewById(R.id.boda).performClick();
		// The dial intent's data string must be the tel: URI with the full number.
		Intent dial = shadowOf(found).getNextStartedActivity();
		assertEquals("tel:13803100016", dial.getDataString());
	}
}
