/*
 * Searches with a text key, and once the search task reports back, it closes itself and opens
 * ZiXunSearchActivity with that key. Unlike a query with a type parameter, the search button sends
 * only the key to the list endpoint through Task_SearchMatchs, passing mHandler along. mHandler's
 * handleMessage makes the switch to the results screen. A back button finishes the screen, and a
 * call button opens the dialer.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.task.Task_SearchMatchs;
import com.brirelix.ui.base.BaseActivity;

public class SearchZiXunActivity extends BaseActivity implements OnClickListener {

	private EditText Matchs_key;
	private TextView title;
	private Button btn_back, SearchMatchs, Search_Call_But;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_wlxxh_source);

		// findViewById has to run before initView, because initView sets listeners on the fields
		// that findViewById assigns.
		findViewById();
		initView();

		title.setText(IndexActivity.titlt);
	}

	@Override
	protected void findViewById() {

		btn_back = (Button) findViewById(R.id.head_left);
		Matchs_key = (EditText) findViewById(R.id.Key);
		SearchMatchs = (Button) findViewById(R.id.SearchMatch_Confirm);
		Search_Call_But = (Button) findViewById(R.id.Search_Call_But);
		Search_Call_But.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final int key = arg0.getId();
				switch (key) {
				// 返回键
				case R.id.head_left:
					finish();
				default:
					break;
				}
			}
		});

		// handler一个接口，用于每反回一个答案，可以进行相关处理;
		SearchMatchs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The key is trimmed, URL-encoded and appended after "?&".
				String areaIdStr2 = Matchs_key.getText().toString().trim();
				Task_SearchMatchs llt = new Task_SearchMatchs(SearchZiXunActivity.this, mHandler, "http://www.freight-portal.example"
						+ "/MobileAPI/SearchInformationList?&keys=" + Uri.encode(areaIdStr2));
				llt.execute();
			}
		});

	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The key is read again here, untrimmed, when the message arrives; msg itself is not
			// inspected, so any message sent to this handler opens the results screen.
			String areaIdStr2 = Matchs_key.getText().toString();
			finish();
			Intent i = new Intent(SearchZiXunActivity.this, ZiXunSearchActivity.class);
			i.putExtra("address2", areaIdStr2);
			SearchZiXunActivity.this.startActivity(i);

			onDestroy();
		}
	};

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.Search_Call_But:
			// ACTION_DIAL only fills the number into the dialer, so the user places the call and
			// no call permission is needed.
			Uri uri = Uri.parse("tel:4001234567");
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
			break;
		default:
			break;
		}
	}
}
