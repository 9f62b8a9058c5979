/*
 * Hosts two fragment pages, HzglListActivity and ClglListActivity, in a ViewPager, with two tab
 * labels above and an underline image that slides under the selected tab. onCreate runs four steps
 * in order. InitWidth sizes the underline and computes tab positions, setupView binds the pager
 * and labels, setData installs the adapter and page listener, and initView wires the back button.
 * Tapping a label or swiping changes the page, and the page listener animates the underline from
 * the index kept in currIndex to the new one.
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

public class LogisticsManagementsActivity extends FragmentActivity  {
	private TextView chat_huozhuguanli,chat_cheliangguanli;
	private ViewPager viewpager;
	private Button btn_back;
	private ImageView ivBottomLine;
	/**
	 * Index of the page selected last. onPageSelected reads it as the animation start and then
	 * overwrites it. It starts at 0 to match the initial page.
	 */
	private int currIndex = 0;
	private int bottomLineWidth;
	private int offset;
	private int position_one;
	private int position_two;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logisticsmanagements);
		InitWidth();
        setupView();
        setData();
        initView();
	}


		private void InitWidth() {
			ivBottomLine = (ImageView) findViewById(R.id.iv_bottom_line);					//获取线条
			// The width is read from the layout params before they are replaced, so offset uses
			// the layout's width rather than the half-screen width set below.
			bottomLineWidth = ivBottomLine.getLayoutParams().width;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenW = dm.widthPixels;
			//设置线条长度
			LinearLayout.LayoutParams imagebtn_params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			imagebtn_params.height = 5;
			// The underline becomes 5 px tall and one tab wide, which is half the screen.
			imagebtn_params.width = dm.widthPixels/2;
			ivBottomLine.setLayoutParams(imagebtn_params);

			// On a 1080 px screen with a 100 px layout width, offset is (540 - 100) / 2 = 220.
			offset = (int) ((screenW / 2.0 - bottomLineWidth) / 2);		//偏移量
			// These are the underline's x start for each tab. On a 1080 px screen, position_one is
			// 540 and position_two is 1080.
			position_one = (int) (screenW / 2.0);
			position_two = position_one * 2;
		}


		private void setupView() {
		    viewpager = (ViewPager) findViewById(R.id.viewpager);
	        chat_huozhuguanli = (TextView) findViewById(R.id.huozhuguanli_TV);
	        chat_cheliangguanli = (TextView) findViewById(R.id.cheliangguanli_TV);
	        // Each label carries its page index. Clicking it moves the pager, which fires
	        // onPageSelected just as a swipe does.
	        chat_huozhuguanli.setOnClickListener(new MyOnClickListener(0));
	        chat_cheliangguanli.setOnClickListener(new MyOnClickListener(1));
	        btn_back = (Button)findViewById(R.id.head_left);
		}


	private void setData() {
					// List order sets the page indices: the first fragment is page 0 and the
					// second is page 1. MyOnClickListener indices and the onPageSelected cases
					// rely on this order.
					ArrayList<Fragment> list = new ArrayList<Fragment>();
					Fragment fragmentHzgl = new HzglListActivity();
					Fragment fragmentClgl = new ClglListActivity();

					list.add(fragmentHzgl);
					list.add(fragmentClgl);
					ChatAdatper adapter = new ChatAdatper(getSupportFragmentManager(), list);
					viewpager.setAdapter(adapter);
					viewpager.setCurrentItem(0);
					// The listener is attached after setCurrentItem(0), so the initial selection
					// plays no animation.
					viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
				}

	protected void initView() {
			btn_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int key = v.getId();
					switch (key) {
					case R.id.head_left:
						finish();
						break;
					}
				}
			});
	}
		public class MyOnClickListener implements View.OnClickListener{
			private int index = 0;
			public MyOnClickListener(int i){index = i;}
			@Override
			public void onClick(View v) {
				viewpager.setCurrentItem(index);
			}
		}

		public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
			@Override
			public void onPageScrollStateChanged(int arg0) {}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageSelected(int arg0) {
				/*动画效果*/
				Animation animation = null;
				// The TranslateAnimation moves the underline along x from the old tab's start to
				// the new one's. Going from page 0 to page 1 on a 1080 px screen slides it from 0
				// to 540.
				switch (arg0) {
				case 0:
					if (currIndex == 1) {
						animation = new TranslateAnimation(position_one, 0, 0, 0);
						chat_huozhuguanli.setTextColor(LogisticsManagementsActivity.this.getResources().getColor(R.color.bg_black));
					} else if (currIndex == 2) {
						animation = new TranslateAnimation(position_two, 0, 0, 0);
						chat_cheliangguanli.setTextColor(LogisticsManagementsActivity.this.getResources().getColor(R.color.bg_black));
					}
					break;
				case 1:
					if (currIndex == 0) {
						animation = new TranslateAnimation(0,position_one, 0, 0);
						chat_cheliangguanli.setTextColor(LogisticsManagementsActivity.this.getResources().getColor(R.color.bg_black));
					} else if (currIndex == 2) {
						animation = new TranslateAnimation(position_two,position_one, 0, 0);
						chat_huozhuguanli.setTextColor(LogisticsManagementsActivity.this.getResources().getColor(R.color.bg_black));
					}
					break;
					
			}
				currIndex = arg0;

				 /**
                 * setFillAfter：设置控件移动后是否停留在结束位置
                 * setDuration：设置控件移动的时间
                 */
                animation.setFillAfter(true);
                animation.setDuration(300);
                ivBottomLine.startAnimation(animation);
			}
		}



	}
