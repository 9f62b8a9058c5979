/*
 * A contact screen whose views start chats or open the phone dialer. onCreate lays out the screen,
 * then findViewById stores four buttons and a LinearLayout in fields, and initView attaches a
 * click listener to each. The four buttons open a custom-scheme chat URI through an ACTION_VIEW
 * intent. The bohao view and the kfdh layout each open the dialer with a preset tel: number.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brirelix.R;
import com.brirelix.ui.base.BaseActivity;

public class LxwmActivity extends BaseActivity implements OnClickListener{

	private Button qq1,qq2,qq3,qq4;
	private LinearLayout kfdh;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lxwm2);
		// The order matters: initView dereferences qq1 to qq4 and kfdh, which stay null until
		// findViewById has run.
		findViewById();
		initView();
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void findViewById() {
		qq1 = (Button) findViewById(R.id.button1);
		qq2 = (Button) findViewById(R.id.button2);
		qq3 = (Button) findViewById(R.id.button3);
		qq4 = (Button) findViewById(R.id.button4);
		kfdh = (LinearLayout) findViewById(R.id.kefudianhua);
	}

	@Override
	protected void initView() {
		qq1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url11 = "mqqwpa://im/chat?chat_type=wpa&uin=10000001&version=1";
				// ACTION_VIEW hands the URI to whichever installed app handles its scheme; if no
				// app does, startActivity throws ActivityNotFoundException.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url11)));				
			}
		});
		qq2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url11 = "mqqwpa://im/chat?chat_type=wpa&uin=10000002&version=1";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url11)));				
			}
		});
		qq3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url11 = "mqqwpa://im/chat?chat_type=wpa&uin=10000003&version=1";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url11)));				
			}
		});
		qq4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url11 = "mqqwpa://im/chat?chat_type=wpa&uin=10000004&version=1";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url11)));				
			}
		});
		
		//按钮事件
		findViewById(R.id.bohao).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// ACTION_DIAL only fills the number into the dialer and the user still places the
				// call, so no call permission is needed.
				intent.setAction(Intent.ACTION_DIAL);
						
				intent.setData(Uri.parse("tel:4000000000"));	
				startActivity(intent);	
			}
		});
		
		// Here the whole LinearLayout takes the click, not a Button.
		kfdh.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_DIAL);
						
				intent.setData(Uri.parse("tel:13800000000"));	
				startActivity(intent);
				
			}
		});
		

	}

}
