/*
 * Checks the find-company menu against every row of CATEGORIES. Each button opens its list, the
 * list's search page finds exactly one company for a keyword, and that company's showroom holds a
 * known number of records. Each record opens the detail page for its LogisticsType, and across all
 * categories every type from 2 to 10 must be seen at least once. Two more tests cover searching by
 * area, and the call button's logged-out prompt and its redraw after login. list() resolves
 * whichever of two list ids an activity uses.
 */
package com.brirelix.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.entity.ZhanTing;
import com.brirelix.ui.*;

public class CompanyListsTest extends JobTestBase {

	// 找企业的按钮, 它打开的列表, 该类的一家企业, 列表的搜索页, 搜索词, 搜索后的列表, 搜出的企业在展厅里有几类信息（水运、空运、运输公司共用一个搜索页，各搜各的类别）
	private static final Object[][] CATEGORIES = {
		{ R.id.shuiyunwuliu_bn, SywlListActivity.class, "唐山曹妃甸远洋水运物流有限公司", SearchTYsgsActivity.class, "唐山", SywlListActivity.class, 0 },
		{ R.id.kongyunwuliu_bn, KywlListActivity.class, "唐山快客运输有限公司", SearchTYsgsActivity.class, "运输", KywlListActivity.class, 0 },
		{ R.id.fahuoqiye_bn, IndexAHzzysListctivity.class, "唐山冀东水泥销售有限公司", SearchIndexAHzzysActivity.class, "港信达", IndexAHzzysListctivity.class, 4 },
		{ R.id.yunshugongsi_bn, TYsgsListActivity.class, "唐山通达运输有限公司", SearchTYsgsActivity.class, "通达", TYsgsListActivity.class, 3 },
		{ R.id.kuaidigongsi_bn, IndexKdgsListActivity.class, "唐山迅捷快递服务有限公司", SearchIndexKdgsActivity.class, "迅捷", IndexKdgsListActivity.class, 1 },
		{ R.id.gangkouwuliu_bn, TGkwlListActivity.class, "唐山京唐港物流有限公司", SearchTGkwlActivity.class, "港信达", TGkwlListActivity.class, 4 },
		{ R.id.huoyundaili_bn, THydlListActivity.class, "唐山四海货运代理有限公司", SearchTHydlActivity.class, "四海", THydlListActivity.class, 0 },
		{ R.id.lenglianwuliu_bn, TLlwlListActivity.class, "唐山冰川冷链物流有限公司", SearchTLlwlActivity.class, "冰川", TLlwlListActivity.class, 0 },
		{ R.id.yiyaowuliu_bn, TYywlListActivity.class, "唐山康泰医药物流有限公司", SearchTYywlActivity.class, "康泰", TYywlListActivity.class, 0 },
		{ R.id.qitawuliu_bn, TQtwlListActivity.class, "唐山聚力物流有限公司", SearchTQtwlActivity.class, "聚力", TQtwlListActivity.class, 0 },
		{ R.id.wuliushebei_bn, WlsbListActivity.class, "唐山重工物流设备有限公司", SearchWlsbActivity.class, "重工", WlsbListActivity.class, 0 },
		{ R.id.moduanwangdian_bn, MdwdListActivityFindQiYe.class, "唐山邻里末端网点服务部", SearchMdwdListActivityFindQiYe.class, "邻里", MdwdListActivityFindQiYe.class, 0 },
		{ R.id.cangchugongsi_bn, CangChuGongSi.class, "唐山丰源仓储有限公司", SearchCcgsActivity.class, "丰源", CangChuGongSi.class, 1 },
		{ R.id.wuliuyuanqu_bn, WuLiuYuanQu.class, "唐山曹妃甸物流园区管理有限公司", SearchWlyqActivity.class, "曹妃甸", WuLiuYuanQu.class, 1 },
		{ R.id.peisongzhongxin_bn, PeiSongZhongXin.class, "唐山万家配送中心", SearchPszxActivity.class, "万家", PeiSongZhongXin.class, 1 },
		{ R.id.peihuozhandian_bn, PeiHuoZhanDian.class, "唐山东方配货站", SearchPhzdActivity.class, "东方", PeiHuoZhanDian.class, 1 },
		{ R.id.chedui_bn, CheDui.class, "唐山鑫路车队", SearchCdActivity.class, "鑫路", CheDui.class, 2 },
		{ R.id.teshuwuliu_bn, TeShuWuLiu.class, "唐山大件特殊物流有限公司", SearchTswlActivity.class, "大件", TeShuWuLiu.class, 1 },
		{ R.id.wuliujinrong_bn, WuLiuJinRong.class, "唐山银通物流金融服务有限公司", SearchWljrActivity.class, "银通", WuLiuJinRong.class, 1 },
		{ R.id.jiayouzhan_bn, JiaYouZhan.class, "唐山东油加油站", SearchJyzActivity.class, "东油", JiaYouZhan.class, 0 },
		{ R.id.jiaqizhan_bn, JiaQiZhan.class, "唐山绿能加气站", SearchJqzActivity.class, "绿能", JiaQiZhan.class, 1 },
		{ R.id.qicheweixiuchang_bn, QiCheWeiXiuChang.class, "唐山安驰汽车修理厂", SearchQcwxcActivity.class, "安驰", QiCheWeiXiuChang.class, 1 },
	};

	// 展厅里各类信息（LogisticsType 2..10）打开的详情页
	private static final Class<?>[] DETAILS = { HouseActivity.class, GiveActivity.class, ExpressActivity.class, MoneyActivity.class,
		SjwlyqActivity.class, MatchActivity.class, GoodActivity.class, CarActivity.class, WayActivity.class };

	/** 每一类：列表有该类的企业，搜索页按关键字搜出一家，点它进展厅，展厅里的每条信息打开各自的详情 */
	@SuppressWarnings("unchecked")
	@Test
	public void categoriesSearchShowroom() {
		// Module 7 of the home page opens the company menu, and every category starts from this
		// same menu activity.
		FindQiYeActivity menu = module(home(), 7, FindQiYeActivity.class);
		// Indexed by LogisticsType, so slots 0 and 1 stay unused, and a type above 10 would throw.
		boolean[] seen = new boolean[11];
		for (Object[] c : CATEGORIES) {
			tap(menu, (Integer) c[0]);
			Activity list = next(menu, (Class<Activity>) c[1]);
			// The list must show the category's sample company before the search starts.
			waitForText(list, (String) c[2]);
			tap(list, R.id.sousuojiemian);
			Activity search = next(list, (Class<Activity>) c[3]);
			type(search, R.id.Key, (String) c[4]);
			tap(search, R.id.SearchMatch_Confirm);
			Activity found = waitNext(search, (Class<Activity>) c[5]);
			// The result page may use either list id, hence list().
			ListView lv = list(found);
			waitFor("the companies found", () -> rows(lv) > 0);
			// The wait accepts any rows, then the count must be exactly one.
			assertEquals(1, rows(lv));
			// Position 1 is the found company, and tapping it opens that company's showroom.
			tapItem(lv, 1);
			ZhanTingActivity zt = next(found, ZhanTingActivity.class);
			// The showroom must show the search keyword, which is part of the company's name.
			waitForText(zt, (String) c[4]);
			ListView records = (ListView) zt.findViewById(R.id.listView);
			// The seventh column gives the expected record count; zero makes the loop below run no
			// times.
			waitFor("the showroom's records", () -> records.getCount() == (Integer) c[6]);
			for (int i = 0; i < records.getCount(); i++) {
				int type = Integer.parseInt(((ZhanTing) records.getItemAtPosition(i)).getLogisticsType());
				seen[type] = true;
				tapItem(records, i);
				// DETAILS starts at type 2, so the index is type minus 2. For example, type 9
				// gives index 7, which is CarActivity.
				waitNext(zt, (Class<Activity>) DETAILS[type - 2]);
			}
		}
		for (int t = 2; t <= 10; t++) {
			assertTrue("展厅信息类别 " + t, seen[t]);
		}
	}

	/** 搜索页按所属区域搜：发货企业在开平区的只有冀东水泥 */
	@Test
	public void searchByArea() {
		FindQiYeActivity menu = module(home(), 7, FindQiYeActivity.class);
		tap(menu, R.id.fahuoqiye_bn);
		IndexAHzzysListctivity list = next(menu, IndexAHzzysListctivity.class);
		// The unfiltered shipper list has three rows.
		waitFor("three shippers", () -> rows(list(list)) == 3);
		tap(list, R.id.sousuojiemian);
		SearchIndexAHzzysActivity search = next(list, SearchIndexAHzzysActivity.class);
		tap(search, R.id.suoshuquyu);
		// pick selects the area in the chooser that suoshuquyu opened.
		pick("开平区");
		tap(search, R.id.SearchMatch_Confirm);
		IndexAHzzysListctivity found = waitNext(search, IndexAHzzysListctivity.class);
		waitFor("the shippers found", () -> rows(list(found)) > 0);
		assertEquals(1, rows(list(found)));
		assertTrue(text(found).contains("唐山冀东水泥销售有限公司"));
	}

	/** 企业行的拨打：未登录先问去不去登录，登录后（刷新列表广播）整行重画出完整号码、行数不变，拨打打开拨号盘 */
	@Test
	public void callButtonAfterLogin() {
		FindQiYeActivity menu = module(home(), 7, FindQiYeActivity.class);
		tap(menu, R.id.chedui_bn);
		CheDui list = next(menu, CheDui.class);
		ListView lv = list(list);
		waitForText(list, "0315-28****");
		lv.findViewById(R.id.boda_lywl).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您还未登录，是否去登录？", shadowOf(d).getMessage().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so the dialog's positive action runs before the started activity
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		logIn("zhangsan", "123456");
		// The full number appearing proves the row was redrawn. A count still of one shows that
		// the refresh replaced the rows instead of appending to them.
		waitForText(list, "0315-2801011");
		assertEquals(1, rows(lv));
		lv.findViewById(R.id.boda_lywl).performClick();
		Intent dial = shadowOf(list).getNextStartedActivity();
		// Once logged in, the same button dials directly, with the full number in the intent's
		// data.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0315-2801011", dial.getDataString());
	}

	/**
	 * Returns the alliance_litte list when the activity has one, otherwise hzzySourceList_List. It
	 * can still return null if neither id exists.
	 */
	private static ListView list(Activity a) {
		ListView lv = (ListView) a.findViewById(R.id.alliance_litte);
		return lv != null ? lv : (ListView) a.findViewById(R.id.hzzySourceList_List);
	}
}
