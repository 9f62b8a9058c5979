/*
 * Hosts two registration fragments in a ViewPager under two tab labels, with an underline image
 * that slides between the tabs. InitWidth sizes the underline to half the screen width and
 * computes the slide offsets. setupView binds the pager and labels and makes each label select a
 * page. setData fills the pager, and MyOnPageChangeListener animates the underline from the
 * previous page's offset to the new one. onCreate calls setupView before setData because setData
 * needs the bound pager.
 */
package com.brirelix.ui;

import android.content.Intent;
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

public class ZhuCeActivity extends FragmentActivity {
	private Button btn_back;
	private ViewPager viewpager; // 页卡内容
	private ImageView ivBottomLine;
	private int currIndex = 0; // 当前页卡编号
	private int position_one;
	private int position_two;
	private TextView chat_qiyezhuce,chat_gerenzhuce;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuce);
		InitWidth();
		setupView();
		setData();
		initView();
	}

	private void InitWidth() {
		ivBottomLine = (ImageView) findViewById(R.id.iv_bottom_line);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenW = dm.widthPixels;// 获取分辨率宽度
		LinearLayout.LayoutParams imagebtn_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		imagebtn_params.height = 5;
		// On a 1080 px wide screen the underline is 540 px wide and 5 px high, position_one is 540
		// and position_two is 1080.
		imagebtn_params.width = dm.widthPixels / 2;

		ivBottomLine.setLayoutParams(imagebtn_params);
		position_one = (int) (screenW / 2.0);
		position_two = position_one * 2;
	}

	private void setupView() {
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		chat_qiyezhuce = (TextView) findViewById(R.id.qiyezhuce_TV);
		chat_gerenzhuce = (TextView) findViewById(R.id.gerenzhuce_TV);
		// The qiyezhuce label selects page 1 and the gerenzhuce label selects page 0, matching the
		// order of the fragment list in setData.
		chat_qiyezhuce.setOnClickListener(new MyOnClickListener(1));
		chat_gerenzhuce.setOnClickListener(new MyOnClickListener(0));
		btn_back = (Button) findViewById(R.id.head_left);

	}

	private void setData() {
		ArrayList<Fragment> list = new ArrayList<Fragment>();
		Fragment fragment2 = new RegisterActivity();
		Fragment fragment1 = new RegistersActivity();
		// Insertion order sets the page indices: RegistersActivity is page 0 and RegisterActivity
		// is page 1.
		list.add(fragment1);
		list.add(fragment2);
		ChatAdatper adapter = new ChatAdatper(getSupportFragmentManager(), list);

		viewpager.setAdapter(adapter);
		viewpager.setCurrentItem(0);
		viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					// Back closes this screen and starts HomeActivity explicitly instead of just
					// returning to the previous activity.
					Intent intent = new Intent();
					intent.setClass(ZhuCeActivity.this , HomeActivity.class);
					startActivity(intent);
					break;

				default:
					break;
				}
			}
		});
	}

	public class MyOnClickListener implements View.OnClickListener {
		/**
		 * The pager page that this listener selects when its label is tapped.
		 */
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {

			viewpager.setCurrentItem(index);
		}

	};

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageSelected(int arg0) {
			Animation animation = null;
			// The translation runs from the previous page's offset to the new page's offset:
			// moving from page 0 to page 1 slides from 0 to position_one, for example 0 to 540 px.
			switch (arg0) {
			case 0:
				if (currIndex == 1) {
					animation = new TranslateAnimation(position_one, 0, 0, 0);
					chat_gerenzhuce.setTextColor(getResources().getColor(R.color.bg_black));
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(position_two, 0, 0, 0);
					chat_qiyezhuce.setTextColor(getResources().getColor(R.color.bg_black));
				}
				break;
			
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(0, position_one, 0, 0);
					chat_qiyezhuce.setTextColor(getResources().getColor(R.color.bg_black));
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(position_two, position_one, 0, 0);
					chat_gerenzhuce.setTextColor(getResources().getColor(R.color.bg_black));
				}
				break;

			}
			// currIndex is updated only after the animation is chosen, because the start offset
			// comes from the page being left.
			currIndex = arg0;
			// A TranslateAnimation does not move the view's layout, so setFillAfter keeps the
			// underline at its end offset once the 300 ms slide finishes.
			animation.setFillAfter(true);
			animation.setDuration(300);
			ivBottomLine.startAnimation(animation);
		}

	}

}
