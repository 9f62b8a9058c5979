/*
 * ListView with one header row for pull-to-refresh and one footer row for load-more, which call
 * IXListViewListener from onTouchEvent, footer taps and stopping at the list end. Callers enable
 * each feature, then end a request with stopRefresh or stopLoadMore; until then, mRefreshing or
 * mLoading blocks a second request of the same kind.
 */
package com.brirelix.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 带一个头部（下拉刷新）和底部“加载更多”的列表；头部占第0行
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	private IXListViewListener mListener;
	private TextView mHeaderText;
	private FooterView mFooterView;
	/**
	 * mReady is set once a pull passes the threshold, and it turns into a refresh on the next
	 * event that is neither a down nor a move.
	 */
	private boolean mPullRefresh, mPullLoad, mRefreshing, mLoading, mReady;
	private float mStartY = -1;
	private String mTime;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// 头部和底部各包一层，隐藏时只隐藏内容
		LinearLayout header = new LinearLayout(context);
		mHeaderText = new TextView(context);
		mHeaderText.setGravity(Gravity.CENTER);
		mHeaderText.setTextColor(Color.DKGRAY);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		mHeaderText.setPadding(0, pad, 0, pad);
		mHeaderText.setVisibility(View.GONE);
		header.addView(mHeaderText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The header is not selectable and counts in getHeaderViewsCount, so data rows start at
		// position 1.
		addHeaderView(header, null, false);

		LinearLayout footer = new LinearLayout(context);
		mFooterView = new FooterView(context);
		mFooterView.setVisibility(View.GONE);
		mFooterView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footer.addView(mFooterView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The footer wrapper stays in the list even when hidden, so it is always the last
		// position.
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoad = enable;
		// Clearing mLoading and resetting the footer text drops any unfinished load whenever the
		// feature is toggled.
		mLoading = false;
		mFooterView.setStatus(1);
		mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/** 隐藏底部（数据不足一页时） */
	public void ycFeet2() {
		// Turns load-more off, which also hides the footer and clears any pending load.
		setPullLoadEnable(false);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListener = l;
	}

	public void stopRefresh() {
		mRefreshing = false;
		mHeaderText.setVisibility(View.GONE);
	}

	public void stopLoadMore() {
		mLoading = false;
		mFooterView.setStatus(1);
	}

	public void setRefreshTime(String time) {
		mTime = time;
	}

	private void startLoadMore() {
		// Returns early while load-more is off or a load is still running, so a footer tap and a
		// scroll stop cannot call onLoadMore twice.
		if (!mPullLoad || mLoading) {
			return;
		}
		mLoading = true;
		mFooterView.setStatus(2);
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	private void showHeader(String text) {
		// Adds a second line with the time given to setRefreshTime, if one was given.
		mHeaderText.setText(mTime == null ? text : text + "\n最后更新：" + mTime);
		mHeaderText.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While a refresh runs, pulls are not tracked at all until stopRefresh clears the flag.
		if (mPullRefresh && !mRefreshing) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mStartY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// A move with no recorded down, for example after a refresh ended mid-gesture,
				// uses its own Y as the start.
				if (mStartY < 0) {
					mStartY = ev.getY();
				}
				// 在顶部下拉超过一段距离：松开即刷新
				if (getFirstVisiblePosition() == 0 && ev.getY() - mStartY > 80) {
					// The threshold is 80 raw pixels below the start point while the header row is
					// the first one visible; once set, mReady stays set even if the finger moves
					// back up.
					mReady = true;
					showHeader("松开刷新");
				}
				break;
			default:
				// Any other action, such as up or cancel, ends the gesture, and a ready pull
				// starts the refresh here.
				mStartY = -1;
				if (mReady) {
					mReady = false;
					mRefreshing = true;
					showHeader("正在刷新...");
					if (mListener != null) {
						mListener.onRefresh();
					}
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滑到底部停下时加载更多
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			// getCount includes the header and footer, so this fires when the footer row itself is
			// visible as scrolling stops.
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
