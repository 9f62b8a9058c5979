/*
 * ScrollView that, while at the top and dragged downward, scales the image given to setImageView
 * by up to 1.5 and resets it when the finger lifts or the gesture is cancelled. Every event is
 * still passed on to ScrollView, so normal scrolling keeps working.
 */
package com.brirelix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * 顶部下拉时放大背景图片，松手复原
 */
public class CustomScrollView extends ScrollView {
	private ImageView mImageView;
	/**
	 * Y of the first move seen at the top in the current gesture; -1 means not set yet.
	 */
	private float mStartY = -1;

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setImageView(ImageView imageView) {
		mImageView = imageView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mImageView != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (getScrollY() == 0) {
					if (mStartY < 0) {
						mStartY = ev.getY();
					}
					// The drag is clamped to 0..500 px and divided by 1000: a 200 px drag gives
					// 1.2, 800 px gives 1.5, and dragging above the start point gives 1.
					float scale = 1 + Math.min(Math.max(ev.getY() - mStartY, 0), 500) / 1000f;
					mImageView.setScaleX(scale);
					mImageView.setScaleY(scale);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mStartY = -1;
				mImageView.setScaleX(1);
				mImageView.setScaleY(1);
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
