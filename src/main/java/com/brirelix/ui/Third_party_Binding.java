/*
 * A two-tab screen: two fragments are placed in a ViewPager through ChatAdatper, the two tab
 * labels jump to their pages, and an underline image half the screen wide slides under the
 * selected tab. InitWidth must run before any page change, because it sets the pixel offsets that
 * the page listener animates between. currIndex holds the previously selected page, so each
 * selection can animate from the old offset to the new one.
 */
package com.brirelix.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.ChatAdatper;

import java.util.ArrayList;

public class Third_party_Binding extends FragmentActivity  {
	
	private ImageView ivBottomLine;
	private TextView weizhuce,yizhuce;
	private ViewPager viewpager;
	private int currIndex = 0;// 当前页卡编号
	private int position_one;// 页卡1 -> 页卡2 偏移量
	private int position_two;// 页卡1 -> 页卡3 偏移量
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_party_binding);
		InitWidth();
		setupView();
		setData();
	}
	
	private void InitWidth() {
		ivBottomLine = (ImageView)findViewById(R.id.iv_bottom_line);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		LinearLayout.LayoutParams imagebtn_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The underline is 5 px tall and half the screen wide; on a 1080 px screen position_one is
		// 540 and position_two is 1080.
		imagebtn_params.height = 5;
		imagebtn_params.width = dm.widthPixels / 2;
		ivBottomLine.setLayoutParams(imagebtn_params);
		position_one = (int) (screenW / 2.0);
		position_two = position_one * 2;
	}
	
	private void setupView() {
		viewpager = (ViewPager)findViewById(R.id.viewpager);
		weizhuce = (TextView)findViewById(R.id.weizhuce);
		yizhuce = (TextView)findViewById(R.id.yizhuce);
		weizhuce.setOnClickListener(new MyOnClickListener(0));
		yizhuce.setOnClickListener(new MyOnClickListener(1));
	}
	
	private void setData() {
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        Fragment fragment1 = new WeizhuceActivity();
        Fragment fragment2 = new YizhuceActivity();
        list.add(fragment1);
        list.add(fragment2);
        ChatAdatper chatAdapter = new ChatAdatper(getSupportFragmentManager(), list);
        viewpager.setAdapter(chatAdapter);
        // The listener is set after the current item, so selecting page 0 here does not run an
        // animation; currIndex already starts at 0.
        viewpager.setCurrentItem(0);
        viewpager.setOnPageChangeListener(new MyOnPageChangeListener()); 
	}

	/**
	 * Each label gets its own instance holding the page index it selects; the page listener below
	 * then moves the underline.
	 */
	public  class MyOnClickListener implements View.OnClickListener{
		private int index = 0;
		public MyOnClickListener(int i) {
			index = i;
		}
		@Override
		public void onClick(View v) {
			viewpager.setCurrentItem(index);
		}
	}  
	public class MyOnPageChangeListener implements OnPageChangeListener{
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * Builds a horizontal translation from the old page's offset to the new one; for example,
		 * going from page 0 to page 1 moves the underline from 0 to 540 px on a 1080 px screen,
		 * over 300 ms.
		 */
		@Override
		public void onPageSelected(int arg0) {
			Animation animation = null;
			switch (arg0) {
			case 0:
				if (currIndex == 1) {
					animation = new TranslateAnimation(position_one,0, 0, 0);
					weizhuce.setTextColor(getResources().getColor(R.color.bg_black));
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(position_two, 0, 0, 0);
					yizhuce.setTextColor(getResources().getColor(R.color.bg_black));
				}
				break;
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(0, position_one, 0, 0);
					yizhuce.setTextColor(getResources().getColor(R.color.bg_black));
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(position_two,position_one, 0, 0);
					weizhuce.setTextColor(getResources().getColor(R.color.bg_black));
				}
				break;
			}
			// Updated before the animation starts, so the next selection animates from this page's
			// offset.
			currIndex = arg0;
			// A view animation does not move the view itself, so fill-after is what keeps the
			// underline at its end position once the animation finishes.
			animation.setFillAfter(true);
			animation.setDuration(300);
			ivBottomLine.startAnimation(animation);
		}
	}
}
