/*
 * Lets the user search finance institutions by keyword, location and type, or open a nearby-map
 * screen. Two AsyncTasks fill pickers: CarTypeAsyncTask loads Area names for the location button,
 * and GoodTypeAsyncTask loads Jrcplx finance types for the type button. Each pick writes its label
 * into that button. The search button sends the keyword and both button labels, not ids, through
 * Task_SearchMoneys with mHandler. Any message handled there closes this screen and opens
 * MoneysListActivity with those three values read again from the widgets.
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
import com.brirelix.entity.Area;
import com.brirelix.entity.Jrcplx;
import com.brirelix.task.Task_SearchMoneys;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;

import java.util.ArrayList;
import java.util.List;

public class SearchMoneysActivity extends BaseActivity implements OnClickListener {
	private TextView title;
	private Button btn_back, SearchMoneys;
	private Button Search_Call_But; // 全国服务热线
	private EditText Moneys_key;
	private Button btn_jigousuozaidi, btn_jigouleixing;
	/**
	 * ftypeId receives the chosen finance type's identifier, while the search request itself uses
	 * the type's displayed name.
	 */
	private int vnameIdStrId, ftypeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_money_source);
		// findViewById in this class never binds title, so this line is its only binding; without
		// it the setText call below would throw a NullPointerException.
		title = (TextView) findViewById(R.id.title);
		// Must run before initView, which attaches listeners to the buttons bound here.
		findViewById();
		initView();
		title.setText(IndexActivity.titlt);
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) this.findViewById(R.id.head_left);
		Moneys_key = (EditText) this.findViewById(R.id.Key);
		SearchMoneys = (Button) this.findViewById(R.id.SearchMoney_Confirm);
		btn_jigousuozaidi = (Button) this.findViewById(R.id.jigousuozaidi);
		btn_jigouleixing = (Button) this.findViewById(R.id.jigouleixing);
		Search_Call_But = (Button) this.findViewById(R.id.Search_Call_But);
		Search_Call_But.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int index = arg0.getId();
				switch (index) {
				case R.id.head_left:
					finish();
					break;
				}
			}
		});

		SearchMoneys.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String address2 = Moneys_key.getText().toString().trim();
				// Both labels are sent as names. Before any pick, they still hold the text the
				// layout gave the buttons, and that text is what the request carries.
				String address3 = btn_jigousuozaidi.getText().toString();
				String address4 = btn_jigouleixing.getText().toString();
				// Each value is percent-escaped with Uri.encode, so a label containing spaces or
				// Chinese characters stays within its own parameter.
				new Task_SearchMoneys(SearchMoneysActivity.this, mHandler, "http://www.logistics.example/MobileAPI/LogisticsFinanceList?&keys=" + Uri.encode(address2) + "&areanme=" + Uri.encode(address3) + "&FinanceTypeName=" + Uri.encode(address4)).execute();
			}
		});
		
		btn_jigousuozaidi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A fresh task is needed for each click because an AsyncTask runs only once.
				new CarTypeAsyncTask().execute();
			}
		});
		
		btn_jigouleixing.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses its own task type because the finance types come from a different source
				// and carry an identifier.
				new GoodTypeAsyncTask().execute();
			}
		});
		
		this.findViewById(R.id.ditudingwei).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The coordinates are static fields on HomeActivity; a value of 0.0 is treated as
				// having no location fix.
				System.out.println(HomeActivity.lat +"+++" +HomeActivity.lng);
				
				// Both values must be nonzero, so if either latitude or longitude is exactly 0.0,
				// a failure toast is shown instead of opening the map screen.
				if(HomeActivity.lat!=0.0 && HomeActivity.lng!=0.0){
					
					Intent i = new Intent(SearchMoneysActivity.this, NearbyActivity3.class);
					i.putExtra("mType", "5");
					startActivity(i);
				}else{
					Toast.makeText(SearchMoneysActivity.this, "定位失败", Toast.LENGTH_LONG).show();
				}
			}
		});
		
	}
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.Search_Call_But:
			// ACTION_DIAL only pre-fills the dialer and places no call, so no call permission is
			// required.
			Uri uri = Uri.parse("tel:4000000000");
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
			break;
		}
	}

	/**
	 * Runs on the UI thread it was created on. It reads the trimmed keyword and both labels again
	 * when the message arrives, so edits made while the request ran are what MoneysListActivity
	 * receives.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			String address2 = Moneys_key.getText().toString().trim();
			String address3 = btn_jigousuozaidi.getText().toString();
			String address4 = btn_jigouleixing.getText().toString();
			finish();
			Intent intent = new Intent(SearchMoneysActivity.this, MoneysListActivity.class);
			intent.putExtra("address2", address2);
			intent.putExtra("jigousuozaidi", address3);
			intent.putExtra("jigouleixing", address4);
			startActivity(intent);
			onDestroy();
		}
	};
	
	/**
	 * 获取所属区域数据 task
	 * 
	 */
	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<Area>> {

		@Override
		protected List<Area> doInBackground(Integer... params) {
			// Runs on a worker thread and fetches areas under a fixed parent id. The response is
			// printed and parsed into Area objects.
			String result = HttpTools.getData("http://www.logistics.example/MobileAPI/GetArea?Parent_ID=401");
			System.out.println(result);
			List<Area> mArearCategoryList = JSON.parseArray(result, Area.class);
			return mArearCategoryList;
		}

		@Override
		protected void onPostExecute(final List<Area> tempList) {
			// Skips the dialog if the activity is already finishing, so nothing is attached to a
			// closing window.
			if (isFinishing()) {
				return;
			}

			View view = LayoutInflater.from(SearchMoneysActivity.this).inflate(R.layout.searchgoods_dialog, null);

			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> cartype = new ArrayList<String>();
			// Names keep tempList order, which lets the clicked position index straight back into
			// tempList.
			for (Area mArearCategory : tempList) {
				cartype.add(mArearCategory.getAreaName());
			}

			final Dialog dialog = new Dialog(SearchMoneysActivity.this, R.style.CustomDialog);

			DialogAdapter adapter =  new DialogAdapter(SearchMoneysActivity.this, cartype);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					dialog.dismiss();
					// Only the area name is kept, because the search sends this label and no area
					// id.
					btn_jigousuozaidi.setText(tempList.get(arg2).getAreaName());
				}

			});

			dialog.setContentView(view);
			WindowManager wm = (WindowManager) SearchMoneysActivity.this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// Integer math gives 80% of the screen: on a 720 by 1280 display, 720*8/10 is 576 and
			// 1280*8/10 is 1024.
			lp.width = width * 8 / 10; // 宽度
			lp.height = height * 8 / 10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}

	/**
	 * 获取所属类型数据 task
	 * 
	 */
	class GoodTypeAsyncTask extends AsyncTask<Integer, Integer, List<Jrcplx>> {

		@Override
		protected List<Jrcplx> doInBackground(Integer... params) {
			// Loads the finance-type dictionary on a worker thread and parses it into Jrcplx
			// entries.
			String result = HttpTools.getData("http://www.logistics.example/MobileAPI/DictFinaceType");
			System.out.println(result);
			List<Jrcplx> mGoodTypeList = JSON.parseArray(result, Jrcplx.class);
			return mGoodTypeList;
		}

		@Override
		protected void onPostExecute(final List<Jrcplx> tempList) {
			// Skips the dialog if the activity is already finishing.
			if (isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(SearchMoneysActivity.this).inflate(R.layout.searchgoods_dialog, null);

			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> cartype = new ArrayList<String>();
			// The list order is preserved, so adapter position arg2 maps to the same Jrcplx
			// element.
			for (Jrcplx mGoodTypeCategory : tempList) {
				cartype.add(mGoodTypeCategory.getFinanceType());
			}

			final Dialog dialog = new Dialog(SearchMoneysActivity.this, R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(SearchMoneysActivity.this, cartype);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					dialog.dismiss();
					btn_jigouleixing.setText(tempList.get(arg2).getFinanceType());
					// The label goes into the button for the search, while the identifier is
					// stored separately in ftypeId.
					ftypeId = tempList.get(arg2).getIdentifier();
				}

			});

			dialog.setContentView(view);
			WindowManager wm = (WindowManager) SearchMoneysActivity.this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// The 80% sizing matches the location picker, so both dialogs look the same.
			lp.width = width * 8 / 10; // 宽度
			lp.height = height * 8 / 10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}
}
