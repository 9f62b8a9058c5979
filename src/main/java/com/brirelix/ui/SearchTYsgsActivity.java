/*
 * Sends a keyword search with an optional area filter through Task_SearchMatchs, together with
 * mHandler. When mHandler gets a message, it closes this screen and opens the list screen chosen
 * by type, passing the keyword and the area id as extras. CarTypeAsyncTask fetches the areas off
 * the main thread and shows them in a dialog; tapping one stores its id in CountyId2, which both
 * the search URL and the handler read. findViewById must run before initView, because initView
 * wires the buttons that findViewById binds.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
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

/**
 * Search form for one listing category: a keyword plus an optional area picked from a
 * server-loaded list. It searches the type of the list that opened it (4 运输公司, 30 水运物流,
 * 31 空运物流; 4 when none is given) and opens that list with the results.
 */
public class SearchTYsgsActivity extends BaseActivity implements View.OnClickListener {
	private Button btn_back;
	private Button SearchMatchs;
	private EditText 	Matchs_key;
	private Button Search_Call_But;
	private TextView title;
	private Button btn_cartype;
	/**
	 * Id of the area picked in the dialog; as an int field it starts at 0, so a search made before
	 * any pick sends area1=0.
	 */
	private int CountyId2;
	/**
	 * Read from the launching Intent before the views are bound; it sets both the query's type
	 * parameter and, in mHandler, which list screen opens.
	 */
	private int type;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_indexahzzys_source);
		type = getIntent().getIntExtra("type", 4);
		findViewById();
		initView();
		title.setText(IndexActivity.titlt);
	}

	@Override
	protected void findViewById() {
		this.btn_back = (Button) this.findViewById(R.id.head_left);
		this.Matchs_key=(EditText)this.findViewById(R.id.Key);
		this.SearchMatchs = (Button) this.findViewById(R.id.SearchMatch_Confirm);
		this.Search_Call_But = (Button)this.findViewById(R.id.Search_Call_But);
		this.Search_Call_But.setOnClickListener(this);
		this.btn_cartype = (Button)this.findViewById(R.id.suoshuquyu);
		title = (TextView)this.findViewById(R.id.title);
	}


	@Override
	protected void initView() {
		this.btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int id=v.getId();
				switch (id) {
				case R.id.head_left:
					SearchTYsgsActivity.this.finish();
					break;
				default:
					break;
				}
			}
		});
		this.SearchMatchs.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Uri.encode percent-encodes the keyword so a space or an & in it cannot break the
				// query: with type 30, keyword "a b" and area 12, the URL ends
				// "type=30&keys=a%20b&area1=12".
				String areaIdStr2=Matchs_key.getText().toString().trim();
				(new Task_SearchMatchs(SearchTYsgsActivity.this, mHandler, "http://www.freight-app.example/MobileAPI/SearchUserInfo?type="+type+"&keys="+Uri.encode(areaIdStr2)+"&area1="+CountyId2)).execute();
			}
		});

		btn_cartype.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// An AsyncTask instance can execute only once, so each tap creates a new one and
				// fetches the area list again.
				new CarTypeAsyncTask().execute();

			}});
	}

	private Handler mHandler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Read again here without trim, so this extra can differ from the keyword sent to the
			// server by leading or trailing spaces.
			String areaIdStr2=Matchs_key.getText().toString();
			int CountyIds2=CountyId2;
			SearchTYsgsActivity.this.finish();
			// Type 30 opens SywlListActivity, 31 opens KywlListActivity, and any other value, such
			// as the default 4, opens TYsgsListActivity.
			Intent i=new Intent(SearchTYsgsActivity.this,type==30?SywlListActivity.class:type==31?KywlListActivity.class:TYsgsListActivity.class);
			i.putExtra("address2", areaIdStr2);
			i.putExtra("County2", CountyIds2);
			SearchTYsgsActivity.this.startActivity(i);
			SearchTYsgsActivity.this.onDestroy();
		}

	};
	@Override
	public void onClick(View v) {

		switch(v.getId()){
			case R.id.Search_Call_But:
				// ACTION_DIAL only fills in the dialer; the user still places the call.
				Uri uri = Uri.parse("tel:4000000000");
				Intent it = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(it);
				break;
		}
	}

	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>> {

		@Override
		protected List<NewArea> doInBackground(Integer... params) {
			// Runs on a worker thread, which keeps this blocking network read off the main thread.
			String data= HttpTools.getData("http://www.freight-app.example/MobileAPI/GetnewArea");
			System.out.println(data);
			List<NewArea> list= JSON.parseArray(data, NewArea.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// A dialog cannot be shown on an activity that is finishing, so a result that arrives
			// after the screen closed is dropped.
			if (isFinishing()) {
				return;
			}
			LayoutInflater inflater=LayoutInflater.from(SearchTYsgsActivity.this);
			View layout=inflater.inflate(R.layout.searchgoods_dialog, null);
			final ListView listview=(ListView)layout.findViewById(R.id.cartype_list);

			// Names are added in tempList order, so the position of a tapped row indexes the same
			// NewArea in tempList.
			List<String> list=new ArrayList<String>();
			for (NewArea temp : tempList) {
				list.add(temp.getName());
			}

			final Dialog dialog=new Dialog(SearchTYsgsActivity.this,R.style.CustomDialog);

			DialogAdapter adapter=new DialogAdapter(SearchTYsgsActivity.this,list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					dialog.dismiss();
					btn_cartype.setText(tempList.get(position).getName());
					// The id, not the label, is what later goes into area1 and the County2 extra.
					CountyId2= tempList.get(position).getId();
				}});

			dialog.setContentView(layout);

			WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// Multiplying before dividing keeps integer precision: a 1080x1920 display gives an
			// 864x1536 dialog.
			lp.width = width * 8 / 10; // 宽度
			lp.height = height * 8 / 10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}
}
