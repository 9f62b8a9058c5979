/*
 * Shows the web page named by the "weburl" extra in a WebView with JavaScript enabled. Navigation
 * stays inside the view, and the title comes from IndexActivity.titlt when that field is set.
 */
package com.brirelix.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.ui.base.BaseActivity;

/**
 * 网页（物流地图、物流统计）：显示 extra "weburl" 的页面，标题取 IndexActivity.titlt
 */
public class WLDTActivity extends BaseActivity {
	private Button btn_back;
	private TextView title;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wldt);
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		title = (TextView) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.webView1);
	}

	@Override
	protected void initView() {
		// When titlt is null, the title from the layout stays.
		if (IndexActivity.titlt != null) {
			title.setText(IndexActivity.titlt);
		}
		// Scripts are enabled here, unlike the article view in TuiJianXQActivity.
		webView.getSettings().setJavaScriptEnabled(true);
		// 页面内的链接仍在本页打开
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("weburl"));
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
