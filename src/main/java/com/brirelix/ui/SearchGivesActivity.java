/*
 * Runs a search for distribution centers from a keyword plus an area and a service category, both
 * picked from lists fetched over the network. The two picker buttons act as shared state: a pick
 * is written into the button's text, and that text is read back both when the query URL is built
 * and when the result extras are filled. Search runs Task_SearchGives with mHandler. Whenever
 * mHandler receives a message, this activity finishes and opens GivesListActivity with the same
 * three values. A separate call button opens the dialer.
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

import com.brirelix.R;
import com.brirelix.adapter.DialogAdapter;
import com.brirelix.entity.NewArea;
import com.brirelix.entity.Pslb;
import com.brirelix.task.Task_SearchGives;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 寻找配送中心界面
 */
public class SearchGivesActivity extends BaseActivity implements OnClickListener {
	/**
	 * btn_cartype holds the picked area name and btn_goodtype the picked service type, each only
	 * as its visible text.
	 */
	private Button                 btn_back ,SearchGives,btn_cartype,btn_goodtype,Search_Call_But;
	private EditText               Gives_key;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_give_source);
		// Must run before initView, which attaches listeners to the fields assigned here; in the
		// other order those fields are still null and the first setOnClickListener throws a
		// NullPointerException.
		findViewById();
		initView();
	}

	@Override
    protected void findViewById() {
		btn_back            = (Button)    findViewById(R.id.head_left);
		Gives_key           = (EditText)  findViewById(R.id.Keys);
		SearchGives         = (Button)    findViewById(R.id.SearchGive_Confirm);
		Search_Call_But     = (Button)    findViewById(R.id.Search_Call_But);
		Search_Call_But                   . setOnClickListener(this);
		btn_cartype                       = ((Button) findViewById(R.id.suoshuquyu));
		btn_goodtype                      = ((Button) findViewById(R.id.peisongleibie));
	}

	@Override
    protected void initView() {
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				// Only head_left is handled, and that is the only view this listener is attached
				// to.
				switch(key){
				case R.id.head_left:
					finish();
					break;
				}
			}
		});
		SearchGives.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the keyword is trimmed; the two picker labels are sent exactly as the
				// buttons show them, whether or not a pick was made.
				String areaIdStr2   = Gives_key.getText().toString().trim();
				String vnameIdStr   = btn_cartype.getText().toString();
				String gnameIdStr   = btn_goodtype.getText().toString();
				// The query maps keys to the keyword, ServerTypeName to the service-type label and
				// areaname to the area label, and leaves vtypes and area empty. Uri.encode
				// percent-escapes each value, so "a b" is sent as "a%20b".
				new Task_SearchGives(SearchGivesActivity.this, mHandler,"http://www.logistics.example/MobileAPI/DistributionCenterList?&vtypes=&ServerTypeName=" + Uri.encode(gnameIdStr)+"&keys="+Uri.encode(areaIdStr2)+"&area=&areaname="+Uri.encode(vnameIdStr)).execute();
			}
		});

		btn_cartype.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				// Each click starts a new fetch and opens its own dialog when that fetch
				// completes.
				new CarTypeAsyncTask().execute();
			}
		});
		
		btn_goodtype.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				new GoodTypeAsyncTask().execute();
			}
		});

	}
	/**
	 * The message content is ignored, so every message leads to the list screen. The fields are
	 * read again at this moment, so the extras reflect what the screen shows now, which can differ
	 * from the values sent in the query.
	 */
	private Handler       				mHandler = new Handler (){
		public void handleMessage(Message msg) {

			String     areaIdStr2   = Gives_key.getText().toString().trim();
			String     vnameIdStr   = btn_cartype.getText().toString();
			String     gnameIdStr   = btn_goodtype.getText().toString();
			finish();
			Intent   i=new Intent(SearchGivesActivity.this, GivesListActivity.class);
			i.putExtra("address2", areaIdStr2);
			i.putExtra("cartype", vnameIdStr);
			i.putExtra("goodtype", gnameIdStr);
			startActivity(i);
			onDestroy();
		};
	};

	@Override
	public void onClick(View arg0) {
		// Only the call button is registered with this listener.
		switch(arg0.getId()){
		case R.id.Search_Call_But:
			// ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
			// to the user.
			Uri uri = Uri.parse("tel:4001234567");  
			Intent it = new Intent(Intent.ACTION_DIAL, uri);  
			startActivity(it); 
			break;
		}
	}
	
	/**
	 * Fetches the area list on a background thread and parses it into NewArea items; onPostExecute
	 * then runs on the UI thread and shows the items as a pick list in a dialog.
	 */
	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>> {
		@Override
		protected List<NewArea> doInBackground(Integer... params) {
			String url= "http://www.logistics.example/MobileAPI/GetnewArea";
			String data = HttpTools.getData(url);
			System.out.println(data);
			List<NewArea> list = JSON.parseArray(data, NewArea.class);
			return list;
		}
		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// Skips showing the dialog once the activity is closing, since a dialog cannot be
			// attached to a finishing window.
			if (isFinishing()) {
				return;
			}
			// 动态加载布局文件
			View layout;
			LayoutInflater inflater = LayoutInflater.from(SearchGivesActivity.this);
			layout = inflater.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
			// Names are copied in the same order as tempList, so the clicked row position is also
			// the index into tempList.
			List<String> list= new ArrayList<String>();
			for(NewArea item : tempList){
				list.add(item.getName());
			}
			final Dialog dialog = new Dialog(SearchGivesActivity.this, R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(SearchGivesActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
					dialog.dismiss();
					// The pick becomes the button text, which is where the search reads it from.
					btn_cartype.setText(tempList.get(arg2).getName());
				}
			});
			dialog.setContentView(layout);
		    WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
		    int width = wm.getDefaultDisplay().getWidth();
		    int height= wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// Integer arithmetic takes 80% of the screen: a 1080x1920 display gives a 864x1536
			// dialog.
			lp.width = width*8/10; // 宽度
			lp.height = height*8/10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}
	
	
	/**
	 * Same flow as CarTypeAsyncTask, but lists service types parsed as Pslb and writes the pick
	 * into btn_goodtype.
	 */
	class GoodTypeAsyncTask extends AsyncTask<Integer, Integer, List<Pslb>> {
		
		@Override
		protected List<Pslb> doInBackground(Integer... params) {
			String url= "http://www.logistics.example/MobileAPI/DictServerType?Identifier=&ServerType=&TheState=";
			String data = HttpTools.getData(url);
			System.out.println(data);
			List<Pslb> list = JSON.parseArray(data,Pslb.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<Pslb> tempList) {
			if (isFinishing()) {
				return;
			}
			// 动态加载布局文件
			View layout;
			LayoutInflater inflater = LayoutInflater.from(SearchGivesActivity.this);
			layout = inflater.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
			List<String> list= new ArrayList<String>();
			// Labels come from getServerType, and the click handler reads the same field, so the
			// shown text and the stored text match.
			for(Pslb item : tempList){
				list.add(item.getServerType());
			}
			final Dialog dialog = new Dialog(SearchGivesActivity.this, R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(SearchGivesActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
					dialog.dismiss();
					btn_goodtype.setText(tempList.get(arg2).getServerType());
				}
			});
			dialog.setContentView(layout);
		    WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
		    int width = wm.getDefaultDisplay().getWidth();
		    int height= wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width*8/10; // 宽度
			lp.height = height*8/10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}
}
