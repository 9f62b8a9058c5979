/*
 * Lets the user search by keyword and by an area name chosen from a list fetched from the
 * GetnewArea endpoint. A separate button opens NearbyActivity3, but only when HomeActivity holds
 * nonzero coordinates. CarTypeAsyncTask downloads and parses the area list on a background thread
 * and then shows the names in a dialog. Picking a name only changes btn_cartype's text, so that
 * text is the single place the chosen area lives. The search button hands mHandler and a URL built
 * from the keyword and that text to Task_SearchMatchs. When mHandler gets a message, it replaces
 * this screen with MatchsListActivity.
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
import com.brirelix.entity.NewArea;
import com.brirelix.task.Task_SearchMatchs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;

import java.util.ArrayList;
import java.util.List;

public class SearchMatchsActivity extends BaseActivity implements
		OnClickListener {
	private EditText Matchs_key;
	private Button SearchMatchs, Search_Call_But, btn_cartype;
	private Button btn_back;
	private int btn_cartypeId;
	private TextView title;
	// Opens the result list once the search task has finished
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String key = Matchs_key.getText().toString();
			String area = btn_cartype.getText().toString();
			finish();
			Intent intent = new Intent(SearchMatchsActivity.this,
					MatchsListActivity.class);
			intent.putExtra("address2", key);
			intent.putExtra("cartype", area);
			startActivity(intent);
			onDestroy();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_match_source);
		// title is looked up here rather than in findViewById; the last line of onCreate depends
		// on it.
		title = (TextView) this.findViewById(R.id.title);
		this.findViewById(R.id.ditudingwei).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// A zero in either coordinate counts as having no location, so the nearby
						// screen opens only when both are nonzero; otherwise a long toast is
						// shown.
						if (HomeActivity.lat != 0 && HomeActivity.lng != 0) {
							Intent intent = new Intent(
									SearchMatchsActivity.this,
									NearbyActivity3.class);
							// mType is passed as the string "2", not as an int extra.
							intent.putExtra("mType", "2");
							startActivity(intent);
						} else {
							Toast.makeText(SearchMatchsActivity.this, "定位失败",
									Toast.LENGTH_LONG).show();
						}
					}
				});
		// Must come before initView, which sets listeners on the buttons assigned here.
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
				String key = Matchs_key.getText().toString().trim();
				// The area is sent by name, not id, taken from the button's text. Before any pick
				// this is the button's initial layout text. Both values are percent-encoded, so "a
				// b" becomes "a%20b".
				String area = btn_cartype.getText().toString();
				new Task_SearchMatchs(SearchMatchsActivity.this, mHandler,
						"http://www.freightapp.example/MobileAPI/DistributionStationList?&keys="
								+ Uri.encode(key) + "&areaname=" + Uri.encode(area)).execute();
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
			Uri uri = Uri.parse("tel:4000000000");
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
			break;

		default:
			break;
		}
	}

	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>> {

		@Override
		protected List<NewArea> doInBackground(Integer... params) {
			String json = HttpTools
					.getData("http://www.freightapp.example/MobileAPI/GetnewArea");
			System.out.println(json);
			List<NewArea> tempList = JSON.parseArray(json,
					NewArea.class);

			return tempList;
		}

		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// Stops before inflating anything if the activity is finishing, so no dialog is
			// attached to a screen that is closing.
			if (isFinishing()) {
				return;
			}
			View dialog_view = LayoutInflater.from(
					SearchMatchsActivity.this).inflate(
					R.layout.searchgoods_dialog, null);

			final ListView listview = (ListView) dialog_view
					.findViewById(R.id.cartype_list);
			// The names list and tempList share order, so the position from a tap maps straight
			// back to the same NewArea.
			List<String> list = new ArrayList<String>();
			for (NewArea tempEntity : tempList) {
				list.add(tempEntity.getName());
			}
			final Dialog dialog = new Dialog(SearchMatchsActivity.this,
					R.style.CustomDialog);
			DialogAdapter dialogAdapter = new DialogAdapter(
					SearchMatchsActivity.this, list);
			listview.setAdapter(dialogAdapter);

			listview.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					dialog.dismiss();
					// Only the name is kept; the entity's id is not stored anywhere on this
					// screen.
					btn_cartype.setText(tempList.get(position).getName());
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

			// The dialog gets 80% of each screen dimension. Multiplying first keeps int precision,
			// so a 720-pixel width yields 576.
			lp.width = width * 8 / 10; // 宽度
			lp.height = height * 8 / 10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}
}
