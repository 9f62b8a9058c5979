/*
 * Shared setup and steps for Robolectric tests that drive the app's screens against
 * MobileApiServer. The app's network tasks run on real threads, while the main looper only
 * advances when idled, so helpers tap views, follow the intent a screen started, and poll with
 * waitFor. Home pages opened through launcher are destroyed after each test, and settle then keeps
 * one test's tasks from running into the next.
 */
package com.brirelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirelix.ui.HomeActivity;
import com.brirelix.ui.IndexActivity;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.PersonalActivity;
import com.brirelix.ui.RoutePlanSearchActivity;
import com.brirelix.ui2.MainActivity;

import mobileapi.MobileApiServer;

/** The job tests' common ground: the stand-in server in its seed state, a logged-out user, and the taps a user makes. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

	/**
	 * LoginActivity keeps the login in static fields that outlive each test in the same process,
	 * so they are cleared here along with the server data.
	 */
	@Before
	public void seedServerAndLogOut() {
		MobileApiServer.start();
		MobileApiServer.reset();
		LoginActivity.ISLOGIN = false;
		LoginActivity.userInfo = null;
	}

	/** Runs the main looper until the condition holds; the app's AsyncTasks run on real threads. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		// Gives up after 20 seconds; each pass first runs queued main-thread work, so results
		// posted by background tasks are seen before the check, then sleeps 30 ms.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out waiting for " + what);
	}

	protected static <T extends Activity> T launch(Class<T> cls) {
		// setup takes the activity through create, start and resume and makes it visible, so its
		// views can be found and clicked.
		return Robolectric.buildActivity(cls).setup().get();
	}

	/** Follows the screen that the activity started last, which must be of the expected class. */
	protected static <T extends Activity> T next(Activity from, Class<T> expected) {
		// The new activity is built from the intent that was actually started, so its extras reach
		// it as they would in the app.
		return Robolectric.buildActivity(expected, intentTo(from, expected)).setup().get();
	}

	private static Intent intentTo(Activity from, Class<?> expected) {
		// getNextStartedActivity removes the intent from the queue, so each started screen can be
		// followed only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Waits until the activity has started a screen (e.g. after its search task), then follows it as next does. */
	protected static <T extends Activity> T waitNext(Activity from, Class<T> expected) {
		// peekNextStartedActivity leaves the intent queued, so next can still take it and check
		// it.
		waitFor("a screen started from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, expected);
	}

	private final List<ActivityController<IndexActivity>> homes = new ArrayList<ActivityController<IndexActivity>>();

	/** The launcher, with the home page it opens; the home page is destroyed after the test (stopping its timer). */
	protected HomeActivity launcher() {
		HomeActivity start = launch(HomeActivity.class);
		// The launcher must have started IndexActivity; building that activity from the intent is
		// what opens the home page.
		homes.add(Robolectric.buildActivity(IndexActivity.class, intentTo(start, IndexActivity.class)).setup());
		return start;
	}

	/** The home page that the launcher opens. */
	protected IndexActivity home() {
		launcher();
		return homes.get(homes.size() - 1).get();
	}

	@After
	public void closeHomes() {
		for (ActivityController<IndexActivity> c : homes) {
			// After the home pages are destroyed, settle waits for background tasks still running,
			// so none finish after the next test's reset.
			c.destroy();
		}
		settle();
	}

	/** The launcher's 个人中心, as a controller (to bring it back after another screen). */
	protected ActivityController<PersonalActivity> openPersonal() {
		HomeActivity home = launcher();
		tap(home, R.id.home_personal);
		// The home_personal tap must start PersonalActivity; returning the controller lets the
		// caller pause and resume it.
		return Robolectric.buildActivity(PersonalActivity.class, intentTo(home, PersonalActivity.class)).setup();
	}

	/** Taps the home page's module tile id and follows the screen it opens; tiles 11..19, not shown at first, are added with "+" first. */
	protected static <T extends Activity> T module(IndexActivity index, int id, Class<T> opens) {
		GridView grid = (GridView) index.findViewById(R.id.gridView1);
		// The add tile is the grid's last item and opens MainActivity; there the tile is located
		// by id in the static X_images list, tapped in gridView2 at the same position, and baocun
		// saves the choice.
		if (id > 10) {
			tapItem(grid, grid.getCount() - 1);
			MainActivity edit = next(index, MainActivity.class);
			GridView others = (GridView) edit.findViewById(R.id.gridView2);
			for (int i = 0; i < IndexActivity.X_images.size(); i++) {
				if (IndexActivity.X_images.get(i).getId() == id) {
					tapItem(others, i);
				}
			}
			tap(edit, R.id.baocun);
		}
		// Grid positions are taken to follow the order of the static shouyeImages list, so the
		// tile is found by id there; if no tile has the id, nothing is tapped.
		for (int i = 0; i < IndexActivity.shouyeImages.size(); i++) {
			if (IndexActivity.shouyeImages.get(i).getId() == id) {
				tapItem(grid, i);
			}
		}
		return next(index, opens);
	}

	/** Turns the home page's category pager to the cell of that text, taps it and follows the screen it opens. */
	protected static <T extends Activity> T cell(IndexActivity index, int label, Class<T> opens) {
		ViewPager pager = (ViewPager) index.findViewById(R.id.viewpager);
		// Pages are turned one at a time with the looper idled, because the pager builds views
		// only for the current page and its neighbours; each child is cast to a GridView whose
		// items are string resource ids.
		for (int p = 0; p < pager.getAdapter().getCount(); p++) {
			pager.setCurrentItem(p);
			shadowOf(Looper.getMainLooper()).idle();
			for (int c = 0; c < pager.getChildCount(); c++) {
				GridView grid = (GridView) pager.getChildAt(c);
				for (int i = 0; i < grid.getCount(); i++) {
					if ((Integer) grid.getAdapter().getItem(i) == label) {
						tapItem(grid, i);
						return next(index, opens);
					}
				}
			}
		}
		// Reached only when no page holds the label; the message shows the label's text.
		throw new AssertionError("no cell " + index.getString(label));
	}

	/** The view of page i of the screen's ViewPager (R.id.viewpager, of fragments), turned to. */
	protected static View pagerView(Activity a, int i) {
		ViewPager vp = (ViewPager) a.findViewById(R.id.viewpager);
		vp.setCurrentItem(i);
		// The adapter is cast to FragmentPagerAdapter, and the view comes from the fragment it
		// returns for i.
		return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
	}

	protected static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs the handlers and dialogs that the click posted before the test looks at the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void tapItem(AdapterView<?> list, int position) {
		// performItemClick needs a row view, so one is made from the adapter without recycling;
		// the list's OnItemClickListener gets that position and id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text that the screen shows. */
	protected static String text(Activity activity) {
		StringBuilder sb = new StringBuilder();
		// Starts from this window's decor view, so dialogs, which are separate windows, are left
		// out.
		collect(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// A hidden or gone view drops its whole subtree, so text under a hidden parent is left out
		// even when the child itself is visible.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), sb);
			}
		}
	}

	/** Logs in through the login screen, as a user types it. */
	protected static void logIn(String account, String password) {
		// A fresh login screen is filled by setText, and the wait ends only when the login task
		// has set both static login fields.
		LoginActivity login = launch(LoginActivity.class);
		type(login, R.id.loginaccount, account);
		type(login, R.id.loginpassword, password);
		tap(login, R.id.login);
		waitFor("the login of " + account, () -> LoginActivity.ISLOGIN && LoginActivity.userInfo != null);
	}

	protected static void waitForText(final Activity activity, final String s) {
		waitFor("\"" + s + "\" on " + activity.getClass().getSimpleName(), () -> text(activity).contains(s));
	}

	/** All the text in v and its children, hidden views included. */
	protected static String textOf(View v) {
		StringBuilder sb = new StringBuilder();
		// Unlike text, this includes hidden views, and an empty TextView still adds a newline.
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			sb.append(textOf(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}

	protected static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/** Rows of an XListView, without its header and footer. */
	protected static int rows(ListView lv) {
		// A null adapter means no rows; otherwise, an XListView reporting 12 has one header and
		// one footer, leaving 10 rows.
		return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/** Taps the list's "load more" footer. */
	protected static void loadMore(ListView lv) {
		((ViewGroup) lv.getAdapter().getView(lv.getCount() - 1, null, lv)).getChildAt(0).performClick();
	}

	/** Waits until no AsyncTask is left running and their results are handled. */
	protected static void settle() {
		// AsyncTasks started on the default executors run in this pool; waiting for no active
		// thread, an empty queue and an idle main looper also lets their onPostExecute run.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitFor("the tasks", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle());
	}

	/** The list (id; 0: an AlertDialog's own list) of the newest still shown dialog, from the from-th shown on; the home page's update notice may show meanwhile. */
	protected static ListView dialogList(int from, int id) {
		// Searches from the newest dialog down to index from, so dialogs shown before a step are
		// skipped; dismissed dialogs are passed over, and null is returned when none matches.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= from; i--) {
			Dialog d = shown.get(i);
			// With id 0, only an AlertDialog's built-in list counts; otherwise the view with that
			// id is taken and cast to ListView.
			View v = !d.isShowing() ? null : id != 0 ? d.findViewById(id) : d instanceof AlertDialog ? ((AlertDialog) d).getListView() : null;
			if (v != null) {
				return (ListView) v;
			}
		}
		return null;
	}

	/** Waits for a picker dialog (R.id.cartype_list) offering entry and taps it. */
	protected static void pick(String entry) {
		// One-element arrays hold the list and the position because the lambda can only capture
		// effectively final variables.
		ListView[] lv = new ListView[1];
		int[] at = new int[1];
		waitFor(entry + " to pick", () -> {
			lv[0] = dialogList(0, R.id.cartype_list);
			// The loop leaves at[0] on the matching row when it returns true, so the tap below
			// uses the position found in the last successful poll.
			for (at[0] = 0; lv[0] != null && at[0] < lv[0].getCount(); at[0]++) {
				if (entry.equals(String.valueOf(lv[0].getItemAtPosition(at[0])))) {
					return true;
				}
			}
			return false;
		});
		tapItem(lv[0], at[0]);
	}

	/** Logged out, tapping id asks to log in, and "登录" opens the login screen. */
	protected static void asksToLogIn(Activity a, int id) {
		tap(a, id);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The newest AlertDialog must be the not-logged-in prompt, and its positive button must
		// start LoginActivity from a.
		assertTrue(shadowOf(d).getMessage().toString().contains("未登录"));
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(id + "", LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** The action and address of the intent that the activity started last. */
	protected static String started(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i.getAction() + " " + i.getDataString();
	}

	/** "拨打" opens the dialler with this number. */
	protected static void dials(Activity a, String phone) {
		tap(a, R.id.boda);
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + phone, dial.getDataString());
	}

	/** A detail screen: logged out the number is cut and calling asks to log in; logged in it dials, 集货 and 收藏 save, 线路导航 opens the route. */
	protected static void detail(Activity a, String masked, String phone) {
		assertTrue(text(a).contains(masked));
		asksToLogIn(a, R.id.boda);
		// Logs in with the seeded account; the detail screen, still open, must then show the full
		// number.
		logIn("lisi", "123456");
		waitForText(a, phone);
		dials(a, phone);
		tap(a, R.id.jiehuo);
		waitFor("集货", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		tap(a, R.id.jiehuo);
		// A second 集货 on the same record must get the already-added toast.
		waitFor("集货 again", () -> "您已添加该信息".equals(ShadowToast.getTextOfLatestToast()));
		// Screens use one of two favourite ids or none at all, so 收藏 is checked only where such a
		// button exists.
		if (a.findViewById(R.id.shoucang_image) != null || a.findViewById(R.id.shoucangtupian) != null) {
			tap(a, a.findViewById(R.id.shoucang_image) != null ? R.id.shoucang_image : R.id.shoucangtupian);
			waitFor("收藏", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		}
		tap(a, R.id.xianludaohang);
		assertFalse(next(a, RoutePlanSearchActivity.class).isFinishing());
	}

	/** A detail screen: logged out the number is cut and 拨打, circle, favourite ask to log in; logged in the whole number shows, it dials, circle and favourite save (favourite once). */
	protected static void actions(Activity a, int circle, int favourite, String phone) {
		// The masked form keeps the first seven characters and adds four asterisks, so an 11-digit
		// number shows its first 7 digits followed by ****.
		assertTrue(text(a).contains(phone.substring(0, 7) + "****"));
		for (int id : new int[] { R.id.boda, circle, favourite }) {
			asksToLogIn(a, id);
		}
		logIn("lisi", "123456");
		// Idles so the screen can react to the new login state before the full number is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(text(a).contains(phone));
		dials(a, phone);
		tap(a, circle);
		waitFor("集货", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		tap(a, favourite);
		waitFor("收藏", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		tap(a, favourite);
		// The second favourite tap must be refused, so a record is saved only once.
		waitFor("收藏 again", () -> "您已收藏该信息".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** "线路导航" opens the route planner with the record's latitude. */
	protected static void route(Activity a, String lat) {
		tap(a, R.id.xianludaohang);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(RoutePlanSearchActivity.class.getName(), i.getComponent().getClassName());
		// The lat extra must match the given latitude text exactly.
		assertEquals(lat, i.getStringExtra("lat"));
	}
}
