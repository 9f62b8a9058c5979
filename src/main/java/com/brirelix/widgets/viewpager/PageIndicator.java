/*
 * Defines what a view that tracks a ViewPager's page position must offer: it receives page-change
 * callbacks, binds to a pager (optionally at a starting page), and accepts a separate listener.
 */
package com.brirelix.widgets.viewpager;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void notifyDataSetChanged();

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);
}
