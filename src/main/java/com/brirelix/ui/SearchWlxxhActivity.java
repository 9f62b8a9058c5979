/*
 * Collects a keyword and runs Task_SearchMatchs with mHandler against the type=5 information
 * search. When mHandler receives a message, the activity finishes and opens WlxxhListActivity with
 * the keyword in "address2". A separate button opens the phone dialer.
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

public class SearchWlxxhActivity extends BaseActivity implements OnClickListener{
	private Button btn_back;//返回
	private EditText Matchs_key;//搜索匹配关键字
	private Button SearchMatchs;//搜索匹配确认
	private Button Search_Call_But;//拨打电话
	private TextView title;//标题

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_wlxxh_source);
		findViewById();
		// Must come after findViewById, because the listeners it sets and the title update on the
		// next line use the looked-up views.
		initView();
		title.setText(IndexActivity.titlt);
	}

	@Override
	protected void findViewById() {
		//返回上一页
		btn_back = (Button)findViewById(R.id.head_left);
		
		//搜索匹配 关键字
		Matchs_key = (EditText)findViewById(R.id.Key);
		
		//搜索匹配 确认
		SearchMatchs = (Button)findViewById(R.id.SearchMatch_Confirm);
		
		//拨打电话
		Search_Call_But = (Button)findViewById(R.id.Search_Call_But);
		
		// Only this button reaches the activity's onClick, and that switch handles nothing else.
		Search_Call_But.setOnClickListener(this);
		
		//标题
		title = (TextView)findViewById(R.id.title);
	}
	
	//匹配成功后返回数据到所属目录界面
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			//搜索关键字
			String areaIdStr2 = Matchs_key.getText().toString();
			
			finish();//关闭当前页
			
			Intent i = new Intent(SearchWlxxhActivity.this,
					WlxxhListActivity.class);
			i.putExtra("address2", areaIdStr2);// 搜索关键字
			startActivity(i);
			onDestroy();
		}
	};

	@Override
	protected void initView() {
		//返回上一页
		btn_back.setOnClickListener (new OnClickListener() {
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				// 返回
				case R.id.head_left:
					finish();
					break;
				default:
					break;
				}
			}
		});
		//搜索关键字 确认
		SearchMatchs.setOnClickListener (new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//搜索关键字
				String areaIdStr2 = Matchs_key.getText().toString().trim();
				// Uri.encode keeps spaces or '&' in the keyword from breaking the query; an empty
				// keyword still sends a request with "keys=".
				new Task_SearchMatchs(SearchWlxxhActivity.this, mHandler, 
						"http://www.portal.example/MobileAPI/SearchInformationList?type=5&keys=" + Uri.encode(areaIdStr2)).execute();
			}
		});
		
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.Search_Call_But:
			Uri uri = Uri.parse("tel:4000000000");
			// ACTION_DIAL fills the number into the dialer; the user still has to confirm the
			// call.
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
			break;

		default:
			break;
		}
	}

}
