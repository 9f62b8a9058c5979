/*
 * Robolectric tests that walk from the home grid into the information, map, statistics, tools,
 * association, report, expert, education, recruitment and talent screens, then assert on the rows,
 * text, toasts and dialogs that come back from the server. Each test taps grid cells, list items
 * or view ids, takes the activity just started with next or waitNext, and checks what it shows.
 * Loading is asynchronous, so counts and text are polled through waitFor instead of being read
 * once. The private helpers waitRows, waitPhoto and shownList wrap the polls and the ViewPager
 * lookup that several tests share. The expected counts and titles are fixed to the data the server
 * answers with.
 */
package com.brirelix.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.IndexActivity;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.LogisticsCompanyActivity;
import com.brirelix.ui.LogisticsCompanysListActivity;
import com.brirelix.ui.LogisticsManagementsActivity;
import com.brirelix.ui.QyzpActivity;
import com.brirelix.ui.QyzpListActivity;
import com.brirelix.ui.RcqzActivity;
import com.brirelix.ui.RcqzListActivity;
import com.brirelix.ui.SearchLogisticsCompanysActivity;
import com.brirelix.ui.SearchWLZYActivity;
import com.brirelix.ui.SearchZiXunActivity;
import com.brirelix.ui.StatementsActivity;
import com.brirelix.ui.WLBGActivity;
import com.brirelix.ui.WLBGXQActivity;
import com.brirelix.ui.WLDTActivity;
import com.brirelix.ui.WLGJActivity;
import com.brirelix.ui.WLXHActivity;
import com.brirelix.ui.WLZJActivity;
import com.brirelix.ui.WLZJ_JLXXLB;
import com.brirelix.ui.WLZJ_JLXXXQ;
import com.brirelix.ui.WLZJ_ZJLB;
import com.brirelix.ui.WLZJ_ZJXQ;
import com.brirelix.ui.WLZYActivity;
import com.brirelix.ui.ZiXunSearchActivity;
import com.brirelix.ui.ZxzcActivity;
import com.brirelix.ui2.MainActivity;
import com.brirelix.utils.HttpTools;

/** 资讯、地图统计、工具、协会、报告、专家、教育、招聘和人才：用户从首页进去的路 */
public class InfoJobsTest extends JobTestBase {
	/**
	 * Polls for exactly rows entries, not at least, so a repeated page or a short answer keeps the
	 * wait going; the description handed to waitFor names the count being awaited.
	 */
	private static void waitRows(ListView list, int rows) {
		waitFor(rows + " rows", () -> rows(list) == rows);
	}

	/**
	 * The photo drawable stands in for the online list, because both arrive together; the consult
	 * button that is tapped afterwards uses that list to choose between a toast and the form.
	 */
	private static void waitPhoto(WLZJ_ZJXQ expert) {
		// 照片和在线名单由同一个线程取回
		waitFor("the online list", () -> ((ImageView) expert.findViewById(R.id.imageView1)).getDrawable() != null);
	}

	/**
	 * The full list starts at 10 rows and the footer adds 3, giving 13. A keyword search then
	 * narrows the list to 3 rows, which must leave out a title that the full list holds.
	 */
	@Test
	public void findInformation() {
		IndexActivity index = home();
		// Grid position 8 depends on the default order of the home cells, so reordering them
		// changes which screen opens.
		tapItem((GridView) index.findViewById(R.id.gridView1), 8); // 找资讯
		ZiXunSearchActivity all = next(index, ZiXunSearchActivity.class);
		ListView list = (ListView) all.findViewById(R.id.wuliu);
		waitRows(list, 10);
		tap(all, R.id.foot_view_layout);
		waitRows(list, 13);
		tap(all, R.id.sousuojiemian);
		SearchZiXunActivity search = next(all, SearchZiXunActivity.class);
		type(search, R.id.Key, "冷链");
		tap(search, R.id.SearchMatch_Confirm);
		ZiXunSearchActivity found = waitNext(search, ZiXunSearchActivity.class);
		ListView results = (ListView) found.findViewById(R.id.wuliu);
		waitRows(results, 3);
		// This title is the first entry of page 2 in informationCentre, so its absence here shows
		// that the keyword filtered the rows.
		assertFalse(text(found).contains("唐山港货物吞吐量"));
		tapItem(results, 1);
		assertTrue(text(next(found, ZxzcActivity.class)).contains("唐山至北京冷链专线开通"));
	}

	/** 信息中心：首页的七个资讯格子各开到自己那一页，另两页点页签；每页的第一条打开详情 */
	@Test
	public void informationCentre() {
		IndexActivity index = home();
		// Labels of the seven home cells for pages 0 to 6; pages 7 and 8 have no home cell and are
		// reached only through tabs.
		int[] labels = { R.string.wuliuzhengce, R.string.tongzhigonggao, R.string.wuliuzixun, R.string.wuliuxinxihua, R.string.wuliuzidonghua,
				R.string.wuliuxinjishu, R.string.wuliuhuiyi };
		// The expected first title of each of the nine pages, indexed by page number.
		String[] first = { "关于促进物流业降本增效的实施意见", "关于平台系统升级的通知", "唐山港货物吞吐量再创新高", "物流信息平台建设经验交流", "自动化立体仓库应用案例",
				"物联网技术在冷链物流中的应用", "京津冀物流协同发展论坛在唐山召开", "钢铁企业物流外包降本案例", "本网新增物流设备频道" };
		// Kept across iterations so that pages 7 and 8 tap tabs on the activity that was opened
		// for page 6.
		StatementsActivity centre = null;
		for (int i = 0; i < 9; i++) {
			if (i < 7) {
				centre = cell(index, labels[i], StatementsActivity.class);
			} else {
				// i == 7 taps chenggonganli_TV and i == 8 taps benwangdongtai_TV.
				tap(centre, i == 7 ? R.id.chenggonganli_TV : R.id.benwangdongtai_TV);
			}
			// Each cell or tab must land on its own page. For example, the fifth label (i = 4)
			// must show pager item 4.
			assertEquals(i, ((ViewPager) centre.findViewById(R.id.viewpager)).getCurrentItem());
			ListView list = shownList(centre);
			// Pages hold different numbers of rows, so only more than two are required. The lambda
			// captures list, so the same ListView is polled throughout.
			waitFor("page " + i, () -> list.getCount() > 2);
			tapItem(list, 1);
			// The expected title doubles as the assertion message, so a failure names the page it
			// came from.
			assertTrue(first[i], text(next(centre, ZxzcActivity.class)).contains(first[i]));
		}
	}

	/** 一页页点到最后，再回到第一页：列表还在 */
	@Test
	public void aRevisitedTabStillShowsItsList() {
		// Launched directly and left on page 0 until its list has filled.
		StatementsActivity centre = launch(StatementsActivity.class);
		waitFor("page 0", () -> shownList(centre).getCount() > 2);
		// Tabs for pages 1 to 8 in order, then back to page 0. A FragmentPagerAdapter destroys the
		// views of fragments far from the current page, so page 0's view is rebuilt on return.
		for (int tab : new int[] { R.id.tongzhigonggao_TV, R.id.wuliuzixun_TV, R.id.wuliuxinxihua_TV, R.id.wuliuzidonghua_TV,
				R.id.wuliuxinjishu_TV, R.id.wuliuhuiyi_TV, R.id.chenggonganli_TV, R.id.benwangdongtai_TV, R.id.wuliuzhengce_TV }) {
			tap(centre, tab);
		}
		// Passes only if the rebuilt page 0 fills its list again instead of coming back empty.
		waitFor("page 0 again", () -> shownList(centre).getCount() > 2);
	}

	/** 信息中心当前页的列表 */
	private static ListView shownList(StatementsActivity centre) {
		ViewPager pager = (ViewPager) centre.findViewById(R.id.viewpager);
		int page = pager.getCurrentItem();
		// Calling getItem directly works only because it returns the fragment the pager displays.
		// A freshly built fragment would have no view, and getView() would return null.
		Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
		// Page 0 uses wuliu, page 1 uses gonggao, and every later page uses zhengce; for example,
		// page 7 looks up zhengce.
		return (ListView) f.getView().findViewById(page == 0 ? R.id.wuliu : page == 1 ? R.id.gonggao : R.id.zhengce);
	}

	/** 物流地图、物流统计：网页由服务器按数据生成；物流协会：会议资讯 */
	@Test
	public void mapStatisticsAndAssociation() {
		IndexActivity index = home();
		WLDTActivity map = cell(index, R.string.wuliuditu, WLDTActivity.class);
		assertTrue(text(map).contains("物流地图"));
		// The WebView does not render here. Instead the URL it last loaded is fetched again
		// through HttpTools.getData, and the generated HTML is searched.
		assertTrue(HttpTools.getData(shadowOf((WebView) map.findViewById(R.id.webView1)).getLastLoadedUrl()).contains("丰南综合仓库"));
		// Map and statistics both open WLDTActivity; only the content of the loaded page tells
		// them apart.
		tapItem((GridView) index.findViewById(R.id.gridView1), 9); // 找统计
		WLDTActivity stats = next(index, WLDTActivity.class);
		// Matches exact table markup with a count of 12, so a change to either the HTML or the
		// count fails this check.
		assertTrue(HttpTools.getData(shadowOf((WebView) stats.findViewById(R.id.webView1)).getLastLoadedUrl()).contains("<td>车源信息</td><td>12</td>"));
		WLXHActivity association = cell(index, R.string.wuliuxiehui, WLXHActivity.class);
		ListView list = (ListView) association.findViewById(R.id.wlxh_list);
		waitRows(list, 1);
		tapItem(list, 1);
		assertTrue(text(next(association, ZxzcActivity.class)).contains("京津冀物流协同发展论坛在唐山召开"));
	}

	/** 物流工具：货主管理和车辆管理两页；物流企业查询（客服电话）→ 列表 → 企业详情 */
	@Test
	public void logisticsTools() {
		WLGJActivity tools = cell(home(), R.string.wuliugongju, WLGJActivity.class);
		tap(tools, R.id.wlgj_guanli);
		LogisticsManagementsActivity manage = next(tools, LogisticsManagementsActivity.class);
		waitForText(manage, "唐山冀东水泥销售有限公司");
		tap(manage, R.id.cheliangguanli_TV);
		waitForText(manage, "冀B12345");
		// Robolectric keeps tools usable after another activity has started from it, so the second
		// entry is tapped on tools directly.
		tap(tools, R.id.wlgj_qiye);
		SearchLogisticsCompanysActivity search = next(tools, SearchLogisticsCompanysActivity.class);
		tap(search, R.id.Search_Call_But);
		// started(search) is expected to join the intent's action and data with a space. The
		// button must open the dialer with the fixed number, not place the call.
		assertEquals(Intent.ACTION_DIAL + " tel:4001234567", started(search));
		type(search, R.id.Key, "信达");
		tap(search, R.id.SearchMatch_Confirm);
		LogisticsCompanysListActivity list = waitNext(search, LogisticsCompanysListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.logisticscompanySourceList_List);
		waitRows(rows, 1);
		tapItem(rows, 1);
		String company = text(next(list, LogisticsCompanyActivity.class));
		// Both the name and the address are required, so the detail screen has to load the full
		// record and not just the list row's name.
		assertTrue(company.contains("唐山港信达货运有限公司") && company.contains("唐山市海港开发区港兴大街88号"));
	}

	/** 物流企业列表的加载更多取下一页，而不是把第一页再加一遍 */
	@Test
	public void companyListLoadsTheNextPage() {
		// Built directly, skipping the search screen, with the address2 extra present but empty.
		LogisticsCompanysListActivity list = Robolectric.buildActivity(LogisticsCompanysListActivity.class,
				new Intent().putExtra("address2", "")).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.logisticscompanySourceList_List);
		waitRows(rows, 10);
		tap(list, R.id.foot_view_layout);
		waitRows(rows, 20);
		// The row is built through the adapter, so the check works although row 11 is off screen.
		// A repeated first page would put a first-page company at that position.
		View row = rows.getAdapter().getView(11, null, rows);
		assertEquals("唐山鑫路车队", ((TextView) row.findViewById(R.id.gongsimingcheng)).getText().toString());
	}

	/** 物流报告：未登录问是否登录，普通会员只见提示，二级会员看详情 */
	@Test
	public void reportsOpenForLevelTwoMembersOnly() {
		WLBGActivity reports = cell(home(), R.string.wuliubaogao, WLBGActivity.class);
		ListView list = (ListView) reports.findViewById(R.id.wuliubaogaolist);
		waitRows(list, 2);
		tapItem(list, 0);
		// Before login, tapping a report shows this dialog instead of opening it.
		assertEquals("您还未登录，是否去登录？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		logIn("wangwu", "123456");
		// Clears the recorded dialogs, so the next getLatestAlertDialog returns the dialog from
		// this tap and not the login prompt.
		ShadowAlertDialog.reset();
		tapItem(list, 0);
		// For the ordinary member a dialog shows and nothing starts; the null next activity shows
		// the detail screen was refused.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(shadowOf(reports).getNextStartedActivity());
		// The static userInfo is cleared so that the second account logs in from a logged-out
		// state.
		LoginActivity.userInfo = null;
		logIn("lisi", "123456");
		tapItem(list, 0);
		// The same tap on the same row now opens the detail screen.
		assertTrue(text(next(reports, WLBGXQActivity.class)).contains("2026年唐山市物流业发展报告"));
	}

	/** 专家列表 → 专家：不在线的不能咨询；在线的填表咨询（空表由服务器说明原因），留言随即出现在留言列表 */
	@Test
	public void consultAnExpert() {
		logIn("zhangsan", "123456");
		WLZJActivity hub = cell(home(), R.string.wuliuzhuanjia, WLZJActivity.class);
		// Waits for the hub's expert data before navigating anywhere.
		waitForText(hub, "孙立新");
		tap(hub, R.id.zjlb);
		WLZJ_ZJLB all = next(hub, WLZJ_ZJLB.class);
		ListView experts = (ListView) all.findViewById(R.id.listView1);
		waitRows(experts, 3);
		// Position 2 is an offline expert and position 0 an online one, according to the data the
		// server returns.
		tapItem(experts, 2);
		WLZJ_ZJXQ offline = next(all, WLZJ_ZJXQ.class);
		// The consult button decides from the online list, so it is pressed only after waitPhoto.
		waitPhoto(offline);
		tap(offline, R.id.zaixianzixun);
		assertEquals("专家不在线", ShadowToast.getTextOfLatestToast());
		tapItem(experts, 0);
		WLZJ_ZJXQ expert = next(all, WLZJ_ZJXQ.class);
		waitPhoto(expert);
		tap(expert, R.id.zaixianzixun);
		// Submits the form with all five fields empty; the refusal is awaited as a toast.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button1).performClick();
		waitFor("the refusal", () -> "标题和内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
		// A new tap opens a fresh form, and getLatestAlertDialog returns that newest dialog.
		tap(expert, R.id.zaixianzixun);
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		// fields[i] goes into ids[i]; both arrays must stay the same length as the loop bound of
		// 5.
		String[] fields = { "冷库选址", "13 米冷库选址要注意什么？", "张三", "13803100001", "唐山顺达物流有限公司" };
		int[] ids = { R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5 };
		for (int i = 0; i < 5; i++) {
			((EditText) form.findViewById(ids[i])).setText(fields[i]);
		}
		form.findViewById(R.id.button1).performClick();
		waitFor("咨询成功", () -> "咨询成功".equals(ShadowToast.getTextOfLatestToast()));
		// The message list is opened from the hub, not from the expert screen.
		tap(hub, R.id.xxlb);
		WLZJ_JLXXLB messages = next(hub, WLZJ_JLXXLB.class);
		ListView rows = (ListView) messages.findViewById(R.id.housesSourceList_List);
		// The row at position 1 must be the message just sent, so new messages have to sort to the
		// top.
		waitRows(rows, 5);
		tapItem(rows, 1);
		assertTrue(text(next(messages, WLZJ_JLXXXQ.class)).contains("13 米冷库选址要注意什么？"));
	}

	/** 留言详情显示留言内容；专家回复后再打开能看到回复 */
	@Test
	public void expertRepliesToAMessage() {
		// An expert account, which can reply to the messages listed on its hub.
		logIn("sunlixin", "123456");
		WLZJActivity hub = cell(home(), R.string.wuliuzhuanjia, WLZJActivity.class);
		// Uses the hub's own listView2 instead of the separate message-list screen.
		ListView messages = (ListView) hub.findViewById(R.id.listView2);
		waitRows(messages, 4);
		tapItem(messages, 2);
		WLZJ_JLXXXQ message = next(hub, WLZJ_JLXXXQ.class);
		assertTrue(text(message).contains("冷冻海鲜运输的温度要求是多少？"));
		// The reply is typed only after the existing replies have set the list's adapter.
		waitFor("the replies", () -> ((ListView) message.findViewById(R.id.listView1)).getAdapter() != null);
		type(message, R.id.editText1, "零下 18 度以下。");
		tap(message, R.id.tijiao);
		waitFor("回复成功", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
		// Reopens the same message; the new detail screen must load the reply from the server.
		tapItem(messages, 2);
		waitForText(next(hub, WLZJ_JLXXXQ.class), "零下 18 度以下。");
	}

	/** 物流专业：学校列表 → 搜索 → 结果；带空格的关键字 */
	@Test
	public void educationSearch() {
		WLZYActivity schools = cell(home(), R.string.wuliuzhuanye, WLZYActivity.class);
		waitRows((ListView) schools.findViewById(R.id.listView1), 3);
		tap(schools, R.id.sousuojiemian);
		SearchWLZYActivity search = next(schools, SearchWLZYActivity.class);
		type(search, R.id.Key, "港口");
		tap(search, R.id.SearchMatch_Confirm);
		// Search results come back in the same WLZYActivity class as the full school list.
		WLZYActivity found = waitNext(search, WLZYActivity.class);
		waitRows((ListView) found.findViewById(R.id.listView1), 1);
		assertTrue(text(found).contains("河北交通职业技术学院"));
		// 关键字带空格也照常搜索（没有这样的学校）
		tap(found, R.id.sousuojiemian);
		SearchWLZYActivity again = next(found, SearchWLZYActivity.class);
		// The keyword contains a space; HttpToolsTest shows encodeUrl turning a space into %20.
		type(again, R.id.Key, "物流 管理");
		tap(again, R.id.SearchMatch_Confirm);
		ListView none = (ListView) waitNext(again, WLZYActivity.class).findViewById(R.id.listView1);
		// Requiring an adapter as well as a count of 0 separates an empty result from a list that
		// has not loaded yet.
		waitFor("the empty result", () -> none.getAdapter() != null && none.getCount() == 0);
	}

	/** 找招聘不在首页：先用“+”把它加上，再点它 → 招聘列表 → 招聘详情 */
	@Test
	public void jobs() {
		IndexActivity index = home();
		GridView grid = (GridView) index.findViewById(R.id.gridView1);
		// The last grid cell opens the cell editor.
		tapItem(grid, grid.getCount() - 1);
		MainActivity edit = next(index, MainActivity.class);
		// Adds the editor's first cell; baocun then saves the choice.
		tapItem((GridView) edit.findViewById(R.id.gridView2), 0); // 找招聘
		tap(edit, R.id.baocun);
		// grid.getCount() is read again after saving. If saving leaves n cells, the editor cell
		// stays at n - 1 and the added cell sits at n - 2.
		tapItem(grid, grid.getCount() - 2);
		QyzpListActivity jobs = next(index, QyzpListActivity.class);
		ListView list = (ListView) jobs.findViewById(R.id.qyzp);
		waitRows(list, 4);
		tapItem(list, 2);
		String job = text(next(jobs, QyzpActivity.class));
		// Both the job title and the company must appear, so the detail screen carries more than
		// the list row.
		assertTrue(job.contains("仓库管理员") && job.contains("唐山丰源仓储有限公司"));
	}

	/** 物流人才 → 简历，连同工作经历 */
	@Test
	public void talents() {
		RcqzListActivity talents = cell(home(), R.string.wuliurencai, RcqzListActivity.class);
		ListView people = (ListView) talents.findViewById(R.id.rcqz);
		waitRows(people, 3);
		tapItem(people, 1);
		RcqzActivity talent = next(talents, RcqzActivity.class);
		// Waits on the work-history text, then checks the name at once, since by then the screen
		// is expected to hold both.
		waitForText(talent, "调度主管");
		assertTrue(text(talent).contains("刘洋"));
	}
}
