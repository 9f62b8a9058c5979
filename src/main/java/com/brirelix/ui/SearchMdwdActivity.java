/*
 * Lets the user search by keyword and by an area name chosen from a list fetched from the
 * Tang_Area endpoint with a fixed ParentId. CarTypeAsyncTask fetches and parses that list off the
 * main thread and shows its names in a dialog. Picking one writes the name onto btn_jigousuozaidi,
 * which is where the chosen area is kept. The search button gives mHandler and the encoded URL to
 * Task_SearchMdwds. When a message reaches mHandler, it replaces this screen with
 * MdwdListMainActivity, passing the trimmed keyword and the button's area text.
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
import com.brirelix.entity.Area;
import com.brirelix.task.Task_SearchMdwds;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;

import java.util.ArrayList;
import java.util.List;

public class SearchMdwdActivity extends BaseActivity implements OnClickListener {
	private EditText Moneys_key;
	private Button SearchMoneys, Search_Call_But, btn_jigouleixing,
			btn_jigousuozaidi;
	private Button btn_back;
	// Opens the result list once the search task has finished
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Unlike the two sibling search screens, the keyword is trimmed here, matching the
			// value put in the request.
			String key = Moneys_key.getText().toString().trim();
			String area = btn_jigousuozaidi.getText().toString();
			finish();
			Intent intent = new Intent(SearchMdwdActivity.this,
					MdwdListMainActivity.class);

			intent.putExtra("address2", key);
			intent.putExtra("jigousuozaidi", area);
			startActivity(intent);
			onDestroy();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_mdwd_source);
		// Views must be looked up before initView attaches listeners to them, or those fields
		// would be null.
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) this.findViewById(R.id.head_left);
		Moneys_key = (EditText) this.findViewById(R.id.Key);
		SearchMoneys = (Button) this.findViewById(R.id.SearchMoney_Confirm);
		btn_jigousuozaidi = (Button) this.findViewById(R.id.jigousuozaidi);
		Search_Call_But = (Button) this.findViewById(R.id.Search_Call_But);
		Search_Call_But.setOnClickListener(this);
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
		SearchMoneys.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String key = Moneys_key.getText().toString().trim();
				// The area is sent as the button's current text, which is its initial layout text
				// if nothing was picked. Uri.encode keeps an ampersand in either value from
				// starting a new parameter: "x&y" is sent as "x%26y".
				String area = btn_jigousuozaidi.getText().toString();
				new Task_SearchMdwds(
						SearchMdwdActivity.this,
						mHandler,
						"http://www.freightapp.example/MobileAPI/WlTerminalList?&keys="
								+ Uri.encode(key) + "&areaname=" + Uri.encode(area)).execute();
			}
		});

		btn_jigousuozaidi.setOnClickListener(new OnClickListener() {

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

	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<Area>> {

		@Override
		protected List<Area> doInBackground(Integer... params) {
			// Parsed into Area entities, whose display text comes from getAreaName rather than
			// getName.
			String json = HttpTools.getData("http://www.freightapp.example/MobileAPI/Tang_Area?ParentId=401");
			System.out.println(json);
			List<Area> tempList = JSON.parseArray(json,
					Area.class);
			return tempList;
		}

		@Override
		protected void onPostExecute(final List<Area> tempList) {
			// A finishing activity gets no dialog, which avoids showing a window for a screen that
			// is already closing.
			if (isFinishing()) {
				return;
			}
			View dialog_view = LayoutInflater.from(SearchMdwdActivity.this)
					.inflate(R.layout.searchgoods_dialog, null);

			final ListView listview = (ListView) dialog_view
					.findViewById(R.id.cartype_list);
			// Built in tempList's order, so position n in the dialog is tempList.get(n) in the
			// click listener.
			List<String> list = new ArrayList<String>();
			for (Area tempEntity : tempList) {
				list.add(tempEntity.getAreaName());
			}
			final Dialog dialog = new Dialog(SearchMdwdActivity.this,
					R.style.CustomDialog);
			DialogAdapter dialogAdapter = new DialogAdapter(
					SearchMdwdActivity.this, list);
			listview.setAdapter(dialogAdapter);

			listview.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					dialog.dismiss();
					btn_jigousuozaidi.setText(tempList.get(position)
							.getAreaName());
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

			// Integer math keeps the multiply first: a 1920-pixel height gives 1920 * 8 / 10 =
			// 1536 for the dialog.
			lp.width = width * 8 / 10; // 宽度
			lp.height = height * 8 / 10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}

}
