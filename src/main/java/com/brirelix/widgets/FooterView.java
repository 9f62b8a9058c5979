/*
 * One centred text row used as a list footer; status 2 shows the loading text, any other value
 * shows the load-more text, and getStatus returns whatever was last set.
 */
package com.brirelix.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirelix.R;

/**
 * 列表底部“加载更多”：状态1 空闲，状态2 正在加载
 */
public class FooterView extends LinearLayout {
	private TextView mText;
	private int status;

	public FooterView(Context context) {
		this(context, null);
	}

	public FooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The fixed id lets other code find the footer through R.id.foot_view_layout.
		setId(R.id.foot_view_layout);
		setGravity(Gravity.CENTER);
		// Converts 12 dp of vertical padding to pixels.
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		mText = new TextView(context);
		mText.setPadding(0, pad, 0, pad);
		mText.setTextColor(Color.DKGRAY);
		addView(mText);
		setStatus(1);
	}

	public void setStatus(int status) {
		this.status = status;
		mText.setText(status == 2 ? "正在加载..." : "加载更多");
	}

	public int getStatus() {
		return status;
	}
}
