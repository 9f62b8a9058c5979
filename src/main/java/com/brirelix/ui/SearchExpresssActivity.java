/*
 * Search screen for express stations. The user types a keyword and picks an area and an express
 * company, each from a dialog filled from the server. The search task then runs with a query URL
 * built from those values. When the task posts to mHandler, the activity opens the result list
 * with the same criteria and closes. The company pick also saves its identifier in ProvinceId2,
 * which both the search URL and the result intent read. A map button opens the nearby view only
 * when HomeActivity holds a non-zero location.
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
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.adapter.DialogAdapter;
import com.brirelix.entity.Kdgs;
import com.brirelix.entity.NewArea;
import com.brirelix.task.Task_SearchExpresss;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;

import java.util.ArrayList;
import java.util.List;

public class SearchExpresssActivity extends BaseActivity implements OnClickListener{
	private EditText Expresss_key; 
	private Button SearchExpresss; 
	private Button Search_Call_But; 
	private Button btn_back;
	/**
	 * Identifier of the company picked in the company dialog. It stays 0 until a pick is made, so
	 * a search before any pick sends etype=0.
	 */
	private int ProvinceId2;
	private Button btn_cartype;
	private Button btn_goodtype;
	private Button button_ok;
	private TextView title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_express_source);
		title = (TextView) this.findViewById(R.id.title);
		this.findViewById(R.id.ditudingwei).setOnClickListener(
				new OnClickListener(){

					@Override
					public void onClick(View arg0) {
// Both coordinates must be non-zero. If either is exactly 0.0 it counts as no fix and a toast is
// shown instead.
if(HomeActivity.lat !=0.0&&HomeActivity.lng!=0.0){
	
	Intent i = new Intent(SearchExpresssActivity.this, NearbyActivity3.class);
	i.putExtra("mType", "4");
	startActivity(i);
}else{
	Toast.makeText(SearchExpresssActivity.this, "定位失败", Toast.LENGTH_LONG).show();
}
					
					}
					
				});
		
		// Must run before initView, because initView attaches listeners to the buttons assigned
		// here and would hit null fields otherwise.
		findViewById();
		initView();
		// Title text comes from the static IndexActivity.titlt field.
		title.setText(IndexActivity.titlt);
		
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		Expresss_key = (EditText) findViewById(R.id.Key);
		SearchExpresss = (Button) findViewById(R.id.SearchExpress_Confirm);
		Search_Call_But = (Button) findViewById(R.id.Search_Call_But);
		// Only this button uses the activity's own onClick; the others get anonymous listeners in
		// initView.
		Search_Call_But.setOnClickListener(this);
		btn_cartype = (Button) findViewById(R.id.jigousuozaidi);
		btn_goodtype=(Button) findViewById(R.id.jigouleixing);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					SearchExpresssActivity.this.finish();
					break;

				}

			}
		});
		SearchExpresss.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The keyword is trimmed, but the area and company values are the button labels
				// taken as they are. Before any pick they hold whatever text the layout gives
				// those buttons.
				String areaIdStr2 = Expresss_key.getText().toString().trim();
				String vnameIdStr = btn_cartype.getText().toString();
				String gnameIdStr=btn_goodtype.getText().toString();
				// Each value is Uri.encode'd so spaces and non-ASCII text survive as query
				// parameters. The area label goes to areaname, the company label to ESRegionName,
				// the company id to etype, and areas stays empty.
				new Task_SearchExpresss(SearchExpresssActivity.this,mHandler,"http://www.logistics.example/MobileAPI/ExpressStationList?" + "&keys=" +                                 Uri.encode(areaIdStr2)
                                                + "&etype="+ProvinceId2 + "&ESRegionName="+Uri.encode(gnameIdStr)+"&areas=" +"&areaname="
                                                + Uri.encode(vnameIdStr)).execute();
			}
		});
		this.btn_cartype.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every click starts a fresh fetch and builds a new dialog; nothing is cached
				// between clicks.
				new CarTypeAsyncTask().execute();
			}
		});

		this.btn_goodtype.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new GoodTypeAsyncTask().execute();
			}
		});
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.Search_Call_But:
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Uri uri = Uri.parse("tel:4000000000");
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
			break;

		}

	}
	/**
	 * Fetches the area list off the UI thread and shows it in a picker dialog that writes the
	 * chosen name onto btn_cartype.
	 */
	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>> {

		@Override
		protected List<NewArea> doInBackground(Integer... params) {
			String url = "http://www.logistics.example/MobileAPI/GetnewArea";
			String data = HttpTools.getData(url);
			System.out.println(data);
			// The parsed list is handed to onPostExecute, which runs on the UI thread.
			List<NewArea> list = JSON.parseArray(data, NewArea.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// If the activity is closing, nothing is shown, so no dialog is attached to a window
			// that is going away.
			if (isFinishing()) {
				return;
			}
			View layout = LayoutInflater.from(SearchExpresssActivity.this)
					.inflate(R.layout.searchgoods_dialog, null);
			final ListView listview = (ListView) layout
					.findViewById(R.id.cartype_list);
			final List<String> list = new ArrayList<String>();
			// The names list keeps the order of tempList, so list row position arg2 matches index
			// arg2 in tempList.
			for (NewArea newArea : tempList) {
				list.add(newArea.getName());
			}
			final Dialog dialog = new Dialog(SearchExpresssActivity.this,
					R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(
					SearchExpresssActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					// The name is read back from tempList by the tapped row's position.
					String tex = tempList.get(arg2).getName();
					btn_cartype.setText(tex);

				}
			});
			dialog.setContentView(layout);
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);

			// On a 1080x1920 display the dialog becomes 864x1536. Integer division truncates, so a
			// width of 1081 also gives 864.
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();

			// dialog takes 80% of the screen in each direction
			lp.width = width * 8 / 10;
			lp.height = height * 8 / 10;
			dialogWindow.setAttributes(lp);
			dialog.show();

		}

	}
	/**
	 * Same flow as the area picker, but it lists express companies and also stores the chosen
	 * company's identifier.
	 */
	class GoodTypeAsyncTask extends AsyncTask<Integer, Integer, List<Kdgs>> {

		@Override
		protected List<Kdgs> doInBackground(Integer... params) {
			String url = "http://www.logistics.example/MobileAPI/DictExpressCompany?Identifier=&estype=&TheState=";
			String data = HttpTools.getData(url);
			System.out.println(data);
			List<Kdgs> list = JSON.parseArray(data, Kdgs.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<Kdgs> tempList) {
			if (isFinishing()) {
				return;
			}
			View layout = LayoutInflater.from(SearchExpresssActivity.this)
					.inflate(R.layout.searchgoods_dialog, null);
			final ListView listview = (ListView) layout
					.findViewById(R.id.cartype_list);
			final List<String> list = new ArrayList<String>();
			for (Kdgs kdgs : tempList) {
				list.add(kdgs.getExpressCompany());
			}
			final Dialog dialog = new Dialog(SearchExpresssActivity.this,
					R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(
					SearchExpresssActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					String tex = tempList.get(arg2).getExpressCompany();
					btn_goodtype.setText(tex);
					// This id becomes etype in the search URL and the Province2 extra passed to
					// the result screen.
					ProvinceId2=tempList.get(arg2).getIdentifier();

				}
			});
			dialog.setContentView(layout);
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);

			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();

			// dialog takes 80% of the screen in each direction
			lp.width = width * 8 / 10;
			lp.height = height * 8 / 10;
			dialogWindow.setAttributes(lp);
			dialog.show();

		}

	}
    // Called back by the search task; opens the result list with the current criteria
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
                    // The message content is ignored, and the fields are read again at callback
                    // time. Edits made while the search task ran are therefore what reaches the
                    // result screen.
                    String areaIdStr2 = Expresss_key.getText().toString().trim();
					String vnameIdStr = btn_cartype.getText().toString();
					int ProvinceIds = ProvinceId2;
                    // finish only marks the activity to close, so the startActivity call below
                    // still runs from this context.
                    SearchExpresssActivity.this.finish();
                    Intent i = new Intent(SearchExpresssActivity.this, ExpresssListActivity.class);
                    // Only the keyword, the area label and the company id are passed on; the
                    // company label is not.
                    i.putExtra("address2", areaIdStr2);
					i.putExtra("cartype", vnameIdStr);
					i.putExtra("Province2",ProvinceIds );
					SearchExpresssActivity.this.startActivity(i);
                    SearchExpresssActivity.this.finish();
                    onDestroy();
        }

    };
}
