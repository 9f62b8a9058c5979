/*
 * A contact screen where each of three rows opens the phone dialer with its own fixed number, plus
 * a back button that closes the screen.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brirelix.R;
import com.brirelix.ui.base.BaseActivity;

public class FindActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout bk,bkk,bkkk;
	private Button btn_back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find);
		findViewById();
		initView();
	}
	/**
	 * Shared handler for the three rows. ACTION_DIAL only fills in the dialer, so the user still
	 * places the call.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		Uri uri;
		switch (v.getId()) {
		case R.id.head_left:
			finish();
			break;
		case R.id.bk:
			uri = Uri.parse("tel:01000000001");
		    intent = new Intent(Intent.ACTION_DIAL, uri);
		    startActivity(intent);
			break;
		case R.id.bkk:
			uri = Uri.parse("tel:01000000002");
		    intent = new Intent(Intent.ACTION_DIAL, uri);
		    startActivity(intent);
			break;
		case R.id.bkkk:
			uri = Uri.parse("tel:01000000003");
		    intent = new Intent(Intent.ACTION_DIAL, uri);
		    startActivity(intent);
			break;
		default:
			break;
		}
	}
	/**
	 * The rows use the activity itself as their listener, while initView gives the back button its
	 * own listener.
	 */
	@Override
	protected void findViewById() {
		bk = (LinearLayout) findViewById(R.id.bk);
		bk.setOnClickListener(this);
		bkk =(LinearLayout) findViewById(R.id.bkk);
		bkk.setOnClickListener(this);
		bkkk = (LinearLayout) findViewById(R.id.bkkk);
		bkkk.setOnClickListener(this);
		btn_back = (Button) this.findViewById(R.id.head_left);	
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.head_left:
					FindActivity.this.finish();
					break;
					
				default:
					break;
				}
				
			}
		});
	}
	
	
}
