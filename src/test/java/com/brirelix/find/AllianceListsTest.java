/*
 * Launches AllianceActivity directly and steps through each ViewPager page, waiting until the
 * page's text holds its entry from PAGES. The pager adapter's count must equal PAGES.length, so
 * adding or removing a page means editing the array. Page 0 also checks where one row places its
 * fields, and page 1 checks that calling while logged out asks the user to log in.
 */
package com.brirelix.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.adapter.ChatAdatper;
import com.brirelix.ui.AllianceActivity;

/** 物流联盟的分页列表。没有界面打开 AllianceActivity（TextImageAdapter 的“物流联盟”格不在首页的格子里），这里直接启动它。 */
public class AllianceListsTest extends JobTestBase {

	// 每一页（用户左右滑动）显示的一条
	private static final String[] PAGES = { "唐山冀东水泥销售有限公司", "唐山顺达物流有限公司", "唐山冰川冷链物流有限公司", "唐山通达运输有限公司", "张师傅",
		"唐山京唐港物流有限公司", "唐山康泰医药物流有限公司", "邻里便利店代收点", "唐山四海货运代理有限公司", "唐山迅捷快递服务有限公司", "唐山聚力物流有限公司" };

	@Test
	public void pages() {
		AllianceActivity a = launch(AllianceActivity.class);
		ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
		ChatAdatper adapter = (ChatAdatper) pager.getAdapter();
		assertEquals(PAGES.length, adapter.getCount());
		for (int i = 0; i < PAGES.length; i++) {
			View page = pagerView(a, i);
			String s = PAGES[i];
			// Pages load asynchronously, so both the page and its text are polled. page is
			// captured once, so if it is null the wait keeps failing until it times out.
			waitFor(s + " on page " + i, () -> page != null && textOf(page).contains(s));
			ListView lv = (ListView) page.findViewById(R.id.alliance_litte);
			if (i == 0) {
				// 货主资源页的第二行（冀东水泥）：各栏各在其位
				View row = lv.getAdapter().getView(2, null, lv);
				assertEquals("纺织服装", ((TextView) row.findViewById(R.id.huozhuleixing)).getText().toString());
				assertEquals("王五", ((TextView) row.findViewById(R.id.lianxiren)).getText().toString());
				// Logged out, the row shows a masked contact number.
				assertEquals("0315-28****", ((TextView) row.findViewById(R.id.lianxifangshi)).getText().toString());
			} else if (i == 1) {
				// 陆运物流页：行里的拨打（未登录先问去不去登录）
				lv.findViewById(R.id.boda_lywl).performClick();
				// findViewById returns the first matching button in the list, and clicking it
				// while logged out shows this dialog.
				assertEquals("您还未登录，是否去登录？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			}
		}
	}
}
