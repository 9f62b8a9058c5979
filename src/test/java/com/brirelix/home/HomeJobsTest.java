/*
 * Exercises startup and the home screen. It covers the module grid and its editing, the
 * version-update flow, recommended news, the three pages of category cells, the bottom bar with
 * its publish dialog, site search, the nearby map and voice publishing. Shared helpers read grid
 * tiles, wait for an alert with a given title, turn the category pager to a page, and build an
 * activity from a started intent. Most tests start from home() and follow each started activity in
 * order.
 */
package com.brirelix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.adapter.TextImageAdapter;
import com.brirelix.adapter.ChatAdatper;
import com.brirelix.task.VersionService;
import com.brirelix.ui.AllianceActivity;
import com.brirelix.ui.HomeActivity;
import com.brirelix.ui.HouseActivity;
import com.brirelix.ui.IndexActivity;
import com.brirelix.ui.LxwmActivity;
import com.brirelix.ui.NearbyActivity3;
import com.brirelix.ui.PersonalActivity;
import com.brirelix.ui.KdgsListActivity;
import com.brirelix.ui.ReDianGengDuo;
import com.brirelix.ui.SearchActivity;
import com.brirelix.ui.SearchsListActivity;
import com.brirelix.ui.SjwlyqActivity;
import com.brirelix.ui.StatementsActivity;
import com.brirelix.ui.TuiJianXQActivity;
import com.brirelix.ui.WlhyListActivity;
import com.brirelix.ui.WlsbListActivity;
import com.brirelix.ui2.Image;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.ui2.MainActivity;

/** 启动和首页：模块格、热点推荐、版本更新、改模块、分类翻页、下部按钮、全站搜索、附近地图、语音发布 */
public class HomeJobsTest extends JobTestBase {
	/**
	 * Returns the Image ids of all grid cells in adapter order, so a test can compare the layout
	 * to a list.
	 */
	private static List<Integer> tiles(GridView grid) {
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < grid.getCount(); i++) {
			ids.add(((Image) grid.getAdapter().getItem(i)).getId());
		}
		return ids;
	}

	private static AlertDialog dialogTitled(String title) {
		// Checks for null before calling shadowOf, then waits until the latest alert dialog
		// carries this exact title. An earlier dialog with another title does not match.
		waitFor("the dialog " + title, () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void updateOfferedWhenAVersionPartHasTwoDigits() throws Exception {
		// 服务器 1.10，装的是 1.9：按数字比，1.10 新
		Field f = System.getProperties().get("mobileapi.server").getClass().getClassLoader().loadClass("mobileapi.Store").getDeclaredField("version");
		f.setAccessible(true);
		((Map<String, Object>) f.get(null)).put("version", "1.10");
		// The installed package now claims 1.9, so home() compares it with the 1.10 stored above.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.brirelix").versionName = "1.9";
		home();
		dialogTitled("发现新版本，请您更新");
	}

	@Test
	public void homePageGridRecommendedAndUpdate() {
		IndexActivity index = home();
		GridView grid = (GridView) index.findViewById(R.id.gridView1);
		// The first ten tiles are modules 1 to 10. The eleventh tile, id 20, is the add tile with
		// the ntianjia image, at position 10.
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 20), tiles(grid));
		assertEquals(R.drawable.ntianjia, ((Image) grid.getAdapter().getItem(10)).getImage());

		// 新版本 2.0 > 1.0：更新提示；马上更新下载并校验（服务器没有安装包，校验不过，不留文件）；后台下载起服务
		AlertDialog ask = dialogTitled("发现新版本，请您更新");
		assertEquals("新版本2.0：优化了货源和车源搜索，修复了已知问题。", shadowOf(ask).getMessage().toString());
		// The positive button downloads and checks the package. Because the check fails, a toast
		// appears and no package file is left behind.
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AlertDialog progress = dialogTitled("版本更新进度提示");
		waitFor("the check's toast", () -> "更新失败：安装包下载或校验未通过".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "560315.apk").exists());
		// The negative button on the progress dialog moves the download to the background. Idling
		// then lets the started VersionService show up as the next started service.
		progress.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(VersionService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

		// 热点推荐：五条，点一条看详情；更多：每页十二条，上拉再来一页
		ListView list = (ListView) index.findViewById(R.id.listView1);
		waitFor("five recommended", () -> list.getCount() == 5);
		assertTrue(text(index).contains("唐山港货物吞吐量再创新高"));
		tapItem(list, 1);
		waitForText(next(index, TuiJianXQActivity.class), "冬季道路运输安全提示");
		tap(index, R.id.tuijianliebiao);
		ReDianGengDuo more = next(index, ReDianGengDuo.class);
		ListView ml = (ListView) more.findViewById(R.id.wuliu);
		waitFor("a page of twelve", () -> rows(ml) == 12);
		loadMore(ml);
		// One load-more call adds a single row, making 13. Tapping position 13 opens that last
		// row.
		waitFor("the next page", () -> rows(ml) == 13);
		tapItem(ml, 13);
		waitForText(next(more, TuiJianXQActivity.class), "京津冀冷链物流市场调研报告");
	}

	/** 翻到第 page 页，取那一页的格子 */
	private static GridView page(IndexActivity index, int page) {
		// After setCurrentItem, the main looper must be idled so the pager creates the page's
		// grid. Children are then matched on the adapter's getPage() rather than on child index.
		// If no shown child carries that page, the method throws AssertionError.
		ViewPager pager = (ViewPager) index.findViewById(R.id.viewpager);
		pager.setCurrentItem(page);
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			GridView g = (GridView) pager.getChildAt(i);
			if (((TextImageAdapter) g.getAdapter()).getPage() == page) {
				return g;
			}
		}
		throw new AssertionError("page " + page + " not shown");
	}

	/** 分类翻页的 36 格：每格打开的界面都能启动并载入 */
	@Test
	public void everyCategoryCellOpensAWorkingScreen() {
		IndexActivity index = home();
		StringBuilder failed = new StringBuilder();
		// Three pages of 12 cells give 36 cells in all. The grid is fetched again for every cell
		// because page() searches the pager's current children.
		for (int p = 0; p < 3; p++) {
			for (int i = 0; i < 12; i++) {
				GridView grid = page(index, p);
				String cell = index.getString((Integer) grid.getAdapter().getItem(i));
				tapItem(grid, i);
				// Each tap must start an activity. That intent is then built and settled, and its
				// text must contain the cell's label.
				Intent intent = shadowOf(index).getNextStartedActivity();
				assertNotNull(cell + " opens nothing", intent);
				// Throwable is caught so that one failing screen does not hide the rest. All
				// failures are gathered and reported together in one AssertionError at the end.
				try {
					Activity a = buildAndSettle(intent);
					// 物流人才、物流报告、物流专业三个界面有自己的标题
					if (!text(a).contains(cell) && !"RcqzListActivity WLBGActivity WLZYActivity".contains(a.getClass().getSimpleName())) {
						failed.append(cell).append(" → ").append(a.getClass().getSimpleName()).append(" shows another title\n");
					}
				} catch (Throwable e) {
					e.printStackTrace();
					failed.append(cell).append(" → ").append(intent.getComponent().getShortClassName()).append(": ").append(e).append('\n');
				}
			}
		}
		if (failed.length() > 0) {
			throw new AssertionError(failed.toString());
		}
	}

	@Test
	public void editModulesShowsAtOnceAndAfterRestart() {
		IndexActivity index = home();
		GridView grid = (GridView) index.findViewById(R.id.gridView1);
		// The last tile is the add tile. Tapping it opens the module editor.
		tapItem(grid, grid.getCount() - 1);
		MainActivity edit = next(index, MainActivity.class);
		tapItem((GridView) edit.findViewById(R.id.gridView1), 0); // 找货源 移到下面
		tapItem((GridView) edit.findViewById(R.id.gridView2), 0); // 找招聘 移到上面
		tap(edit, R.id.baocun);
		List<Integer> now = Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 20);
		// The edit must show on the open grid at once. It must also show on a freshly built home
		// screen, which proves the order was saved.
		assertEquals(now, tiles(grid));
		assertEquals(now, tiles((GridView) home().findViewById(R.id.gridView1)));
	}

	@Test
	public void categoryCellOpensItsStatementsPage() {
		IndexActivity index = home();
		GridView g = page(index, 2);
		assertEquals("物流会议", index.getString((Integer) g.getAdapter().getItem(10)));
		tapItem(g, 10);
		StatementsActivity s = next(index, StatementsActivity.class);
		ViewPager pager = (ViewPager) s.findViewById(R.id.viewpager);
		// The meetings cell opens StatementsActivity with its pager already on item 6.
		assertEquals(6, pager.getCurrentItem());
		ChatAdatper adapter = (ChatAdatper) pager.getAdapter();
		assertTrue(adapter.getItem(6) instanceof WlhyListActivity);
		// The page at item 6 must have a view, and that view must hold the meeting text, before
		// the check passes.
		waitFor("the meetings", () -> adapter.getItem(6).getView() != null
				&& textOf(adapter.getItem(6).getView()).contains("京津冀物流协同发展论坛在唐山召开"));
	}

	/** 物流联盟：十二个按钮各是各的类别（物流设备单独打开） */
	@Test
	public void allianceButtonsShowTheirOwnCategory() {
		AllianceActivity a = launch(AllianceActivity.class);
		ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
		tap(a, R.id.kuaidigongsi_bn);
		// The express-company button only turns the pager to the KdgsListActivity page. The
		// equipment button below starts a separate WlsbListActivity instead.
		assertTrue(((ChatAdatper) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof KdgsListActivity);
		tap(a, R.id.wuliushebei_bn);
		waitForText(next(a, WlsbListActivity.class), "物流设备");
		settle();
	}

	@Test
	public void barOpensItsScreensAndTheSevenPublishScreens() {
		HomeActivity start = launch(HomeActivity.class);
		// HomeActivity starts IndexActivity as soon as it is launched, and tapping home_main
		// starts it again.
		assertEquals(IndexActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		tap(start, R.id.home_main);
		assertEquals(IndexActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		tap(start, R.id.home_search);
		next(start, SearchActivity.class);
		tap(start, R.id.home_personal);
		next(start, PersonalActivity.class);
		tap(start, R.id.home_lxwm);
		next(start, LxwmActivity.class);
		// The publish dialog offers seven entries. Each one must start a screen that does not
		// finish itself during setup.
		for (int i = 0; i < 7; i++) {
			tap(start, R.id.home_fabu);
			tapItem(dialogTitled("发布").getListView(), i);
			Intent intent = shadowOf(start).getNextStartedActivity();
			assertFalse(buildAndSettle(intent).isFinishing());
		}
	}

	@SuppressWarnings("unchecked")
	private static Activity buildAndSettle(Intent intent) {
		try {
			Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
			settle();
			return a;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void siteSearchPagesAndOpensAPark() {
		IndexActivity index = home();
		tap(index, R.id.index_search_edit);
		SearchActivity search = next(index, SearchActivity.class);
		tap(search, R.id.Search_Call_But);
		// The call button must start an ACTION_DIAL intent with a tel: URI.
		assertEquals(Intent.ACTION_DIAL + " tel:4001234567", started(search));
		type(search, R.id.Key, "唐山");
		tap(search, R.id.SearchMatch_Confirm);
		SearchsListActivity results = waitNext(search, SearchsListActivity.class);
		ListView lv = (ListView) results.findViewById(R.id.searchSourceList_List);
		waitFor("a page of results", () -> rows(lv) == 10);
		// 上拉翻页，直到出现曹妃甸物流园区（园区，类别 6）
		int park = 0;
		// The loop pages on until a park row turns up. Before each load the row count is stored,
		// and after it only the new positions from before+1 to rows(lv) are checked. A park row is
		// one whose text begins with the park category label and contains the park's address.
		while (park == 0) {
			int before = rows(lv);
			loadMore(lv);
			waitFor("the next page", () -> rows(lv) > before);
			for (int k = before + 1; k <= rows(lv); k++) {
				String row = textOf(lv.getAdapter().getView(k, null, lv));
				if (row.startsWith("物流园区\n") && row.contains("唐山市曹妃甸工业区纳潮河路1号")) {
					park = k;
				}
			}
		}
		tapItem(lv, park);
		waitForText(waitNext(results, SjwlyqActivity.class), "曹妃甸物流园区");
	}

	@Test
	public void nearbyMapMarkerOpensTheRecord() {
		IndexActivity index = home();
		tap(index, R.id.ditudingwei);
		NearbyActivity3 map = next(index, NearbyActivity3.class);
		ViewGroup mv = (ViewGroup) map.findViewById(R.id.bmapView);
		waitFor("the markers", () -> mv.getChildCount() > 0);
		// The marker count is taken before the loop. Clicking a marker appends an info button as
		// the last child, so that button is never taken for a marker.
		int markers = mv.getChildCount();
		for (int i = 0; i < markers; i++) {
			mv.getChildAt(i).performClick();
			Button info = (Button) mv.getChildAt(mv.getChildCount() - 1);
			if (info.getText().toString().startsWith("丰南综合仓库\n")) {
				info.performClick();
				waitForText(waitNext(map, HouseActivity.class), "丰南综合仓库");
				return;
			}
		}
		throw new AssertionError("no marker for 丰南综合仓库");
	}

	@Test
	public void voicePublishRecordsReplaysAndUploads() throws Exception {
		logIn("lisi", "123456");
		IndexActivity index = home();
		tap(index, R.id.huatong);
		LuYinActivity luyin = next(index, LuYinActivity.class);
		View talk = luyin.findViewById(R.id.anzhushuohua);
		// Pressing the talk button starts recording, and lifting it, two lines further on, stops
		// it.
		talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
		// 话筒：Robolectric 的录音不写文件，这里替它写下录音
		File voice = new File(Environment.getExternalStorageDirectory(), "myvoice/voice.amr");
		// A file holding only an AMR header is written to the path the activity uses.
		try (FileOutputStream out = new FileOutputStream(voice)) {
			out.write("#!AMR\n".getBytes());
		}
		// The media player is told this file lasts 500 ms, so it can be played back without real
		// audio.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(500, 0));
		talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, luyin.findViewById(R.id.chongting).getVisibility());
		// After login, the phone field is already filled with the number of the logged-in user.
		assertEquals("13803100002", ((EditText) luyin.findViewById(R.id.tel)).getText().toString());

		View replay = luyin.findViewById(R.id.imageView2);
		replay.performClick();
		// During playback the replay button cannot be clicked. Idling for one second, past the 500
		// ms length, ends the playback and makes it clickable again.
		assertFalse(replay.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue("the replay ends", replay.isClickable());

		tap(luyin, R.id.tijiao);
		AlertDialog done = dialogTitled("提示");
		assertEquals("您的语音发布成功，是否想继续发布？", shadowOf(done).getMessage().toString());
	}
}
