/*
 * Robolectric tests for the publish forms. Each form test opens an entry of the home "publish"
 * dialog, fills text fields, picks options from server-loaded dialogs and area wheels, then
 * publishes, which counts as done once the form finishes. shownEverywhere then checks the new
 * record in its module list, in sent messages and in the company showroom. Other tests cover
 * publishing without picking a contact, publishing as a guest, a refused photo upload and a
 * refused publish. The private helpers rely on ShadowDialog's shown-dialog count and on the latest
 * popup window, so each picker has to be opened just before it is read.
 */
package com.brirelix.publish;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.brirelix.JobTestBase;
import com.brirelix.R;
import com.brirelix.ui.CarsListActivity;
import com.brirelix.ui.DistributionCenterActivity;
import com.brirelix.ui.ExpresssListActivity;
import com.brirelix.ui.FinancialProductsActivity;
import com.brirelix.ui.GivesListActivity;
import com.brirelix.ui.GoodsListActivity;
import com.brirelix.ui.HomeActivity;
import com.brirelix.ui.HousesListActivity;
import com.brirelix.ui.IndexActivity;
import com.brirelix.ui.LoginActivity;
import com.brirelix.ui.MoneysListActivity;
import com.brirelix.ui.PersonalActivity;
import com.brirelix.ui.PublishedSourcesActivity;
import com.brirelix.ui.ReleaseLinesActivity;
import com.brirelix.ui.ReleaseOptionsActivity;
import com.brirelix.ui.RentalHousesActivity;
import com.brirelix.ui.SelectPicActivity;
import com.brirelix.ui.TeeActivity;
import com.brirelix.ui.WaysListActivity;
import com.brirelix.ui.YiFaXinXiListActivity;
import com.brirelix.ui.ZhanTingActivity;
import com.brirelix.utils.HttpTools;

import mobileapi.MobileApiServer;

public class PublishTest extends JobTestBase {

	@Test
	public void goods() {
		logIn("zhangsan", "123456");
		PublishedSourcesActivity a = openForm(0, PublishedSourcesActivity.class);
		type(a, R.id.qingshuruhuopinmingcheng, "测试钢卷");
		type(a, R.id.qingshuruhuowuzhongliang, "20");
		type(a, R.id.qingshurufahuodizhi, "路北区测试路1号");
		type(a, R.id.qingshurushouhuodizhi, "东城区测试街2号");
		pick(a, R.id.huopinleixing, 1);
		pick(a, R.id.cheliangyaoqiuleixing, 0);
		pick(a, R.id.yuandun, 0);
		pick(a, R.id.youxiaoqi, 0);
		pick(a, R.id.xuanzelianxiren, 1);
		wheel(a, R.id.fahuodisuoshuquyu, R.id.button_ok);
		wheel(a, R.id.shouhuodisuoshuquyu, R.id.button_ok_one);
		tap(a, R.id.scwzxx);
		// Tapping the location button fills the form with the located address, and the test checks
		// the text.
		assertTrue(text(a).contains("河北省唐山市路北区")); // 上传位置：定位的地址
		publish(a, R.id.Published_sources_Confirm);
		shownEverywhere(1, GoodsListActivity.class, "测试钢卷", "路北区测试路1号");
	}

	@Test
	public void vehicle() {
		logIn("zhangsan", "123456");
		ReleaseOptionsActivity a = openForm(1, ReleaseOptionsActivity.class);
		type(a, R.id.qingshuruchehao, "冀B99999");
		type(a, R.id.qingshuruzongzaizhong, "30");
		type(a, R.id.qingshuruchechang, "13");
		type(a, R.id.qingshuruyunjia, "3000");
		type(a, R.id.qingshuruchufadidizhi, "路北区测试站");
		type(a, R.id.qingshurumudididizhi, "东城区测试库");
		pick(a, R.id.cheliangleixing, 2);
		pick(a, R.id.yuandun, 3);
		pick(a, R.id.xuanzelianxiren, 1);
		wheel(a, R.id.chufadisuoshuquyu, R.id.button_ok);
		wheel(a, R.id.mudidisuoshuquyu, R.id.button_ok_one);
		publish(a, R.id.Release_options_Confirm);
		// Both the list check and the sent-messages check look for the departure address, since
		// that is the text checked in each place.
		shownEverywhere(2, CarsListActivity.class, "路北区测试站", "路北区测试站");
	}

	@Test
	public void warehouse() throws Exception {
		logIn("zhangsan", "123456");
		RentalHousesActivity a = openForm(2, RentalHousesActivity.class);
		type(a, R.id.qingshurucangkumingcheng, "测试冷库");
		type(a, R.id.qingshuruxiangxidizhi, "丰南区测试路8号");
		type(a, R.id.qingshurucangkuzongmianji, "3000");
		type(a, R.id.qingshurucangkushengyukeyongmianji, "800");
		type(a, R.id.qingshurujiage, "1.2");
		pick(a, R.id.cangkuleixing, 2);
		pick(a, R.id.suoshuquyu, 5);
		pick(a, R.id.yuandun, 0);
		pick(a, R.id.youxiaoqi, 6);
		pick(a, R.id.xuanzelianxiren, 1);
		// 照片：选择图片 → 从相册选择 → 上传图片
		File photo = new File(a.getCacheDir(), "house.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		tap(a, R.id.selectImage);
		// The for-result intent is peeked before next() consumes it, because receiveResult later
		// has to match the original request.
		Intent select = shadowOf(a).peekNextStartedActivityForResult().intent;
		SelectPicActivity sp = next(a, SelectPicActivity.class);
		tap(sp, R.id.btn_pick_photo);
		// Simulates the gallery returning the photo's file URI; SelectPicActivity must then finish
		// with its own result.
		shadowOf(sp).receiveResult(shadowOf(sp).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertTrue(sp.isFinishing());
		// Relays SelectPicActivity's result code and intent back to the form, standing in for the
		// framework's delivery.
		shadowOf(a).receiveResult(select, shadowOf(sp).getResultCode(), shadowOf(sp).getResultIntent());
		tap(a, R.id.uploadImage);
		waitForText(a, "上传成功");
		publish(a, R.id.Published_sources_Confirm);
		shownEverywhere(3, HousesListActivity.class, "测试冷库", "丰南区测试路8号");
	}

	@Test
	public void line() {
		logIn("zhangsan", "123456");
		ReleaseLinesActivity a = openForm(3, ReleaseLinesActivity.class);
		pick(a, R.id.wuliuzhuanxianleixing, 0);
		// Drags the province wheel up one row before confirming, so the departure differs from the
		// default area.
		wheel(a, R.id.chufadisuoshuquyu, R.id.country, 1, R.id.button_ok);
		wheel(a, R.id.mudidisuoshuquyu, R.id.button_ok_one);
		type(a, R.id.qingshuruyunjia, "4000");
		pick(a, R.id.yuandun, 3);
		pick(a, R.id.cheliangleixing, 1);
		type(a, R.id.qingshuruzongzaizhong, "25");
		type(a, R.id.qingshuruchechang, "9.6");
		pick(a, R.id.xuanzelianxiren, 1);
		publish(a, R.id.Published_sources_Confirm);
		// A line appears in its list as departure and destination districts on separate lines,
		// plus the contact name.
		shownEverywhere(4, WaysListActivity.class, "和平区\n东城区", "刘洋");
		ListView showroom = (ListView) launchShowroom().findViewById(R.id.listView);
		waitFor("the line's name in the showroom", () -> rowText(showroom).contains("天津和平区—东城区专线"));
	}

	@Test
	public void distributionCenter() {
		logIn("zhangsan", "123456");
		DistributionCenterActivity a = openForm(4, DistributionCenterActivity.class);
		type(a, R.id.qingshurupeisongzhongxinmingcheng, "测试配送中心");
		type(a, R.id.peisongzhongxindizhi, "路南区测试道3号");
		type(a, R.id.qingshurufuwuquyu, "唐山市区");
		type(a, R.id.qingshurukehushuliang, "50");
		pick(a, R.id.suoshuquyu, 1);
		pick(a, R.id.peisongleibie, 2);
		pick(a, R.id.xuanzelianxiren, 1);
		tap(a, R.id.scwzxx);
		publish(a, R.id.Published_sources_Confirm);
		shownEverywhere(14, GivesListActivity.class, "测试配送中心", "路南区测试道3号");
	}

	@Test
	public void finance() {
		logIn("zhangsan", "123456");
		FinancialProductsActivity a = openForm(5, FinancialProductsActivity.class);
		type(a, R.id.qingshuruwuliujinrongchanpinmingcheng, "测试仓单贷");
		type(a, R.id.qingshurulianxidizhi, "路北区测试大厦9层");
		type(a, R.id.jinrongchanpinmiaoshu, "仓单质押，放款快");
		pick(a, R.id.jigousuozaidi, 0);
		pick(a, R.id.jigouleixing, 0);
		pick(a, R.id.jirnongleibie, 1);
		pick(a, R.id.xuanzelianxiren, 1);
		publish(a, R.id.Published_sources_Confirm);
		shownEverywhere(17, MoneysListActivity.class, "路北区测试大厦9层", "路北区测试大厦9层");
	}

	@Test
	public void expressStation() {
		logIn("zhangsan", "123456");
		TeeActivity a = openForm(6, TeeActivity.class);
		type(a, R.id.qingshurukuaidiwangdian, "测试快递网点");
		type(a, R.id.qingshurufuwufanwei, "路北区");
		type(a, R.id.qingshuruwangdiandizhi, "路北区测试街5号");
		pick(a, R.id.jigouleixing, 0);
		pick(a, R.id.suoshuquyu, 0);
		pick(a, R.id.xuanzelianxiren, 1);
		publish(a, R.id.Published_sources_Confirm);
		shownEverywhere(15, ExpresssListActivity.class, "测试快递网点", "路北区测试街5号");
	}

	/** 登录用户不选联系人发布货源、车源、专线：仍记在他名下（已发信息），开了上传位置的带上位置 */
	@Test
	public void loggedInUserPublishesWithoutPickingAContact() {
		logIn("zhangsan", "123456");
		PublishedSourcesActivity g = openForm(0, PublishedSourcesActivity.class);
		type(g, R.id.qingshuruhuopinmingcheng, "无联系人钢卷");
		type(g, R.id.qingshurufahuodizhi, "路北区无联系人路1号");
		tap(g, R.id.scwzxx);
		publish(g, R.id.Published_sources_Confirm);
		ReleaseOptionsActivity v = openForm(1, ReleaseOptionsActivity.class);
		type(v, R.id.qingshuruchehao, "冀B77777");
		type(v, R.id.qingshuruchufadidizhi, "路北区无联系人站");
		tap(v, R.id.scwzxx);
		publish(v, R.id.Release_options_Confirm);
		ReleaseLinesActivity l = openForm(3, ReleaseLinesActivity.class);
		pick(l, R.id.wuliuzhuanxianleixing, 0);
		wheel(l, R.id.chufadisuoshuquyu, R.id.country, 1, R.id.button_ok);
		wheel(l, R.id.mudidisuoshuquyu, R.id.button_ok_one);
		publish(l, R.id.Published_sources_Confirm);
		PersonalActivity personal = openPersonal().get();
		tap(personal, R.id.personal_yifaxinxi);
		YiFaXinXiListActivity sent = next(personal, YiFaXinXiListActivity.class);
		waitForText(sent, "路北区无联系人路1号");
		waitForText(sent, "路北区无联系人站");
		waitForText(sent, "物流专线");
		// Publishing with location switched on must add the goods to the mtype=8 map-point data
		// and the vehicle to the mtype=9 data.
		assertTrue(HttpTools.getData("http://www.freight.example/MobileAPI/getMapPoint?mtype=8").contains("无联系人钢卷"));
		assertTrue(HttpTools.getData("http://www.freight.example/MobileAPI/getMapPoint?mtype=9").contains("路北区无联系人站"));
	}

	/** 服务器不收照片时，不说上传成功 */
	@Test
	public void refusedPhotoUploadIsNotReportedAsDone() {
		RentalHousesActivity a = openForm(2, RentalHousesActivity.class);
		// Calls the upload callback directly with status 500 and an empty body, then idles the
		// main looper so any posted UI update runs before the check.
		a.onUploadDone(500, "");
		shadowOf(a.getMainLooper()).idle();
		assertTrue(text(a).contains("上传失败"));
	}

	/** 未登录的用户填上联系人和电话，以个人用户发布配送中心和快递网点 */
	@Test
	public void guestPublishesDistributionCenterAndExpressStation() {
		DistributionCenterActivity d = openForm(4, DistributionCenterActivity.class);
		type(d, R.id.qingshurupeisongzhongxinmingcheng, "游客配送中心");
		type(d, R.id.qingshurulianxiren, "王先生");
		type(d, R.id.qingshurulianxifangshi, "13900000001");
		publish(d, R.id.Published_sources_Confirm);
		TeeActivity t = openForm(6, TeeActivity.class);
		type(t, R.id.qingshurukuaidiwangdian, "游客快递网点");
		type(t, R.id.qingshurulianxiren, "王先生");
		type(t, R.id.qingshurulianxifangshi, "13900000001");
		publish(t, R.id.Published_sources_Confirm);
		waitForText(openList(14, GivesListActivity.class), "游客配送中心");
		waitForText(openList(15, ExpresssListActivity.class), "游客快递网点");
	}

	/** 服务器拒绝发布时，提示里带上服务器的说明，发布页不关 */
	@Test
	public void refusedPublishShowsTheServersMessage() {
		// Registers the account through the API so login works; resetting the server afterwards
		// makes the publish fail on the server side.
		HttpTools.getData("http://www.wuliu.example/MobileAPI/SaveUser?username=zhaoliu&password=123456");
		logIn("zhaoliu", "123456");
		MobileApiServer.reset(); // 服务器上已没有这个账号
		TeeActivity a = openForm(6, TeeActivity.class);
		type(a, R.id.qingshurukuaidiwangdian, "测试网点");
		tap(a, R.id.Published_sources_Confirm);
		// The expected toast text is the fixed failure message with the server's explanation
		// appended directly.
		waitFor("the failure toast", () -> ShadowToast.showedToast("发送信息失败，请重新尝试发送用户不存在"));
		assertFalse(a.isFinishing());
	}

	/** 从启动界面的“发布”菜单打开第 which 个发布页 */
	private <T extends Activity> T openForm(int which, Class<T> cls) {
		HomeActivity home = launcher();
		// Records the dialog count before tapping, so dialogList(from, ...) reads only the dialog
		// opened by this tap.
		int from = ShadowDialog.getShownDialogs().size();
		tap(home, R.id.home_fabu);
		tapItem(dialogList(from, 0), which);
		return next(home, cls);
	}

	/** 点开选择框（从服务器取数据），选第 pos 项 */
	private static void pick(Activity a, int button, int pos) {
		int from = ShadowDialog.getShownDialogs().size();
		tap(a, button);
		// The picker's items come from the server, so the test waits until the dialog with the
		// list exists before tapping.
		waitFor("the picker", () -> dialogList(from, R.id.cartype_list) != null);
		tapItem(dialogList(from, R.id.cartype_list), pos);
	}

	/** 打开地区滚轮，按确定 */
	private static void wheel(Activity a, int button, int ok) {
		wheel(a, button, 0, 0, ok);
	}

	/** 打开地区滚轮，把省份滚轮往上拖 rows 行，按确定 */
	private static void wheel(Activity a, int button, int province, int rows, int ok) {
		tap(a, button);
		// The area wheel opens as a popup window, not a dialog, so it is found through the
		// application's latest popup.
		View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		if (rows > 0) {
			View w = content.findViewById(province);
			// Row height is taken as one third of the wheel's height. With a height of 300 the
			// step is 100, so one row moves the touch from y 200 to 95.
			int step = w.getHeight() / 3; // 省份滚轮显示 3 行
			long t = SystemClock.uptimeMillis();
			// Sends down, move at 50 ms and up at 300 ms, all with the same x and timestamps built
			// from one start time.
			w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
			w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200 - step * rows - 5, 0));
			w.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 200 - step * rows - 5, 0));
		}
		content.findViewById(ok).performClick();
	}

	private static void publish(Activity a, int button) {
		tap(a, button);
		// A form that finishes is taken as a successful publish; a form that stays open makes
		// waitFor fail.
		waitFor("the publish", a::isFinishing);
	}

	/** 新信息出现在它的列表（首页第 tile 格）、已发信息和本公司的展厅里 */
	private void shownEverywhere(int tile, Class<? extends Activity> listClass, String name, String address) {
		// The new record must appear in its own list, in the user's sent messages by address, and
		// in the showroom.
		waitForText(openList(tile, listClass), name);
		PersonalActivity personal = openPersonal().get();
		tap(personal, R.id.personal_yifaxinxi);
		waitForText(next(personal, YiFaXinXiListActivity.class), address);
		ListView showroom = (ListView) launchShowroom().findViewById(R.id.listView);
		waitFor("\"" + address + "\" in the showroom", () -> rowText(showroom).contains(address));
	}

	/** 从首页的模块打开列表：模块里只留第 tile 格（模块编辑保存的样子） */
	private Activity openList(int tile, Class<? extends Activity> listClass) {
		// Writes the module preferences so the module holds exactly one tile, the requested one;
		// commit() is synchronous, so home() sees it.
		RuntimeEnvironment.getApplication().getSharedPreferences("560315_S", 0).edit().putInt("xuanzeSize", 1)
				.putString("560315_S0", String.valueOf(tile)).commit();
		IndexActivity index = home();
		// Because only one tile is saved, grid position 0 opens the requested list.
		tapItem((GridView) index.findViewById(R.id.gridView1), 0);
		return next(index, listClass);
	}

	/** 列表各行的文字（包括没滚到屏幕上的行） */
	private static String rowText(ListView list) {
		StringBuilder sb = new StringBuilder();
		// Reads every row from the adapter rather than the visible children, so off-screen rows
		// count; a null adapter gives an empty string.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			sb.append(textOf(list.getAdapter().getView(i, null, list)));
		}
		return sb.toString();
	}

	/** 本公司的展厅，如公司列表打开它那样（"Identifier" 为用户编号） */
	private static ZhanTingActivity launchShowroom() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ZhanTingActivity.class);
		// Needs a logged-in user, since userInfo is dereferenced to fill the Identifier extra.
		i.putExtra("Identifier", LoginActivity.userInfo.getIdentifier());
		// setup() runs create, start and resume, so the showroom begins loading before the caller
		// waits on its list.
		return Robolectric.buildActivity(ZhanTingActivity.class, i).setup().get();
	}
}
