/*
 * Lets the user search by keyword within an optional area and passes the query on to the
 * CangChuGongSi screen. The area button runs CarTypeAsyncTask, which loads the area list off the
 * main thread and shows it in a dialog; picking an item sets the button label and CountyId2. The
 * search button hands a URL holding the keyword and CountyId2 to Task_SearchMatchs along with
 * mHandler. A message on mHandler closes this screen and opens the result screen with the same
 * keyword and area id.
 */
package com.brirelix.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.DialogAdapter;
import com.brirelix.entity.NewArea;
import com.brirelix.task.Task_SearchMatchs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;

import java.util.ArrayList;
import java.util.List;

public class SearchCcgsActivity extends BaseActivity implements OnClickListener {

	private Button btn_back;
	private Button SearchMatchs;
	private EditText Matchs_key;//输入框
	private Button Search_Call_But;//拨打客服电话按钮
	private Button btn_cartype;
	/**
	 * Id of the area picked in the dialog. It stays 0, Java's default for an int field, until a
	 * pick is made, and that 0 is what the URL and the next screen then receive.
	 */
	private int CountyId2;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_indexahzzys_source);
		
		// Must run before initView, which attaches listeners to the buttons found here.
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
		btn_cartype = (Button)findViewById(R.id.suoshuquyu);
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

				// The keyword is trimmed and run through Uri.encode so spaces and reserved
				// characters become percent escapes, e.g. "a b" becomes "a%20b"; type=1 and the
				// current CountyId2 go in the same query.
				String strKey = Matchs_key.getText().toString().trim();
				new Task_SearchMatchs(SearchCcgsActivity.this, mHandler,
						"http://www.freight-portal.example/MobileAPI/SearchUserInfo?type=1" + "&keys="
								+ Uri.encode(strKey)+"&area1=" + CountyId2).execute();
			}
		});
		btn_cartype.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new task is made on each click, since an AsyncTask instance can only be
				// executed once.
				new CarTypeAsyncTask().execute();
			}
		});

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.Search_Call_But:
			
			// ACTION_DIAL only opens the dialer with the number filled in; the user still starts
			// the call.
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
		// Runs on the main thread, because the Handler was created there. It reads the keyword
		// field again, untrimmed, and the area id as they stand when the message arrives.
		public void handleMessage(Message msg) {

			String str = Matchs_key.getText().toString();
			int id =CountyId2;

			finish();
			Intent intent = new Intent(SearchCcgsActivity.this, CangChuGongSi.class);
			intent.putExtra("address2", str);
			intent.putExtra("County2", id);
			startActivity(intent);
			onDestroy();
		}
	};
	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>>{

		@Override
		protected List<NewArea> doInBackground(Integer... params) {
			String url = "http://www.freight-portal.example/MobileAPI/GetnewArea";
			String json = HttpTools.getData(url);
			System.out.println(json);
			List<NewArea> list = JSON.parseArray(json,NewArea.class);
			return list;
		}


		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// Stops before building a dialog once the activity is finishing, as a dialog can't be
			// shown on a window that is going away.
			if (isFinishing()) {
				return;
			}

			LayoutInflater inflater = LayoutInflater.from(SearchCcgsActivity.this);
			View mView = inflater.inflate(R.layout.searchgoods_dialog, null);

			ListView listview = (ListView) mView.findViewById(R.id.cartype_list);
			
			// Names are added in tempList order, so a list position also indexes tempList in the
			// click handler below.
			List<String> list = new ArrayList<String>();
			for(NewArea newArea : tempList){
				list.add(newArea.getName());
			}
			
			final Dialog dialog = new Dialog(SearchCcgsActivity.this,R.style.CustomDialog);		
			DialogAdapter adapter = new DialogAdapter(SearchCcgsActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {

					dialog.dismiss();
					btn_cartype.setText(tempList.get(position).getName());
					CountyId2 = tempList.get(position).getId();
				}
			});
			
			dialog.setContentView(mView);
			WindowManager wm = (WindowManager) SearchCcgsActivity.this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// Sizes the dialog to 80% of the screen with integer division, e.g. a 1080-pixel width
			// gives 1080*8/10 = 864, and 1081 also gives 864.
			lp.width = (width*8)/10;
			lp.height = (height*8)/10;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}

	}

}
