/*
 * Reuses the layout of the keyword-and-area search screen, sets its title from
 * IndexActivity.titlt, searches, and opens JiaQiZhan. onCreate runs findViewById and initView
 * first, because the title call needs the TextView that findViewById finds. CarTypeAsyncTask fills
 * a dialog with downloaded areas, and a pick stores the id in CountyId2. The search button sends
 * the keyword with type=19 and the area as area1 through Task_SearchMatchs, passing mHandler. The
 * handler then finishes this screen and starts JiaQiZhan with both values.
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

/**
 * @Description: 按关键字和地区搜索
 */
public class SearchJqzActivity extends BaseActivity implements OnClickListener {
	private Button btn_back,btn_cartype;
	// 用于获取用户输入信息
	private EditText Matchs_key;
	// 搜索匹配按钮
	private Button SearchMatchs;
	/**
	 * Stays 0 until the area dialog sets it, and is sent as area1.
	 */
	private int CountyId2;
	private Button Search_Call_But;
	/**
	 * The title view is filled in onCreate from a static field of IndexActivity, so its text is
	 * whatever that field holds when this screen is created.
	 */
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_indexahzzys_source);
		findViewById();
		initView();
		// This must come after findViewById, since before that call title is still null.
		title.setText(IndexActivity.titlt);
	}

	/**
	 * @Description: 初始化控件
	 */
	@Override
	protected void findViewById() {
		// 返回
		this.btn_back = (Button) findViewById(R.id.head_left);
		// 用于获取用户输入信息
		this.Matchs_key = (EditText) findViewById(R.id.Key);
		// 搜索匹配按钮
		this.SearchMatchs = (Button) findViewById(R.id.SearchMatch_Confirm);
		this.Search_Call_But = (Button) findViewById(R.id.Search_Call_But);
		this.Search_Call_But.setOnClickListener(this);
		// 地区
		this.btn_cartype = (Button) findViewById(R.id.suoshuquyu);
		//title区
		title = (TextView) findViewById(R.id.title);
	}

	/**
	 * @Description: 设置控件事件
	 */

	@Override
	protected void initView() {
		// 搜索界面返回按钮事件
		this.btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				default:
					break;
				}

			}
		});

		// 搜索匹配按钮事件
		this.SearchMatchs.setOnClickListener(new OnClickListener() {

			// The keyword is trimmed and escaped with Uri.encode, so "a/b" is sent as a%2Fb. The
			// query carries type=19 and the area under area1.
			@Override
			public void onClick(View v) {
				// 文本框用户输入的信息
				String areaIdStr = Matchs_key.getText().toString().trim();
				// 通过异步任务发送请求
				new Task_SearchMatchs(SearchJqzActivity.this, mHandler,
						"http://www.freight.example/" + "MobileAPI/SearchUserInfo"
								+ "?type=19&keys=" + Uri.encode(areaIdStr) + "&area1="
								+ CountyId2).execute();
			}
		});
		
		this.btn_cartype.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An AsyncTask runs only once, so each click creates a new one and downloads the
				// list again.
				new CarTypeAsyncTask().execute();
			}
		});

	}
	
	// 异步任务处理类
	class CarTypeAsyncTask extends
			AsyncTask<Integer, Integer, List<NewArea>> {
		@Override
		protected List<NewArea> doInBackground(Integer... params) {
			// The network read and the JSON parse run on a worker thread, and their result reaches
			// onPostExecute on the UI thread.
			String data = HttpTools.getData("http://www.freight.example/" + "MobileAPI/GetnewArea");
			System.out.println(data);
			List<NewArea> list = JSON.parseArray(data,NewArea.class);

			return list;
		}

		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// Building the dialog is skipped when the user has already left, so nothing is shown
			// over a closing activity.
			if (isFinishing()) {
				return;
			}
			View layout = LayoutInflater.from(SearchJqzActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
			List<String> list = new ArrayList<String>();
			for (final NewArea newArea : tempList) {
				list.add(newArea.getName());
			}

			final Dialog dialog = new Dialog(SearchJqzActivity.this, R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(SearchJqzActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_cartype.setText(tempList.get(arg2).getName());
					// arg2 is the clicked row; it indexes tempList because the names list was
					// built in the same order.
					CountyId2 = tempList.get(arg2).getId();

				}
			});
			dialog.setContentView(layout);

			// 调整dialog背景大小
			WindowManager wm = (WindowManager) getBaseContext().getSystemService(
					Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// With a 1080 pixel wide display this gives 1080 * 8 / 10 = 864. Multiplying first
			// avoids the 0 that 8 / 10 would give in integer math.
			lp.width = width * 8 / 10; // 宽度
			lp.height = height * 8 / 10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();

		}
	}

	// 更新ui的Handler
	private Handler mHandler = new Handler() {
		// This runs on the main thread, where the handler was created, and any message triggers
		// the move to the result screen. The keyword is read untrimmed here.
		@Override
		public void handleMessage(Message msg) {
			// 输入信息内容
			String areaIdStr2 = Matchs_key.getText().toString();
			int CountyIds2 = CountyId2;
			// Finishing before the start removes this screen from the back stack under JiaQiZhan.
			finish();
			// 跳转到结果列表
			Intent i = new Intent(SearchJqzActivity.this,
					JiaQiZhan.class);
			i.putExtra("address2", areaIdStr2); // 传递内容
			i.putExtra("County2", CountyIds2);
			startActivity(i);
			onDestroy();
		}
	};

	@Override
	public void onClick(View arg0) {
		// 中间按钮的事件处理
		switch (arg0.getId()) {
		case R.id.Search_Call_But:
			// 拨打客服电话
			Uri uri = Uri.parse("tel:4000000000");
			// ACTION_DIAL opens the dialer with the number filled in; the call is placed only by
			// the user.
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
			break;
		}
	}

}
