/*
 * Lets the user type a keyword, optionally pick an area from a list fetched from the GetnewArea
 * endpoint, and start a search by area id. The area picker runs CarTypeAsyncTask, which downloads
 * and parses the list on a background thread and then shows it in a dialog. A tap in that dialog
 * writes the name onto btn_cartype and the id into CountyId2. The search button passes mHandler
 * and a URL to Task_SearchMatchs. When mHandler gets a message, it closes this screen and opens
 * LogisticsParkActivity with the keyword and CountyId2.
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

public class SearchLogisticsParkActivity extends BaseActivity implements
		OnClickListener {
	private EditText Matchs_key;
	private Button SearchMatchs, Search_Call_But, btn_cartype;
	private Button btn_back;
	private TextView title;
	// Opens the result list once the search task has finished
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String key = Matchs_key.getText().toString();
			int areaId = CountyId2;
			finish();
			Intent intent = new Intent(SearchLogisticsParkActivity.this,
					LogisticsParkActivity.class);
			intent.putExtra("address2", key);
			intent.putExtra("County2", areaId);
			startActivity(intent);
			onDestroy();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_indexahzzys_source);
		// findViewById must run first, because initView and the title line use the fields it
		// assigns and would hit null otherwise.
		findViewById();
		initView();
		title.setText(IndexActivity.titlt);
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) this.findViewById(R.id.head_left);
		Matchs_key = (EditText) this.findViewById(R.id.Key);
		SearchMatchs = (Button) this.findViewById(R.id.SearchMatch_Confirm);
		Search_Call_But = (Button) this.findViewById(R.id.Search_Call_But);
		Search_Call_But.setOnClickListener(this);

		btn_cartype = (Button) this.findViewById(R.id.suoshuquyu);
		title = (TextView) findViewById(R.id.title);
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
				// Uri.encode percent-encodes the keyword so spaces or ampersands cannot split the
				// query: "a b&c" becomes "a%20b%26c". CountyId2 is appended as a plain int.
				String key = Matchs_key.getText().toString().trim();
				new Task_SearchMatchs(
						SearchLogisticsParkActivity.this,
						mHandler,
						"http://www.freightapp.example/MobileAPI/SearchUserInfo?type=2&keys="
								+ Uri.encode(key) + "&areas=" + CountyId2).execute();
			}
		});

		btn_cartype.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new CarTypeAsyncTask().execute();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Search_Call_But:
			// ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
			// without the user.
			Uri uri = Uri.parse("tel:4000000000");
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
			break;

		default:
			break;
		}
	}

	/**
	 * Set only by the area dialog. As an int field it starts at 0, so both the search URL and the
	 * County2 extra carry 0 until an area is picked.
	 */
	private int CountyId2;

	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>> {

		@Override
		protected List<NewArea> doInBackground(Integer... params) {
			String json = HttpTools.getData("http://www.freightapp.example/MobileAPI/GetnewArea");
			System.out.println(json);
			List<NewArea> tempList = JSON.parseArray(json,
					NewArea.class);

			return tempList;
		}

		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// Builds no dialog if the activity is already finishing, for example when back was
			// pressed while the list loaded.
			if (isFinishing()) {
				return;
			}
			View dialog_view = LayoutInflater.from(
					SearchLogisticsParkActivity.this).inflate(
					R.layout.searchgoods_dialog, null);

			final ListView listview = (ListView) dialog_view
					.findViewById(R.id.cartype_list);
			// Names keep tempList's order, so the tapped position indexes the matching NewArea in
			// the listener below.
			List<String> list = new ArrayList<String>();
			for (NewArea tempEntity : tempList) {
				list.add(tempEntity.getName());
			}
			final Dialog dialog = new Dialog(
					SearchLogisticsParkActivity.this,
					R.style.CustomDialog);
			DialogAdapter dialogAdapter = new DialogAdapter(
					SearchLogisticsParkActivity.this, list);
			listview.setAdapter(dialogAdapter);

			listview.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					dialog.dismiss();
					btn_cartype.setText(tempList.get(position).getName());
					CountyId2 = tempList.get(position).getId();
				}
			});
			dialog.setContentView(dialog_view);
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			@SuppressWarnings("deprecation")
			int width = wm.getDefaultDisplay().getWidth();
			@SuppressWarnings("deprecation")
			int height = wm.getDefaultDisplay().getHeight();

			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();

			// Sizes the dialog to 80% of the display. Multiplying before dividing matters in int
			// arithmetic: 1080 x 1920 gives 864 x 1536, while 8 / 10 alone would be 0.
			lp.width = width * 8 / 10; // 宽度
			lp.height = height * 8 / 10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}
}
