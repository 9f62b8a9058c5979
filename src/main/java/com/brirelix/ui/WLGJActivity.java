/*
 * A menu screen with two entries that open other screens; the back button finishes it. The click
 * listeners are attached in findViewById, which is why initView is empty.
 */
package com.brirelix.ui;

import android.os.Bundle;
import android.view.View;

import com.brirelix.R;
import com.brirelix.ui.base.BaseActivity;

/**
 * 物流工具：货主管理 / 车辆管理（LogisticsManagementsActivity）和物流企业查询（SearchLogisticsCompanysActivity）
 */
public class WLGJActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wlgj);
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		findViewById(R.id.head_left).setOnClickListener(this);
		findViewById(R.id.wlgj_guanli).setOnClickListener(this);
		findViewById(R.id.wlgj_qiye).setOnClickListener(this);
	}

	@Override
	protected void initView() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wlgj_guanli:
			openActivity(LogisticsManagementsActivity.class);
			break;
		case R.id.wlgj_qiye:
			openActivity(SearchLogisticsCompanysActivity.class);
			break;
		// The head_left back button reaches this branch, as would any other view registered here.
		default:
			finish();
			break;
		}
	}
}
