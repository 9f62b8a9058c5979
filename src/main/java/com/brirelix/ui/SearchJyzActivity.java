/*
 * Searches by keyword and one area through Task_SearchMatchs, which calls SearchUserInfo with
 * type=20. Any message the handler receives opens JiaYouZhan with the same keyword and area ID,
 * then closes this screen. The area button loads a NewArea list in AreaAsyncTask and shows it as a
 * dialog, and the chosen entry's id is stored in CountyId2. CountyId2 stays 0 until the user picks
 * an area.
 */
package com.brirelix.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

/**
 * 加油站搜索：按关键字和地区搜索
 */
public class SearchJyzActivity extends BaseActivity {
	private Button btn_back, btn_cartype, SearchMatchs;
	private EditText Matchs_key;
	private TextView title;
	// 所选地区ID，未选为0
	private int CountyId2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_indexahzzys_source);
		findViewById();
		initView();
		// Uses the same static title from IndexActivity as the other search screens.
		title.setText(IndexActivity.titlt);
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		Matchs_key = (EditText) findViewById(R.id.Key);
		SearchMatchs = (Button) findViewById(R.id.SearchMatch_Confirm);
		btn_cartype = (Button) findViewById(R.id.suoshuquyu);
		title = (TextView) findViewById(R.id.title);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		SearchMatchs.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String key = Matchs_key.getText().toString().trim();
				// The keyword is encoded with Uri.encode. area1 is 0 when no area has been picked.
				new Task_SearchMatchs(SearchJyzActivity.this, mHandler,
						"http://www.freight.example/MobileAPI/SearchUserInfo?type=20&keys=" + Uri.encode(key) + "&area1=" + CountyId2).execute();
			}
		});
		btn_cartype.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new AreaAsyncTask().execute();
			}
		});
	}

	// 取地区列表，对话框选择
	class AreaAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>> {
		@Override
		protected List<NewArea> doInBackground(Integer... params) {
			// Runs off the UI thread and returns the parsed list as it stands, with no leading "no
			// limit" entry.
			return JSON.parseArray(HttpTools.getData("http://www.freight.example/MobileAPI/GetnewArea"), NewArea.class);
		}

		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// Skips the dialog if the activity is already closing, which happens when Back is
			// pressed during the request.
			if (isFinishing()) {
				return;
			}
			View layout = LayoutInflater.from(SearchJyzActivity.this).inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
			// The names are added in the same order as tempList, so a clicked position indexes the
			// matching NewArea.
			List<String> list = new ArrayList<String>();
			for (NewArea newArea : tempList) {
				list.add(newArea.getName());
			}
			final Dialog dialog = new Dialog(SearchJyzActivity.this, R.style.CustomDialog);
			listview.setAdapter(new DialogAdapter(SearchJyzActivity.this, list));
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					dialog.dismiss();
					btn_cartype.setText(tempList.get(arg2).getName());
					// With no "no limit" row in this list, once an area is chosen CountyId2 only
					// changes when another area is picked.
					CountyId2 = tempList.get(arg2).getId();
				}
			});
			dialog.setContentView(layout);
			dialog.show();
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent i = new Intent(SearchJyzActivity.this, JiaYouZhan.class);
			// Passes the trimmed keyword and the area ID that the search URL used, so the next
			// screen can repeat the query.
			i.putExtra("address2", Matchs_key.getText().toString().trim());
			i.putExtra("County2", CountyId2);
			startActivity(i);
			finish();
		}
	};
}
