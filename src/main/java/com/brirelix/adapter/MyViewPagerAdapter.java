/*
 * Turns a map of numbered grid pages into pager pages ordered by key. The pager adds each grid to
 * its container when the page is shown and removes it when the page is destroyed. The grid view
 * itself serves as the page's key object.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 首页分页图标：按编号顺序每页一个GridView
 */
public class MyViewPagerAdapter extends PagerAdapter {
	private List<GridView> views;

	public MyViewPagerAdapter(Context context, Map<Integer, GridView> map) {
		// Copying through a TreeMap orders pages by ascending key whatever the incoming map's
		// order. For example, keys 3, 1, 2 give pages 1, 2, 3.
		views = new ArrayList<GridView>(new TreeMap<Integer, GridView>(map).values());
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
