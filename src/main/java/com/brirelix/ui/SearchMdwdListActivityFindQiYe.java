/*
 * Collects a search keyword and an optional area, sends them to the user-info search, and then
 * hands the same inputs to MdwdListActivityFindQiYe. The area button starts CarTypeAsyncTask,
 * which downloads NewArea entries on a worker thread and lists their names in a dialog; picking
 * one stores its id in CountyId2. The search button passes the keyword, CountyId2 and mHandler to
 * Task_SearchMatchs. Any message that reaches mHandler closes this screen and opens the list
 * screen with the current inputs.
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

public class SearchMdwdListActivityFindQiYe extends BaseActivity implements OnClickListener {
	private Button btn_back, SearchMatchs,btn_cartype;
	private Button Search_Call_But; // 全国服务热线
	private EditText Matchs_key;
	private TextView title;
	/**
	 * Holds the id of the area last picked in the dialog. It stays 0 until a pick is made, and
	 * that 0 is then sent as area1.
	 */
	private int CountyId2; // 所属区域2id
	/**
	 * Created while the activity is constructed on the UI thread, so handleMessage runs there and
	 * may touch views. The message content is never read. The keyword and area are read again from
	 * the widget and CountyId2 when the message is handled, and the keyword is passed on
	 * untrimmed.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			String address2 = Matchs_key.getText().toString();
			int County2 = CountyId2;
			finish();
			Intent intent = new Intent(SearchMdwdListActivityFindQiYe.this, MdwdListActivityFindQiYe.class);
			intent.putExtra("address2", address2);
			intent.putExtra("County2", County2);
			startActivity(intent);
			onDestroy();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_indexahzzys_source);
		// Views must be bound before initView attaches listeners and before title is set;
		// otherwise those calls would dereference null fields.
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
		title = (TextView) this.findViewById(R.id.title);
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
		
		SearchMatchs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String address2 = Matchs_key.getText().toString().trim();
				// Uri.encode percent-escapes the keyword so spaces or Chinese text cannot break
				// the query string. For example, "a b" is sent as a%20b, while the area id is
				// appended as a plain int.
				new Task_SearchMatchs(SearchMdwdListActivityFindQiYe.this, mHandler, "http://www.logistics.example/MobileAPI/SearchUserInfo?type=8&keys="+Uri.encode(address2)+"&area1="+CountyId2).execute();
			}
		});
		
		btn_cartype.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A new task is created on every click because an AsyncTask instance can be
				// executed only once.
				new CarTypeAsyncTask().execute();
			}
		});
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.Search_Call_But:
			// ACTION_DIAL only opens the dialer with the number filled in, so no call permission
			// is needed; the user still places the call.
			Uri uri = Uri.parse("tel:4000000000");
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
			break;
		}
	}
	/**
	 * 获取所属区域数据 task
	 *
	 */
	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>> {

		@Override
		protected List<NewArea> doInBackground(Integer... params) {
			// Runs off the UI thread. The raw response is printed and then parsed into NewArea
			// objects.
			String result = HttpTools.getData("http://www.logistics.example/MobileAPI/GetnewArea");
			System.out.println(result);
			List<NewArea> mArearCategoryList = JSON.parseArray(result, NewArea.class);
			return mArearCategoryList;
		}

		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// Skips building the dialog when the activity is already closing, so no window is
			// attached to a leaving activity.
			if (isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(SearchMdwdListActivityFindQiYe.this).inflate(R.layout.searchgoods_dialog, null);

			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> cartype = new ArrayList<String>();
			// Names are added in list order, so adapter position i matches tempList index i, which
			// onItemClick relies on.
			for (NewArea mArearCategory : tempList) {
				cartype.add(mArearCategory.getName());
			}

			final Dialog dialog = new Dialog(SearchMdwdListActivityFindQiYe.this, R.style.CustomDialog);
			DialogAdapter adapter =new DialogAdapter(SearchMdwdListActivityFindQiYe.this, cartype);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					dialog.dismiss();
					// The label and the id come from the same element, so what the button shows
					// and what the search sends stay in step.
					btn_cartype.setText(tempList.get(arg2).getName());
					CountyId2 = tempList.get(arg2).getId();
				}

			});

			dialog.setContentView(view);
			WindowManager wm = (WindowManager) SearchMdwdListActivityFindQiYe.this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// Sizes the dialog to 80% of the screen. Multiplying before dividing keeps integer
			// precision: a width of 1085 gives 868 rather than 864.
			lp.width = width * 8 / 10;
			lp.height = height * 8 / 10;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}
}
