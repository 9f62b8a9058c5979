/*
 * Serves fragments from a caller-supplied list to a view pager. The page count is the list size,
 * and each position returns the fragment at that index.
 */
package com.brirelix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 页面切换的Fragment适配器
 */
public class ChatAdatper extends FragmentPagerAdapter {
	private List<Fragment> list;

	public ChatAdatper(FragmentManager fm, List<Fragment> list) {
		super(fm);
		this.list = list;
	}

	@Override
	public Fragment getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		return list.size();
	}
}
