/*
 * Shows the details of one Statements item received as the serializable "statement" extra. The
 * title is converted from HTML to text, the release time is cut to ten characters, the source name
 * is shown, and the body HTML is loaded into a WebView with JavaScript disabled. The header text
 * comes from the static IndexActivity.titlt. The back button only finishes the activity.
 */
package com.brirelix.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.StatementListAdapter;
import com.brirelix.entity.Statements;
import com.brirelix.task.Task_GetStatements;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.utils.StringUtils;
import com.brirelix.widgets.XListView;

import java.util.List;

public class ZxzcActivity extends BaseActivity {
	private TextView title,time,laiyuan,title2;		
	private XListView statementListView;
	private List<Statements> statement_Data;
	private StatementListAdapter mAdapter;
	private Statements statements;
	private WebView webView;
	private Task_GetStatements task_getStatement;
	private Button  btn_back;
	private final int MSG_Data_LOADLING = 1;
	private final int MSG_Data_READY = 2;
	private final int MSG_Category_READY = 4;
	private final int MSG_Area_READY = 3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhengce_xiangqing_details);
		title2 = (TextView) findViewById(R.id.title2);
		webView = (WebView)findViewById(R.id.webView1);
		WebSettings webSettings = webView.getSettings();
		// JavaScript is turned off before any content is loaded, so scripts in the body HTML do
		// not run.
		webSettings.setJavaScriptEnabled(false);
		findViewById();
		initView();
		title2.setText(IndexActivity.titlt);
	}
	
	@Override
	public void finish() {
		super.finish();
	}
	@Override
	protected void findViewById() {
		title = (TextView)findViewById(R.id.ZhengceSourceDetails_title);
		time = (TextView)findViewById(R.id.ZhengceSourceDetails_time);
		laiyuan=(TextView)findViewById(R.id.laiyuan);
		btn_back  =(Button)findViewById(R.id.head_left);
	}

	@Override
	protected void initView() {
		// Details render only when the key is present; if the key is present but holds null, a
		// toast is shown and the screen closes before the back button is wired.
		if (getIntent().getExtras().containsKey("statement")) {
			statements = (Statements) getIntent().getSerializableExtra("statement");
			if (statements == null) {
				CommonTools.showShortToast(this, "亲，加载失败了");
				finish();
				return;
			}
			displayShopInfo();
		 }
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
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
	
	private void displayShopInfo() {
		title.setText(StringUtils.Html2Text(statements.getNameCHN()));	
		// This keeps the first ten characters of the release time; a shorter string makes
		// substring throw StringIndexOutOfBoundsException.
		time.setText(statements.getReleaseTime().substring(0, 10));
		laiyuan.setText(statements.getSourceName());
		String content = statements.getContent();
		// The body string is rendered as UTF-8 HTML with an empty base URL and empty history URL.
		webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
