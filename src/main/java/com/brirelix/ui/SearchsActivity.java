package com.brirelix.ui;

import com.brirelix.ui.base.BaseActivity;

/**
 * Both required hooks are empty, so this screen binds no views.
 */
public class SearchsActivity extends BaseActivity
{
	@Override
	protected void findViewById()
	{
		
	}

	@Override
	protected void initView()
	{
		
	}
}
