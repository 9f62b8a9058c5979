/*
 * Hosts nine list fragments in a ViewPager under a row of nine tab labels with a sliding underline
 * image. onCreate sizes the underline and computes the slot width, binds the labels, builds the
 * pager, and then wires the back button. Label clicks and swipes both end in onPageSelected. It
 * slides the underline from the previous slot to the new one, recolours the labels and records the
 * new page in currIndex. The first page shown comes from the "page" intent extra.
 */
package com.brirelix.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.ChatAdatper;

import java.util.ArrayList;

public class StatementsActivity extends FragmentActivity {
	// ViewPager几个 相当于 几个界面
	private ViewPager viewpager;
	private TextView chat_wuliuzhengce;
	private TextView chat_tongzhigonggao;
	private TextView chat_wuliuzixun;
	private TextView chat_wuliuxinxihua;
	private TextView chat_wuliuzidonghua;
	private TextView chat_wuliuxinjishu;
	private TextView chat_wuliuhuiyi;
	private TextView chat_chenggonganli; // 成功案例
	private TextView chat_benwangdongtai; // 本网动态
	private ImageView ivBottomLine;
	/**
	 * Width declared in the layout for the underline, read before InitWidth replaces its layout
	 * params.
	 */
	private int bottomLineWidth;
	private Button btn_back;
	private int offset;
	/**
	 * Page last handled by onPageSelected; starting at 0 matches the first tab, so the first slide
	 * begins from slot 0.
	 */
	private int currIndex = 0;
	/**
	 * Width of one tab slot in pixels (screen width / 9); every underline slide is a whole
	 * multiple of it.
	 */
	private int position_one;
	private int position_two;
	private int position_san;
	private int position_si;
	private int position_wu;
	private int position_qi;
	private int position_ba;
	private int position_jiu;
	private int position_liu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statements);
		InitWidth();
		setupView();
		setData();
		btn_back = (Button) findViewById(R.id.head_left);
		initView();

	}

	private void InitWidth() {
		ivBottomLine = (ImageView) findViewById(R.id.iv_bottom_line);
		bottomLineWidth = ivBottomLine.getLayoutParams().width;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度

		LinearLayout.LayoutParams imagebtn_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The underline becomes 5 px tall and one ninth of the screen wide, so it covers exactly
		// one tab slot; a 1080 px screen gives 120 px.
		imagebtn_params.height = 5;
		imagebtn_params.width = dm.widthPixels / 9;
		ivBottomLine.setLayoutParams(imagebtn_params);

		// Half the space left in a slot beside the declared underline width; with a 1080 px screen
		// and a 100 px underline, (120 - 100) / 2 = 10.
		offset = (int) ((screenW / 9.0 - (double) bottomLineWidth) / 2);

		// Truncated to whole pixels: 1080 gives position_one 120 and position_two 240, the x
		// offsets of the second and third slots.
		position_one = (int) ((double) screenW / 9.0);
		position_two = position_one * 2;
	}

	private void setupView() {
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		chat_wuliuzhengce = (TextView) findViewById(R.id.wuliuzhengce_TV);
		chat_tongzhigonggao = (TextView) findViewById(R.id.tongzhigonggao_TV);
		chat_wuliuzixun = (TextView) findViewById(R.id.wuliuzixun_TV);
		chat_wuliuxinxihua = (TextView) findViewById(R.id.wuliuxinxihua_TV);
		chat_wuliuzidonghua = (TextView) findViewById(R.id.wuliuzidonghua_TV);
		chat_wuliuxinjishu = (TextView) findViewById(R.id.wuliuxinjishu_TV);
		chat_wuliuhuiyi = (TextView) findViewById(R.id.wuliuhuiyi_TV);
		chat_chenggonganli = (TextView) findViewById(R.id.chenggonganli_TV);
		chat_benwangdongtai = (TextView) findViewById(R.id.benwangdongtai_TV);

		// Each label gets a listener holding its page index 0–8, matching the fragment order in
		// setData and the array in tabLabel.
		chat_wuliuzhengce.setOnClickListener(new MyOnClickListener(0));
		chat_tongzhigonggao.setOnClickListener(new MyOnClickListener(1));
		chat_wuliuzixun.setOnClickListener(new MyOnClickListener(2));
		chat_wuliuxinxihua.setOnClickListener(new MyOnClickListener(3));
		chat_wuliuzidonghua.setOnClickListener(new MyOnClickListener(4));
		chat_wuliuxinjishu.setOnClickListener(new MyOnClickListener(5));
		chat_wuliuhuiyi.setOnClickListener(new MyOnClickListener(6));
		chat_chenggonganli.setOnClickListener(new MyOnClickListener(7));
		chat_benwangdongtai.setOnClickListener(new MyOnClickListener(8));
	}

	private void setData() {
		// The order of adds fixes each page's index, so it must stay in step with the label
		// indexes used in setupView and tabLabel.
		ArrayList<Fragment> list = new ArrayList<Fragment>();
		XdwlListActivity fragment1 = new XdwlListActivity();
		TzggListActivity fragment2 = new TzggListActivity();
		ZxzcListActivity fragment3 = new ZxzcListActivity();
		WlxxhListActivity fragment4 = new WlxxhListActivity();
		WlzdhListActivity fragment5 = new WlzdhListActivity();
		WlxjsListActivity fragment6 = new WlxjsListActivity();
		WlhyListActivity fragment7 = new WlhyListActivity();
		CgalListActivity fragment8 = new CgalListActivity();
		BwdtListActivity fragment9 = new BwdtListActivity();

		list.add(fragment1);
		list.add(fragment2);
		list.add(fragment3);
		list.add(fragment4);
		list.add(fragment5);
		list.add(fragment6);
		list.add(fragment7);
		list.add(fragment8);
		list.add(fragment9);

		ChatAdatper adapter = new ChatAdatper(getSupportFragmentManager(), list);
		viewpager.setAdapter(adapter);
		viewpager.setOffscreenPageLimit(8); // 九页都留着：页面重建时列表会变空
		viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
		// Opens on the page given by the "page" extra, 0 when absent; ViewPager clamps values
		// outside 0–8.
		viewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
	}

	/**
	 * Switches the pager to a fixed page; the pager then calls onPageSelected, which does the
	 * underline and colour work.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			viewpager.setCurrentItem(index);
		};
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			Animation animation = null;
			// Any move to or from a page beyond the third uses the general slot formula. For
			// example, with 120 px slots, going from page 1 to page 4 slides the underline from
			// 120 to 480.
			if (position > 2 || currIndex > 2) {
				// Slide by whole tab slots between the previous page and the selected one.
				animation = new TranslateAnimation(currIndex * position_one,
						position * position_one, 0, 0);
				// The page being left goes back to black and the selected label takes the tabhost
				// colour.
				tabLabel(currIndex).setTextColor(getResources().getColor(
						R.color.bg_black));
				tabLabel(position).setTextColor(getResources().getColor(
						R.color.tabhost));
			} else switch (position) {
			// Moves among pages 0–2 spell out the same arithmetic: the animation starts at the old
			// slot's x and ends at the new one, e.g. page 2 to page 0 slides from 240 to 0.
			case 0:
				if (currIndex == 1) {
					animation = new TranslateAnimation(position_one, 0, 0, 0);
					chat_tongzhigonggao.setTextColor(getResources().getColor(
							R.color.bg_black));
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(position_two, 0, 0, 0);
					chat_wuliuzixun.setTextColor(getResources().getColor(
							R.color.bg_black));
				} else if (currIndex == 3) {
					animation = new TranslateAnimation(position_san, 0, 0, 0);
					chat_wuliuzixun.setTextColor(getResources().getColor(
							R.color.bg_black));
				} else if (currIndex == 4) {
					animation = new TranslateAnimation(position_si, 0, 0, 0);
					chat_wuliuzixun.setTextColor(getResources().getColor(
							R.color.bg_black));
				} else if (currIndex == 5) {
					animation = new TranslateAnimation(position_wu, 0, 0, 0);
					chat_wuliuzixun.setTextColor(getResources().getColor(
							R.color.bg_black));
				} else if (currIndex == 6) {
					animation = new TranslateAnimation(position_liu, 0, 0, 0);
					chat_wuliuzixun.setTextColor(getResources().getColor(
							R.color.bg_black));
				} else if (currIndex == 7) {
					animation = new TranslateAnimation(position_qi, 0, 0, 0);
					chat_wuliuzixun.setTextColor(getResources().getColor(
							R.color.bg_black));
				} else if (currIndex == 8) {
					animation = new TranslateAnimation(position_ba, 0, 0, 0);
					chat_wuliuzixun.setTextColor(getResources().getColor(
							R.color.bg_black));
				} else if (currIndex == 9) {
					animation = new TranslateAnimation(position_jiu, 0, 0, 0);
					chat_wuliuzixun.setTextColor(getResources().getColor(
							R.color.bg_black));
				}
				chat_wuliuzhengce.setTextColor(getResources().getColor(
						R.color.tabhost));
				break;
			case 1:
				// If no branch matches, animation stays null and only the selected label's colour
				// is set.
				if (currIndex == 0) {
					animation = new TranslateAnimation(0, position_one, 0, 0);
					chat_wuliuzhengce.setTextColor(getResources().getColor(
							R.color.bg_black));
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(position_two,
							position_one, 0, 0);
					chat_wuliuzixun.setTextColor(getResources().getColor(
							R.color.bg_black));
				}
				chat_tongzhigonggao.setTextColor(getResources().getColor(
						R.color.tabhost));
				break;
			case 2:
				if (currIndex == 0) {
					animation = new TranslateAnimation(0, position_two, 0, 0);
					chat_wuliuzhengce.setTextColor(getResources().getColor(
							R.color.bg_black));
				} else if (currIndex == 1) {
					animation = new TranslateAnimation(position_one,
							position_two, 0, 0);
					chat_tongzhigonggao.setTextColor(getResources().getColor(
							R.color.bg_black));
				}
				chat_wuliuzixun.setTextColor(getResources().getColor(
						R.color.tabhost));
				break;

			}

			// Updated before the animation starts so that the next selection slides from this
			// page.
			currIndex = position;
			// 切换页面时生成动画
			if (animation != null) {
				// Fill-after keeps the underline at the end slot; TranslateAnimation does not move
				// the view itself, so without it the image would jump back after the 300 ms run.
				animation.setFillAfter(true);
				animation.setDuration(300);
				ivBottomLine.startAnimation(animation);
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}

	/**
	 * Maps page index 0–8 to its label in fragment order; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private TextView tabLabel(int index) {
		TextView[] labels = { chat_wuliuzhengce, chat_tongzhigonggao,
				chat_wuliuzixun, chat_wuliuxinxihua, chat_wuliuzidonghua,
				chat_wuliuxinjishu, chat_wuliuhuiyi, chat_chenggonganli,
				chat_benwangdongtai };
		return labels[index];
	}

	protected void initView() {

		// The listener checks the id and finishes the activity only for the head_left button.
		btn_back.setOnClickListener(new View.OnClickListener() {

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
