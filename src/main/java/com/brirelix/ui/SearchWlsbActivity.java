/*
 * Lets the user search by keyword and optional area, then hands both to WlsbListActivity.
 * CarTypeAsyncTask fetches the area list in the background and shows it in a dialog; choosing a
 * row sets CountyId2 and the button label. The confirm button runs Task_SearchMatchs with a query
 * from the trimmed keyword and CountyId2, handing it mHandler, whose every message closes this
 * screen and starts the list screen. The call button opens the dialer.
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
import com.brirelix.task.Task_SearchMatchs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;

import java.util.ArrayList;
import java.util.List;

public class SearchWlsbActivity extends BaseActivity implements OnClickListener{
	private Button btn_back;//返回
	private Button btn_cartype;//所属区域
	private EditText Matchs_key;//搜索匹配关键字
	private Button SearchMatchs;//搜索匹配确认
	private Button Search_Call_But;//拨打电话
	/**
	 * Written only by the area dialog; it is 0 if no area was chosen, and that 0 goes into the
	 * query as area1=0.
	 */
	private int CountyId2;//所属地区ID
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_indexgdgs_source);
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		//返回上一页
		btn_back = (Button)findViewById(R.id.head_left);
		
		//搜索匹配 关键字
		Matchs_key = (EditText)findViewById(R.id.Key);
		
		//搜索匹配 确认
		SearchMatchs = (Button)findViewById(R.id.SearchMatch_Confirm);
		
		//拨打电话
		Search_Call_But = (Button)findViewById(R.id.Search_Call_But);
		Search_Call_But.setOnClickListener(this);
		
		//搜索关键字 所属地区
		btn_cartype = (Button)findViewById(R.id.suoshuquyu);
	}
	
	
	//匹配成功后返回数据到所属目录界面
		private Handler mHandler = new Handler() {
			// The message content is ignored; reaching this method is itself the signal to close
			// this screen and open the list with the current keyword text and area id.
			@Override
			public void handleMessage(Message msg) {
				//搜索关键字
				String areaIdStr2 = Matchs_key.getText().toString();
				
				int CountyIds2 = CountyId2;
				
				finish();//关闭当前页
				
				Intent i = new Intent(SearchWlsbActivity.this,
						WlsbListActivity.class);
				// The list screen receives these under the keys address2 and County2, with the
				// area id as an int extra.
				i.putExtra("address2", areaIdStr2);// 搜索关键字
				i.putExtra("County2", CountyIds2);// 地区Id
				startActivity(i);
				onDestroy();
			}
		};

	@Override
	protected void initView() {
		//返回上一页
		btn_back.setOnClickListener (new OnClickListener() {
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				// 返回
				case R.id.head_left:
					finish();
					break;
				default:
					break;
				}
			}
		});
		//搜索关键字 确认
		SearchMatchs.setOnClickListener (new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//搜索关键字
				String areaIdStr2 = Matchs_key.getText().toString().trim();
				// The keyword is escaped so characters like & or spaces stay inside the keys
				// value, for example "x&y" becomes keys=x%26y before area1 is appended.
				new Task_SearchMatchs(SearchWlsbActivity.this, mHandler, 
						"http://www.portal.example/MobileAPI/SearchUserInfo?type=13&keys=" + Uri.encode(areaIdStr2) + "&area1=" + CountyId2).execute();
			}
		});
		
		//搜索关键字 所属地区
		btn_cartype.setOnClickListener (new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//所属地区
				new CarTypeAsyncTask().execute();

			}
		});
		
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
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

			// 获取信息
			String data = HttpTools
					.getData("http://www.portal.example/MobileAPI/GetnewArea");
			System.out.println(data);
			List<NewArea> list = JSON.parseArray(
					data, NewArea.class);
			
			return list;
		}

		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// The activity may already be closing when the area list arrives; building the dialog
			// then would attach it to a dying window, so nothing is shown.
			if (isFinishing()) {
				return;
			}
			// 找到自定义布局
			View layout = LayoutInflater.from(SearchWlsbActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			// 获取listview
			ListView listview = (ListView) layout
					.findViewById(R.id.cartype_list);
			List<String> list = new ArrayList<String>();

			// Row order matches tempList order, which the item click listener relies on to map a
			// position back to its NewArea.
			for (NewArea place : tempList) {
				list.add(place.getName());
			}
			final Dialog dialog = new Dialog(SearchWlsbActivity.this, R.style.CustomDialog);
			// 构建适配器
			DialogAdapter adapter = new DialogAdapter(
					SearchWlsbActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_cartype.setText(tempList.get(arg2).getName());
					// The chosen id stays in the field and is used by the next search; choosing
					// again overwrites it.
					CountyId2 = tempList.get(arg2).getId();
				}
			});

			dialog.setContentView(layout);
			/**
			 * 使用屏幕宽高重新设置Dialog大小
			 */
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			// 获取屏幕宽高
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			// 获取Dialog布局的窗口属性
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// Computed as integers, for example a 720x1280 screen gives a 576x1024 dialog.
			lp.width = width * 8 / 10; // 设置宽度为屏幕宽度的80%
			lp.height = height * 8 / 10; // 设置高度为屏幕高度的80%
			dialogWindow.setAttributes(lp);

			dialog.show();
		}

	}

}
