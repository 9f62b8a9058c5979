/*
 * A fragment that fetches a paged list of user records from a search endpoint and shows them in an
 * XListView with a load-more footer. Each fetch builds a Task_GetAlliances with mHandler and the
 * request URL. When the handler gets message 2, it builds the adapter from the first page or
 * appends the new rows to the shared alliance_Data list. onCreateView resets alliance_Data and
 * page before the first fetch, so a recreated view starts again from page 1. The static parse
 * helper reduces a combined phone string to one dialable number.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brirelix.R;
import com.brirelix.adapter.UserInfoAllianceListAdapter;
import com.brirelix.entity.UserInfo;
import com.brirelix.task.Task_GetAlliances;
import com.brirelix.utils.CommonTools;
import com.brirelix.widgets.XListView;
import com.brirelix.widgets.XListView.IXListViewListener;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LywlListActivity extends Fragment implements IXListViewListener {
	// 刷新数据
	private XListView allianceListView;
	private List<UserInfo> alliance_Data;// 面包屑加载数据
	private UserInfoAllianceListAdapter mAdapter;
	private ProgressDialog progressWin;
	private View view;
	private UserInfo userInfos;
	private LinearLayout LinearLayout_alliance;

	// 刷新数据size
	private int pageSize = 10;
	private int type = 2;
	// page = 1 开始加载数据的页
	private int page = 1;
	private String areaIdStr2 = "";
	/**
	 * The initializer runs with page 1, so the URL ends in page=1&pagesize=10&type=2; initData and
	 * onLoadMore rebuild it from the current page.
	 */
	private String url = "http://www.shipping.example/MobileAPI/SearchUserInfo?"+"page="+page+"&pagesize="+pageSize+"&type="+type;
	private Task_GetAlliances allianceData;

	//获得页面资源
	private Button btn_boda_lywl;
	private LinearLayout ll = null;
	private LinearLayout ll2=null;
	StringBuffer buffUrl;
	/**
	 * Only messages whose what equals 2 update the list; any other value falls to default and is
	 * ignored.
	 */
	private final int MSG_Data_READY = 2;

	public Handler mHandler = new Handler() {// 请求数据结束后将数据更新后加入显示
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// A null list marks the first page, so the adapter is created and bound once.
				// Later pages are added to the same list and the adapter is reloaded, so rows
				// already shown keep their place.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(getActivity(), alliance_Data, R.layout.alliance_source_list_item, new int[] {R.id.list_goods_image,
							R.id.gongsimingcheng, R.id.kuaidigongsi, R.id.yangjingli, R.id.dianhua, R.id.dizhi, R.id.boda_lywl }, true);
					allianceListView.setAdapter(mAdapter);
				} else {
					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//继承Fragment 类
		View view = inflater.inflate(R.layout.activity_alliance_litte, null);
		this.view = view;
		// The reset makes the handler treat the next result as a first page and bind a new adapter
		// to this new view.
		alliance_Data = null;
		page = 1;
		// The fetch starts here, before the list view is looked up. The list view is used only
		// when mHandler handles the result.
		initData();
		findViewById();
		initView();
		return view;
	}

	private void findViewById() {

		allianceListView = (XListView) view.findViewById(R.id.alliance_litte);
		progressWin = new ProgressDialog(getActivity());
	}

	private void initData() {
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url = "http://www.shipping.example/MobileAPI/SearchUserInfo?"+"page="+page+"&pagesize="+pageSize+"&type="+type;

		getZxzc(url);
	}

	private void getZxzc(String url) {
		allianceData = new Task_GetAlliances(mHandler, getActivity(), url);
		allianceData.execute();
	}

	@Override
	public void onRefresh() {
	}

	private void onLoad() {
		// 停止刷新和加载
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		// The footer shows the current device time in Date.toString form.
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// A load-more that arrives while the previous task is still PENDING or RUNNING sends no
		// request. onLoad still stops the footer so it does not stay in its loading state.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// page moves forward only when a request is really sent. After the first page it goes from
		// 1 to 2, and the URL asks for page=2&pagesize=10&type=2.
		page++;
		url = "http://www.shipping.example/MobileAPI/SearchUserInfo?"+"page="+page+"&pagesize="+pageSize+"&type="+type;
		getZxzc(url);
		// The footer is stopped right after the task starts, not when its data arrives; the new
		// rows appear later, when mHandler runs.
		onLoad();
	}

	protected void initView() {
		allianceListView.setPullLoadEnable(true);
		// Only the load-more footer is enabled; pull-down refresh is switched off.
		allianceListView.setPullRefreshEnable(false);

		// Registers this fragment as the listener, so pulling the footer calls onLoadMore.
		allianceListView.setXListViewListener(this);
	}

	/**
	 * 点击拨打电话
	 */
	private void displayShopInfo() {
		btn_boda_lywl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null or empty telephone shows a toast instead of opening the dialer.
				if (userInfos.getTelephone() == null || userInfos.getTelephone().equals("")) {
					CommonTools.showShortToast(getActivity(), "没有商家电话，请联系客服");
				} else {
					// Any spaces left after parse are removed from the tel: URI.
					Uri uri=Uri.parse("tel:"+LywlListActivity.parse(userInfos.getTelephone()).replace(" ", ""));
	    			Intent it=new Intent(Intent.ACTION_DIAL, uri);
	    			startActivity(it);
				}
			}
		});
	}

	/*
	 * 功能: 电话号码特殊处理
	 * 逻辑1. 长度<=12, 返回原数据
	 * 逻辑2. 长度>12 且为"号码+分隔符(空白、'|'、'/')+号码"格式时, 取分隔符后的号码
	 * 逻辑3. 取出的号码长度<=7, 直接返回
	 * 逻辑4. 否则最多取前11位返回
	 * 逻辑5. 400开头的号码直接返回
	 * 其他格式返回原数据
	 */
	public static String parse(String numbers) {
		// A null input falls through both branches and returns null.
		String ret = numbers;
		if (numbers == null) {

		} else {
			// Strings of 12 characters or fewer are returned unchanged, so a plain 11-digit number
			// is never cut.
			if (numbers.length() > 12) {
				// The regex needs a run of digits or hyphens, then one or more separators
				// (whitespace, '|', '/' or CR), then a second run that is captured. Inside the
				// brackets, '|' is a literal character.
				Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
				Matcher mth = ptn.matcher(numbers);
				// matches() must cover the whole string. A long input with no separator, such as
				// 14 digits in a row, does not match, and ret keeps the original.
				if (mth.matches()) {
					String n = mth.group(1);
					if (n == null) { // 逻辑2
						ret = n;
					} else {
						// A captured number that starts with 400 is returned whole, even when it
						// is longer than 11 characters.
						if (n.startsWith("400")) { // 逻辑5
							ret = n;
						} else {
							if (n.length() > 7) { // 逻辑4
								// With "0101234567 / 12345678901234", the captured run has 14
								// characters and is cut to "12345678901". A 9-character run such
								// as "123456789" is longer than 7 but under 11, so min keeps all
								// of it.
								ret = n.substring(0, Math.min(n.length(), 11));
							} else { // 逻辑3
								ret = n;
							}
						}
					}
				}
			} else {
				ret = numbers; // 逻辑1
			}
		}
		return ret;
	}

	/**
	 * 功能:电话号码特殊处理
	 */
	public static void main(String[] args) {
		// A command-line entry for trying parse: it prints a result only when exactly one argument
		// is given.
		if (args.length == 1)
			System.out.println(parse(args[0]));
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
