/*
 * Activity that fetches logistics reports of type 11 once on creation and shows them as a list.
 * MyTask downloads the JSON on a background thread through NearbyActivity3.getHttpData and then
 * parses it with Gson into WLBG entries. MyAdapter renders those entries with shortened titles and
 * plain-text previews. Tapping a row depends on login state and member level: level 2 users open
 * WLBGXQActivity with the title, time and content, other logged-in users get a hint dialog, and
 * guests are offered LoginActivity.
 */
package com.brirelix.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirelix.R;
import com.brirelix.entity.WLBG;
import com.brirelix.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.List;

public class WLBGActivity extends Activity {
	private int page = 1;
	private int pageSize = 10;
	private ListView xListView;
	private ProgressDialog dialog; // 进度调
	/**
	 * Fixed to page 1 and 10 items; page and pageSize are not changed anywhere here, so only the
	 * first page is loaded.
	 */
	private String url = "http://www.logistics.example/MobileAPI/SearchInformationList?"
					+ "page=" + page + "&pagesize=" + pageSize + "&type=11";
	private List<WLBG> wlbgs;
	private MyAdapter myAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wlbg);
		xListView = (ListView) findViewById(R.id.wuliubaogaolist);
		xListView.setDividerHeight(0);
		new MyTask().execute(url);
		
		findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					finish();
			}
		});
	}

	class MyTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			System.out.println(params[0]);
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPreExecute() {
			// The progress dialog can be cancelled with back; cancelling only dismisses it and
			// leaves the download running.
			dialog = ProgressDialog.show(WLBGActivity.this, "", "正在加载",
							false, true, new DialogInterface.OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {
									dialog.dismiss();
								}
							});
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			// A null result is treated as a network failure, so only a toast is shown and the list
			// gets no adapter.
			if (result != null) {
				wlbgs = parseUserFromJson(result);
				myAdapter = new MyAdapter(WLBGActivity.this, wlbgs);
				xListView.setAdapter(myAdapter);
				xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
						// Access depends on the static login flag and the user's member level;
						// only level 2 opens the detail screen.
						if (LoginActivity.ISLOGIN) {
							if (LoginActivity.userInfo.getMemberlevel() == 2) {
								Intent intent = new Intent(WLBGActivity.this,WLBGXQActivity.class);  
								// The extras keys tit, time and nr are the ones WLBGXQActivity
								// reads for its title, time and HTML body.
								intent.putExtra("tit",wlbgs.get(position).getNameCHN() );  
								intent.putExtra("time",wlbgs.get(position).getReleaseTime() );  
								intent.putExtra("nr", wlbgs.get(position).getContent());
							  startActivity(intent);
							}else {
								System.out.println(LoginActivity.userInfo.toString());
								// Members who are not level 2 see a dialog whose only content is a
								// layout with the tishi drawable as its background.
								LinearLayout lay = new LinearLayout(WLBGActivity.this);
								lay.setBackgroundResource(R.drawable.tishi);
								AlertDialog.Builder mAlertBuilder = new AlertDialog.Builder(WLBGActivity.this);
								AlertDialog mAlertDialog = mAlertBuilder.create();
								mAlertDialog.setView(lay, 0, 0, 0, 0);
								mAlertDialog.show();
							}
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(WLBGActivity.this);
						  builder.setTitle("提示");
						  builder.setMessage("您还未登录，是否去登录？");
						  builder.setNegativeButton("不登录",null);
						  builder.setPositiveButton("登录",new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,int which) {
											startActivity(new Intent(WLBGActivity.this,LoginActivity.class));
										}
							  });
						  builder.create().show();	
						}							
					}
				});
			} else {
				Toast.makeText(WLBGActivity.this, "网络连接错误，请稍后重试",
								Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	class MyAdapter extends BaseAdapter {

		private LayoutInflater Inflater;
		private List<WLBG> wlbgs;

		public MyAdapter(Context content, List<WLBG> info2) {
			this.wlbgs = info2;
			Inflater = LayoutInflater.from(content);
		}

		@Override
		public int getCount() {
			return wlbgs.size();
		}

		@Override
		public Object getItem(int position) {
			return wlbgs.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = Inflater.inflate(R.layout.activity_wlbg_item,
								null);
			}
			TextView name = (TextView) convertView.findViewById(R.id.name);
			TextView info = (TextView) convertView.findViewById(R.id.info);
			// Titles longer than 15 characters are cut to their first 15 with no ellipsis; for
			// example, a 20-character title shows characters 0 to 14.
			if (wlbgs.get(position).getNameCHN().length()>15) {
				name.setText(wlbgs.get(position).getNameCHN().substring(0, 15));
			}else {
				name.setText(wlbgs.get(position).getNameCHN());
			}
			// Content is converted from HTML to plain text before it is measured, so the
			// 35-character limit counts text without tags; a 50-character text shows its first 35
			// characters plus three dots.
			if (StringUtils.Html2Text(wlbgs.get(position).getContent()).length() > 35) {
				info.setText(StringUtils.Html2Text(wlbgs.get(position).getContent()).substring(0, 35)+"...");
			}else {
				info.setText(StringUtils.Html2Text(wlbgs.get(position).getContent()));
			}
			
			return convertView;
		}

	}
	// 解析json数据
		public List<WLBG> parseUserFromJson(String jsondata) {
			// The anonymous TypeToken subclass captures List<WLBG> so that Gson builds typed WLBG
			// elements instead of generic maps.
			@SuppressWarnings("serial")
			Type listType = new TypeToken<List<WLBG>>() {
			}.getType();
			Gson gson = new Gson();
			List<WLBG> users = gson.fromJson(jsondata, listType);
			return users;
		}

	
}
