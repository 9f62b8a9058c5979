/*
 * Lets the user search with a text key and an area picked from a list the server supplies, then
 * opens WuLiuYuanQu with those choices. Tapping the area button runs CarTypeAsyncTask, which
 * fetches and parses the area list off the main thread and shows it in a dialog. Picking an entry
 * there stores its id in CountyId2 and puts its name on the button. The search button builds a
 * query from the trimmed key and CountyId2 and runs Task_SearchMatchs with mHandler. When mHandler
 * gets a message, it closes this screen and starts WuLiuYuanQu with the key and area id as extras.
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

public class SearchWlyqActivity extends BaseActivity implements OnClickListener
{
	private EditText Matchs_key;
	private TextView title;
	private Button btn_back, SearchMatchs, Search_Call_But;// 总搜索
	private Button btn_cartype;
	/**
	 * Id of the area last picked in the dialog; it stays 0 until a pick is made, so a search
	 * before any pick sends area1=0.
	 */
	private int CountyId2;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_indexahzzys_source);

		// findViewById must run before initView, because initView attaches listeners to the fields
		// that findViewById fills.
		findViewById();
		initView();
		title.setText(IndexActivity.titlt);
	}

	@Override
	protected void findViewById()
	{

		btn_back = (Button) findViewById(R.id.head_left);
		Matchs_key = (EditText) findViewById(R.id.Key);
		SearchMatchs = (Button) findViewById(R.id.SearchMatch_Confirm);

		Search_Call_But = (Button) findViewById(R.id.Search_Call_But);
		Search_Call_But.setOnClickListener(this);

		btn_cartype = (Button) findViewById(R.id.suoshuquyu);
		title = (TextView) findViewById(R.id.title);

	}

	@Override
	protected void initView()
	{
		btn_back.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				final int key = arg0.getId();
				switch (key)
				{
				// 返回键
				case R.id.head_left:
					finish();
				default:
					break;
				}
			}
		});

		// handler一个接口，用于每反回一个答案，可以进行相关处理;
		SearchMatchs.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The key is trimmed and URL-encoded before it is appended to the query. The area
				// id goes in as its int value.
				String areaIdStr2 = Matchs_key.getText().toString().trim();
				// For a key of "  steel " and a picked id of 12, the query ends with
				// keys=steel&area1=12.
				Task_SearchMatchs llt = new Task_SearchMatchs(SearchWlyqActivity.this, mHandler, "http://www.freight-portal.example"
						+ "/MobileAPI/SearchUserInfo?type=18&keys=" + Uri.encode(areaIdStr2) + "&area1=" + CountyId2);
				llt.execute();
			}
		});

		btn_cartype.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				new CarTypeAsyncTask().execute();
			}
		});
	}

	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// The field is read again here, untrimmed, when the message arrives, so the extra can
			// differ from the key that was searched; msg's contents are ignored, so any message
			// triggers the hand-off.
			String areaIdStr2 = Matchs_key.getText().toString();
			int CountyIds2 = CountyId2;

			finish();
			Intent i = new Intent(SearchWlyqActivity.this, WuLiuYuanQu.class);
			i.putExtra("address2", areaIdStr2);
			i.putExtra("County2", CountyIds2);
			SearchWlyqActivity.this.startActivity(i);

			onDestroy();
		}
	};

	@Override
	public void onClick(View arg0)
	{
		switch (arg0.getId())
		{
		case R.id.Search_Call_But:
			// ACTION_DIAL only fills the number into the dialer, so the user still has to place
			// the call and no call permission is needed.
			Uri uri = Uri.parse("tel:4001234567");
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
			break;
		default:
			break;
		}
	}

	/**
	 * doInBackground loads the area list, and onPostExecute shows it as a pick list on the main
	 * thread.
	 */
	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>>
	{
		@Override
		protected List<NewArea> doInBackground(Integer... params)
		{
			String data = HttpTools.getData("http://www.freight-portal.example/MobileAPI/GetnewArea");
			System.out.println(data);
			List<NewArea> list = JSON.parseArray(data, NewArea.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<NewArea> tempList)
		{
			// The fetch can finish after the user has left, so no dialog is built for an activity
			// that is finishing.
			if (isFinishing()) {
				return;
			}

			// 加载dialog布局
			View layout = LayoutInflater.from(SearchWlyqActivity.this).inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);

			List<String> list = new ArrayList<String>();
			// Names are added in tempList's order, so the clicked position arg2 indexes both this
			// list and tempList.
			for (NewArea co : tempList)
			{
				list.add(co.getName());
			}
			final Dialog dialog = new Dialog(SearchWlyqActivity.this, R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(SearchWlyqActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
				{
					dialog.dismiss();
					btn_cartype.setText(tempList.get(arg2).getName());
					CountyId2 = tempList.get(arg2).getId();
				}
			});
			dialog.setContentView(layout);

			WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);

			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();

			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// The multiply comes before the divide in integer math: a 1080-pixel-wide screen gives
			// 1080*8/10 = 864.
			lp.width = width * 8 / 10; // 宽度
			lp.height = height * 8 / 10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();

		}
	}
}
