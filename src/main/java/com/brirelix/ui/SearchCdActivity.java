/*
 * Lets the user search by keyword within an optional area and passes the query on to the CheDui
 * screen. CarTypeAsyncTask fetches the area list in the background and shows it in a dialog. A
 * pick there updates the area button's text and CountyId2. The search button sends a type=10 URL
 * with the keyword and CountyId2 through Task_SearchMatchs, giving it mHandler. A message on that
 * handler finishes this activity and starts CheDui with the keyword and area id.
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

public class SearchCdActivity extends BaseActivity implements OnClickListener {

	private Button btn_back;

	private Button SearchMatchs;
	private EditText Matchs_key;
	private Button Search_Call_But;//拨打客服电话按钮
	
	private Button btn_cartype;
	/**
	 * Stays 0, the int field default, until an area is chosen in the dialog, so a search made
	 * before any pick sends area1=0.
	 */
	private int CountyId2;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_indexahzzys_source);
		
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
		// Only the call button is routed to this activity's onClick; the others get anonymous
		// listeners in initView.
		Search_Call_But.setOnClickListener(this);
		
		btn_cartype = (Button) findViewById(R.id.suoshuquyu);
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

				// Uri.encode percent-escapes the trimmed keyword so it can't break the query
				// string, e.g. "x&y" becomes "x%26y".
				String strKey = Matchs_key.getText().toString().trim();
				new Task_SearchMatchs(SearchCdActivity.this, mHandler,
						"http://www.freight-portal.example/MobileAPI/SearchUserInfo?type=10" + "&keys="
								+ Uri.encode(strKey)+"&area1=" + CountyId2).execute();
			}
		});
		btn_cartype.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each click needs a fresh instance, because an AsyncTask can be executed only
				// once.
				new CarTypeAsyncTask().execute();
			}
		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.Search_Call_But:
			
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

			// Reads the keyword field again, untrimmed, and the area id at the moment the message
			// is handled, not the values used to build the URL.
			String str = Matchs_key.getText().toString();

			int id = CountyId2;

			finish();
			Intent intent = new Intent(SearchCdActivity.this, CheDui.class);
			intent.putExtra("address2", str);
			intent.putExtra("County2", id);
			startActivity(intent);
			
			onDestroy();
		}
	};
	
	/**
	 * doInBackground downloads and parses the area JSON off the main thread. onPostExecute then
	 * builds the picker dialog on the main thread.
	 */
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
			// A dialog can't be shown on the window of an activity that is finishing, so the
			// result is dropped in that case.
			if (isFinishing()) {
				return;
			}

			LayoutInflater inflater = LayoutInflater.from(SearchCdActivity.this);
			View mView = inflater.inflate(R.layout.searchgoods_dialog, null);

			ListView listview = (ListView) mView.findViewById(R.id.cartype_list);
			
			List<String> list = new ArrayList<String>();
			// One name per NewArea in the same order, which lets onItemClick use the clicked
			// position directly as an index into tempList.
			for(NewArea newArea : tempList){
				list.add(newArea.getName());
			}
			
			// Final so the anonymous item listener can capture it and dismiss it on a pick.
			final Dialog dialog = new Dialog(SearchCdActivity.this,R.style.CustomDialog);		
			DialogAdapter adapter = new DialogAdapter(SearchCdActivity.this, list);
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
			WindowManager wm = (WindowManager) SearchCdActivity.this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// Integer math keeps 80% of each screen side, e.g. a 1920-pixel height gives 1920*8/10
			// = 1536.
			lp.width = (width*8)/10;
			lp.height = (height*8)/10;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}

	}

}
