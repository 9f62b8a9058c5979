/*
 * Search screen that sends a typed keyword and a chosen region to the search task with type=21,
 * then opens QiCheWeiXiuChang with both. The region button runs CarTypeAsyncTask, which loads the
 * region list in the background and lists it in a dialog. Choosing an entry records its id in
 * CountyId2 and shows its name on the button. The search button builds the URL from the trimmed
 * key and CountyId2. mHandler, given to the task, closes this screen and starts the results.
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

public class SearchQcwxcActivity extends BaseActivity implements View.OnClickListener {
	private Button btn_cartype;
	private EditText Matchs_key;
	private Button SearchMatchs;
	/**
	 * Remains 0 until the user picks a region, so an early search sends area1=0.
	 */
	private int CountyId2;// 区域id
	private Button btn_back;
	private Button Search_Call_But;
	private TextView title;// 标题
	/**
	 * 点击搜索按钮执行操作
	 */
	private Handler mHandler = new Handler() {
		// Ignores what the message holds. It rereads the untrimmed key text and the current
		// CountyId2, so edits made during the search are what get passed on.
		@Override
		public void handleMessage(Message msg) {
			String address2 = Matchs_key.getText().toString();
			int County2 = CountyId2;
			// Finishing before starting the result screen removes this screen from the back stack.
			finish();
			Intent intent = new Intent(SearchQcwxcActivity.this,
					QiCheWeiXiuChang.class);
			// The target screen must read these exact extra names.
			intent.putExtra("address2", address2);
			intent.putExtra("County2", County2);
			startActivity(intent);
			onDestroy();
		}
	};

	/**
	 * initView relies on the fields that findViewById sets, so the call order matters.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_indexahzzys_source);
		findViewById();
		initView();
		title.setText(IndexActivity.titlt);

	}

	/**
	 * Registers this activity as the dial button's listener, which routes its clicks to onClick.
	 */
	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		Matchs_key = (EditText) findViewById(R.id.Key);
		SearchMatchs = (Button) findViewById(R.id.SearchMatch_Confirm);
		Search_Call_But = (Button) findViewById(R.id.Search_Call_But);
		Search_Call_But.setOnClickListener(this);
		btn_cartype = (Button) findViewById(R.id.suoshuquyu);
		title = (TextView) findViewById(R.id.title);
	}

	@Override
	protected void initView() {
		// Only head_left uses this listener, so only the first case can match.
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				int id = arg0.getId();
				switch (id) {
				case R.id.head_left:
					finish();
					break;
				default:
					break;
				}
			}
		});

		SearchMatchs.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Example: "car shop " trims to "car shop" and encodes to "car%20shop", so spaces
				// cannot break the query.
				String address = Matchs_key.getText().toString().trim();
				Task_SearchMatchs task = new Task_SearchMatchs(
						SearchQcwxcActivity.this,
						mHandler,
						"http://www.freight.example/MobileAPI/SearchUserInfo?type=21&"
								+ "keys=" + Uri.encode(address) + "&area1=" + CountyId2);
				// mHandler belongs to the main thread, so any message the task sends it is handled
				// there.
				task.execute();
			}
		});
		btn_cartype.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each click makes a fresh task, since an AsyncTask cannot execute twice, and
				// reloads the region list.
				new CarTypeAsyncTask().execute();
			}
		});

	}

	/**
	 * 拨打客服电话
	 */
	public void onClick(View arg0) {
		// Handles only the dial button.
		switch (arg0.getId()) {
		case R.id.Search_Call_But:
			Uri uri = Uri.parse("tel:4000000000");
			// ACTION_DIAL opens the dialer with the number filled in; it needs no call permission.
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
			break;
		}

	}

	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>> {

		/**
		 * Executes off the main thread; the params are unused.
		 */
		@Override
		protected List<NewArea> doInBackground(Integer... params) {
			String url = "http://www.freight.example/MobileAPI/GetnewArea";
			String result = HttpTools.getData(url);
			System.out.println(result);
			List<NewArea> tempList = JSON.parseArray(result, NewArea.class);

			return tempList;
		}

		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// Skips showing the dialog if the screen closed while the list was loading.
			if (isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(SearchQcwxcActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);

			// Same order as tempList, so a clicked index maps back to its NewArea.
			List<String> list = new ArrayList<String>();

			for (NewArea newArea : tempList) {
				list.add(newArea.getName());
			}

			final Dialog dialog = new Dialog(SearchQcwxcActivity.this,
					R.style.CustomDialog);

			DialogAdapter adapter = new DialogAdapter(SearchQcwxcActivity.this,
					list);
			listview.setAdapter(adapter);

			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// arg2 indexes tempList directly, because the displayed names follow its
					// order.
					dialog.dismiss();
					// 1. 设置按钮的上面文字
					btn_cartype.setText(tempList.get(arg2).getName());
					// 2. CountyId2 本地保存 供搜索时 拼接Url使用
					CountyId2 = tempList.get(arg2).getId();

				}
			});

			dialog.setContentView(view);

			/**
			 * 设置 dialog在被打开时 ，设置 宽 是屏幕的80% ， 长 是屏幕的80%
			 */
			WindowManager wm = (WindowManager) SearchQcwxcActivity.this
					.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			// Example: a 720x1280 screen gives a 576x1024 dialog, using integer division after
			// multiplying.
			int width = wm.getDefaultDisplay().getWidth();// 屏幕的宽度
			int height = wm.getDefaultDisplay().getHeight(); // 屏幕的高度
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10;// 宽度x
			lp.height = height * 8 / 10;// 高度y
			// Applying the attributes before show() makes the dialog open at that size.
			dialogWindow.setAttributes(lp);

			/**
			 * 显示 出来
			 */
			dialog.show();
		}

	}
}
