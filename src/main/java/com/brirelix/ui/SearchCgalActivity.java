/*
 * Lets the user search by keyword alone and passes it on to CgalListActivity. The search button
 * hands a type=9 URL holding the encoded keyword to Task_SearchMatchs together with mHandler. A
 * message on that handler closes this screen and opens the list screen with the keyword. No area
 * is chosen here, so unlike the other search screens no area id is sent or passed on.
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

public class SearchCgalActivity extends BaseActivity implements OnClickListener {

	private Button btn_back;

	private Button SearchMatchs;
	private EditText Matchs_key;
	private Button Search_Call_But;//拨打客服电话按钮
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_wlxxh_source);
		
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
		// The call button is the only one routed to this activity's own onClick.
		Search_Call_But.setOnClickListener(this);
		title = (TextView)findViewById(R.id.title);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				int id = view.getId();
				
				switch (id) {
				case R.id.head_left:
					finish();
					break;

				default:
					break;
				}
			}
		});
		SearchMatchs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Trimmed, then percent-encoded by Uri.encode so characters such as spaces or '&'
				// can't split the query.
				String strKey = Matchs_key.getText().toString().trim();
				new Task_SearchMatchs(SearchCgalActivity.this, mHandler,
						"http://www.freight-portal.example/MobileAPI/SearchInformationList?type=9" + "&keys="
								+ Uri.encode(strKey)).execute();
			}
		});

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.Search_Call_But:
			
			// ACTION_DIAL only fills in the dialer; the call is not placed until the user
			// confirms.
			Uri mUri = Uri.parse("tel:4000000000");  
		    Intent mIntent = new Intent( android.content.Intent.ACTION_DIAL , mUri);  
		    startActivity(mIntent);  
			
			break;

		default:
			break;
		}
	}

	/**
	 * 传递数据
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			// Reads the field again, untrimmed, when the message arrives; this text becomes the
			// address2 extra.
			String str = Matchs_key.getText().toString();

			finish();
			Intent intent = new Intent(SearchCgalActivity.this, CgalListActivity.class);
			intent.putExtra("address2", str);
			startActivity(intent);
			onDestroy();
		}
	};

}
