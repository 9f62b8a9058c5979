/*
 * Shows a recommended article from Intent extras: the title, the time trimmed to its first ten
 * characters, a source label and an HTML body rendered in a WebView. Back finishes the screen.
 */
package com.brirelix.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.ui.base.BaseActivity;

/**
 * 推荐资讯详情：标题、时间、来源和正文（extras title、time、com、Content，见 IndexActivity、ReDianGengDuo）
 */
public class TuiJianXQActivity extends BaseActivity {
	private TextView title, time, laiyuan;
	private WebView webView;
	private Button btn_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuijian_xq);
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		title = (TextView) findViewById(R.id.ZhengceSourceDetails_title);
		time = (TextView) findViewById(R.id.ZhengceSourceDetails_time);
		laiyuan = (TextView) findViewById(R.id.laiyuan);
		webView = (WebView) findViewById(R.id.webView1);
		btn_back = (Button) findViewById(R.id.head_left);
	}

	@Override
	protected void initView() {
		title.setText(getIntent().getStringExtra("title"));
		String t = getIntent().getStringExtra("time");
		// 只显示日期部分
		time.setText(t != null && t.length() > 10 ? t.substring(0, 10) : t);
		laiyuan.setText("来源：" + getIntent().getStringExtra("com"));
		// 正文是HTML，不执行脚本
		webView.getSettings().setJavaScriptEnabled(false);
		// The body is loaded as an HTML string, not as a URL, with an empty base URL and UTF-8
		// encoding.
		webView.loadDataWithBaseURL("", getIntent().getStringExtra("Content"), "text/html", "UTF-8", "");
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
