/*
 * Shows two fragments in a ViewPager under two tab labels, with an indicator line that slides
 * beneath the selected tab. onCreate first sizes the indicator from the screen width, then binds
 * the views and tab clicks, installs the pager adapter and wires the back button. That order
 * matters because setData and initView use views bound in setupView. Tapping a label moves the
 * pager, and the page-change listener animates the line and recolors the labels, keeping the page
 * being left in currIndex.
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

/**
 * 用 ViewPager 分页显示两个 Fragment
 *
 */
public class GvzsActivity extends FragmentActivity
{

	private int currIndex = 0;// 当前页卡编号
	private ViewPager viewpager;
	private TextView chat_shengjiwuliuyuanqu;
	private TextView chat_qiyezijian;
	private int offset;// 动画图片偏移量
	private int position_one;// 页卡1 -> 页卡2 偏移量
	private int position_two;// 页卡1 -> 页卡3 偏移量
	private ImageView ivBottomLine;
	private int bottomLineWidth;

	private Button btn_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gvzs);
		InitWidth();
		setupView();
		setData();
		initView();
	}

	/****** 初始化动画 *******/
	private void InitWidth()
	{
		ivBottomLine = (ImageView) findViewById(R.id.iv_bottom_line);
		// Read before the layout params are replaced below, so this is the width from the layout
		// file.
		bottomLineWidth = ivBottomLine.getLayoutParams().width;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;

		// The line is resized to 5 px high and half the screen wide, the width of one tab.
		LinearLayout.LayoutParams imagebtn_params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		imagebtn_params.height = 5;
		imagebtn_params.width = dm.widthPixels / 2;
		ivBottomLine.setLayoutParams(imagebtn_params);

		offset = (int) ((screenW / 2.0 - bottomLineWidth) / 2);
		// Example: on a 1080 px wide screen position_one is 540 and position_two is 1080; these
		// are the x shifts used by the slide animations.
		position_one = (int) (screenW / 2.0);
		position_two = position_one * 2;
	}

	private void setupView()
	{
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		chat_shengjiwuliuyuanqu = (TextView) findViewById(R.id.shengjiwuliuyuanqu_TV);
		chat_qiyezijian = (TextView) findViewById(R.id.qiyezijian_TV);
		chat_shengjiwuliuyuanqu.setOnClickListener(new MyOnClickListener(0));
		chat_qiyezijian.setOnClickListener(new MyOnClickListener(1));
		
		btn_back = (Button)findViewById(R.id.head_left);
	}

	// viewpager存储页面片段
	private void setData()
	{
		// The order of the list fixes the page indices, 0 for SjwlyqListActivity and 1 for
		// QyzjListActivity, and these match the indices given to the click listeners in setupView.
		ArrayList<Fragment> list = new ArrayList<Fragment>();
		
		SjwlyqListActivity fragment1 = new SjwlyqListActivity();
		QyzjListActivity fragment2 = new QyzjListActivity();
		list.add(fragment1);
		list.add(fragment2);
		ChatAdatper adapter = new ChatAdatper(getSupportFragmentManager(), list);
		viewpager.setAdapter(adapter);
		viewpager.setCurrentItem(0);
		viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * Each instance remembers one page index; a click selects that page, and the pager then
	 * reports the change to MyOnPageChangeListener.
	 */
	public class MyOnClickListener implements View.OnClickListener
	{
		private int index = 0;

		public MyOnClickListener(int position)
		{
			index = position;
		}

		// 移动
		public void onClick(View v)
		{
			viewpager.setCurrentItem(index);
		}
	};

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
	{

		public void onPageScrollStateChanged(int arg0)
		{

		}

		public void onPageScrolled(int arg0, float arg1, int arg2)
		{

		}

		public void onPageSelected(int arg0)
		{
			// The slide runs from the old tab's x to the new tab's x; for example, moving from
			// page 0 to page 1 translates the line from 0 to position_one.
			Animation animation = null;
			switch (arg0)
			{
				case 0:
					if (currIndex == 1)
					{
						animation = new TranslateAnimation(position_one, 0, 0, 0);
						chat_shengjiwuliuyuanqu.setTextColor(getResources().getColor(R.color.bg_black));
					}
					else if (currIndex == 2)
					{
						animation = new TranslateAnimation(position_two, 0, 0, 0);
						chat_qiyezijian.setTextColor(getResources().getColor(R.color.bg_black));
					}
					break;
				case 1:
					if (currIndex == 0)
					{
						animation = new TranslateAnimation(0, position_one, 0, 0);
						chat_qiyezijian.setTextColor(getResources().getColor(R.color.bg_black));
					}
					else if (currIndex == 2)
					{
						animation = new TranslateAnimation(position_two, position_one, 0, 0);
						chat_shengjiwuliuyuanqu.setTextColor(getResources().getColor(R.color.bg_black));
					}

					break;
				
			}
			// currIndex is updated only after the branches above, because they read it as the page
			// being left.
			currIndex = arg0;
			// setFillAfter keeps the line at its end position once the 300 ms slide finishes,
			// instead of letting it jump back.
			animation.setFillAfter(true);
			animation.setDuration(300);
			ivBottomLine.startAnimation(animation);
		}
	}
	
	protected void initView()
	{
		// Only the head_left button finishes the activity.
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
