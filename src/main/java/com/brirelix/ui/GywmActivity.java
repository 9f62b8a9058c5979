/*
 * Displays a page whose dial button opens the phone dialer with a fixed number filled in and whose
 * back button closes the page; both listeners are anonymous, so the activity's own onClick does
 * nothing.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brirelix.R;
import com.brirelix.ui.base.BaseActivity;

/**
 * 带拨号按钮的页面
 */

public class GywmActivity extends BaseActivity implements View.OnClickListener
{

	
	private Button btn_back;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gywm);
		
		findViewById(R.id.bohao).setOnClickListener(new View.OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{	
				switch(v.getId()){
				case R.id.bohao:
					Uri uri = Uri.parse("tel:4000000000");
			        // ACTION_DIAL only fills in the dialer and leaves placing the call to the
			        // user.
			        Intent it = new Intent(Intent.ACTION_DIAL, uri);    //直接进入拨号界面
			        startActivity(it);
					break;
			}
			}
		});		
		
		findViewById();
		initView();
	}

	
	@Override
	public void onClick(View v)
	{
		
		
	}

	
	@Override
	protected void findViewById()
	{
		btn_back = (Button)findViewById(R.id.head_left);
	}


	
	@Override
	protected void initView()
	{
		// Closes the page when the head_left button is pressed.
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
