/*
 * Shows one logistics report's details from intent extras, with the title and time as text and the
 * HTML body in a WebView; a header button closes the screen.
 */
package com.brirelix.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.brirelix.R;

public class WLBGXQActivity extends Activity {
	private TextView tit;
		private TextView time;
		private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wlbgxq);
		tit=(TextView)findViewById(R.id.textView1) ;
		time=(TextView)findViewById(R.id.textView2) ;
		webView = (WebView) findViewById(R.id.webView1);
		
		tit.setText(getIntent().getStringExtra("tit"));
		time.setText(getIntent().getStringExtra("time"));
		WebSettings webSettings = webView.getSettings();
		// JavaScript is turned off, and the nr extra is loaded as UTF-8 HTML instead of being
		// fetched from a URL.
		webSettings.setJavaScriptEnabled(false);
		webView.loadDataWithBaseURL("",getIntent().getStringExtra("nr"), "text/html", "UTF-8", "");
		findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
	}
}
