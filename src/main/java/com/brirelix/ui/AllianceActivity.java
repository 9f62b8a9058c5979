/*
 * Shows eleven category pages in a ViewPager, with a row of category buttons that jump the pager
 * to a fixed page, plus one button that opens a separate screen instead. onCreate inflates the
 * layout and then runs three steps in order. setupView looks up the views and attaches the
 * page-jump listeners. setData builds the fragment list and attaches the adapter. initView wires
 * the back button. setupView must run before setData, because setData uses the viewpager field
 * that setupView assigns.
 */
package com.brirelix.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.brirelix.R;
import com.brirelix.adapter.ChatAdatper;

import java.util.ArrayList;

public class AllianceActivity extends FragmentActivity {
	/**
	 * Twelve category buttons: eleven select a pager page through MyOnClickListener, and
	 * wuliushebei starts another activity instead.
	 */
	private Button huozhuziyuan, cheliangziyuan, luyunwuliu, lenglianwuliu,
			yunshugongsi, gangkouwuliu, yiyaowuliu, wuliushebei, moduanwangdian,
			huoyundaili, kuaidigongsi, qitawuliu;
	private ViewPager viewpager;
	private Button btn_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alliances);
		setupView();
		setData();
		initView();
	}

	private void setupView() {
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		btn_back = (Button) findViewById(R.id.head_left);
		luyunwuliu = (Button) findViewById(R.id.luyunwuliu_bn);
		lenglianwuliu = (Button) findViewById(R.id.lenglianwuliu_bn);
		yunshugongsi = (Button) findViewById(R.id.yunshugongsi_bn);
		gangkouwuliu = (Button) findViewById(R.id.gangkouwuliu_bn);
		yiyaowuliu = (Button) findViewById(R.id.yiyaowuliu_bn);
		wuliushebei = (Button) findViewById(R.id.wuliushebei_bn);
		huoyundaili = (Button) findViewById(R.id.huoyundaili_bn);
		kuaidigongsi = (Button) findViewById(R.id.kuaidigongsi_bn);
		qitawuliu = (Button) findViewById(R.id.qitawuliu_bn);
		huozhuziyuan = (Button) findViewById(R.id.huozhuziyuan_bn);
		cheliangziyuan = (Button) findViewById(R.id.cheliangziyuan_bn);
		moduanwangdian = (Button) findViewById(R.id.moduanwangdian_bn);
		// Each index equals the position of a fragment in the list built by setData, e.g.
		// cheliangziyuan passes 4, which is clzysListActivity, the fifth item added. Reordering
		// either place without the other sends buttons to the wrong page.
		huozhuziyuan.setOnClickListener(new MyOnClickListener(0));
		luyunwuliu.setOnClickListener(new MyOnClickListener(1));
		lenglianwuliu.setOnClickListener(new MyOnClickListener(2));
		yunshugongsi.setOnClickListener(new MyOnClickListener(3));
		cheliangziyuan.setOnClickListener(new MyOnClickListener(4));
		gangkouwuliu.setOnClickListener(new MyOnClickListener(5));
		yiyaowuliu.setOnClickListener(new MyOnClickListener(6));
		// 物流设备是Activity，不是一页，单独打开
		wuliushebei.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sets static fields on FindQiYeActivity before launching. List screens such as
				// CangChuGongSi read them in onCreate: isOne makes it fetch its default URL
				// instead of reading intent extras, and titlt becomes its title.
				FindQiYeActivity.isOne = true;
				FindQiYeActivity.titlt = "物流设备";
				startActivity(new android.content.Intent(AllianceActivity.this, WlsbListActivity.class));
			}
		});
		moduanwangdian.setOnClickListener(new MyOnClickListener(7));
		huoyundaili.setOnClickListener(new MyOnClickListener(8));
		kuaidigongsi.setOnClickListener(new MyOnClickListener(9));
		qitawuliu.setOnClickListener(new MyOnClickListener(10));
	}

	/**
	 * Holds one fixed page index captured at construction; each click moves the pager to that
	 * page.
	 */
	public class MyOnClickListener implements android.view.View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int position) {
			index = position;
		}

		@Override
		public void onClick(View v) {
			viewpager.setCurrentItem(index);
		}
	}

	/**
	 * The order of list.add calls defines the page indices used by the buttons in setupView: 0 is
	 * hzzys and 10 is qtwl.
	 */
	private void setData() {
		ArrayList<Fragment> list = new ArrayList<>();
		HzzysListActivity hzzysListActivity = new HzzysListActivity();
		LywlListActivity lywlListActivity = new LywlListActivity();
		LlwlListActivity llwlListActivity = new LlwlListActivity();
		YsgsListActivity ysgsListActivity = new YsgsListActivity();
		ClzysListActivity clzysListActivity = new ClzysListActivity();
		GkwlListActivity gkwlListActivity = new GkwlListActivity();
		YywlListActivity yywlListActivity = new YywlListActivity();
		WlsbListActivity wlsbListActivity = new WlsbListActivity();
		MdwdListActivity mdwdListActivity = new MdwdListActivity();
		HydlListActivity hydlListActivity = new HydlListActivity();
		KdgsListActivity kdgsListActivity = new KdgsListActivity();
		QtwlListActivity qtwlListActivity = new QtwlListActivity();
		list.add(hzzysListActivity);
		list.add(lywlListActivity);
		list.add(llwlListActivity);
		list.add(ysgsListActivity);
		list.add(clzysListActivity);
		list.add(gkwlListActivity);
		list.add(yywlListActivity);
		list.add(mdwdListActivity);
		list.add(hydlListActivity);
		list.add(kdgsListActivity);
		list.add(qtwlListActivity);
		// The adapter gets the support fragment manager together with the list, and the pager
		// shows the pages in list order.
		ChatAdatper adapter = new ChatAdatper(getSupportFragmentManager(), list);
		viewpager.setAdapter(adapter);
		viewpager.setCurrentItem(0);
	}

	protected void initView() {
		// The switch only matches head_left, which is the one view this listener is attached to,
		// so every click finishes the activity.
		btn_back.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int key = v.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				default:
					break;
				}
			}
		});
	}
}
