/*
 * Lists school entries from a paged web API, filtered by the encoded address2 extra, and hides
 * full phone numbers from users who are not logged in. onCreate builds the first-page URL and runs
 * MyTask. MyTask parses the JSON array with Gson, builds MyAdapter over the list, and shows a
 * load-more footer when the page looks full. The footer button advances page and runs
 * LoadMoreTask, which appends to the same list and notifies the adapter. When a row's call button
 * is tapped, parse pulls a dialable number out of a combined phone string before the dial intent
 * starts.
 */
package com.brirelix.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirelix.R;
import com.brirelix.entity.WLZY;

import java.lang.reflect.Type;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WLZYActivity extends Activity {

	private ListView listView;
	private MyAdapter myAdapter;
	private Button btn_back;
	/**
	 * MyTask replaces this list and LoadMoreTask appends to it. MyAdapter holds the same list
	 * object without copying it, so addAll followed by notifyDataSetChanged is enough to show the
	 * new rows.
	 */
	private List<WLZY> wlzies;
	private List<WLZY> loadMoreWlzies;

	private int wlziesSize;
	private int loadMoreWlziesSize;

	private ProgressDialog dialog;
	private ProgressDialog dialog2;
	private Button load_moreButton;
	/**
	 * Footer holding load_moreButton. It is added to and removed from listView as paging allows.
	 */
	private View view;

	/**
	 * One-based page number. It is raised before each load-more request and lowered again if that
	 * request fails, so the next tap retries the same page.
	 */
	private int page = 1;
	private int pagesize = 10;

	/**
	 * Starting value without keys. onCreate replaces it before any request is made.
	 */
	private String url = "http://www.logistics.example/MobileAPI/School?page=" + page
			+ "&pageSize=" + pagesize;

	/**
	 * Percent-encoded search keys from the address2 extra. They are reused in every load-more URL
	 * so later pages keep the same filter.
	 */
	private String areaIdStr2 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wlzy);

		listView = (ListView) findViewById(R.id.listView1);
		listView.setDividerHeight(0);
		// 返回按钮
		btn_back = (Button) findViewById(R.id.head_left);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				switch (arg0.getId()) {
				case R.id.head_left:
					finish();
					break;

				default:
					break;
				}
			}
		});

		// 搜索界面
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openActivity(SearchWLZYActivity.class);
						finish();
						onDestroy();
					}
				});

		view = getLayoutInflater().inflate(R.layout.loadmore, null);

		load_moreButton = (Button) view.findViewById(R.id.loadMore_bu);
		load_moreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				page++;
				url = "http://www.logistics.example/MobileAPI/School?page=" + page + "&pageSize="
						+ pagesize + "&keys=" + areaIdStr2;
				load_moreButton.setBackgroundResource(R.drawable.jzz);
				new LoadMoreTask().execute(url);

			}
		});

		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		url = "http://www.logistics.example/MobileAPI/School?page=" + page + "&pageSize=10&keys="+areaIdStr2;
		new MyTask().execute(url);
	}

	/**
	 * The TypeToken keeps the element type WLZY through Gson's generic erasure, so each array
	 * element becomes a WLZY.
	 */
	public List<WLZY> parseUserFromJson(String jsonData) {
		Type listType = new TypeToken<List<WLZY>>() {
		}.getType();
		Gson gson = new Gson();
		List<WLZY> users = gson.fromJson(jsonData, listType);
		return users;
	}
	
	/**
	 * Null input returns null. Strings of 12 characters or fewer come back unchanged, and so do
	 * strings that are not two runs of digits and hyphens joined by spaces, '|', '/' or carriage
	 * returns. Otherwise only the second run is kept. It stays whole if it starts with 400 or has
	 * at most 7 characters, and is cut to 11 characters otherwise. For example,
	 * "010-12345678/138123456789" gives "13812345678", and "0755-1234567 400-123-4567" gives
	 * "400-123-4567".
	 */
	public static String parse(String numbers) {  
        if (numbers != null) {  
            if (numbers.length() > 12) {  
                Pattern ptn = Pattern  
                        .compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");  
                Matcher mth = ptn.matcher(numbers);  
                if (mth.matches()) {  
                    String n = mth.group(1);  
                    if (n == null) {  
                        numbers = n;  
                    } else if (n.startsWith("400") || n.length() <= 7) {  
                        numbers = n;  
                    } else {  
                        numbers = n.substring(0, Math.min(11, n.length()));  
                    }  
                }  
            }  
        } else {  
            numbers = null;  
        }  
        return numbers;  
    }  

	class MyTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... arg0) {
			System.out.println(arg0[0]);
			return NearbyActivity3.getHttpData(arg0[0]);
		}

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(WLZYActivity.this, "", "正在加载", false,
					true, new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							dialog.dismiss();
						}
					});
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				wlzies = parseUserFromJson(result);
				wlziesSize = wlzies.size();
				listView.removeFooterView(view);
				// The first page asks for 10 items, so 10 or more rows means more may follow and
				// the footer is shown. The removeFooterView just above keeps the footer from being
				// added twice if this task runs again.
				if (wlziesSize > 9) {
					listView.addFooterView(view);
				}
				myAdapter = new MyAdapter(WLZYActivity.this, wlzies);
				listView.setAdapter(myAdapter);
			} else {
				Toast.makeText(WLZYActivity.this, "网络连接错误，请稍后重试",
						Toast.LENGTH_LONG).show();
			}
			dialog.dismiss();
			super.onPostExecute(result);
		}
	}

	class LoadMoreTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... arg0) {
			System.out.println(arg0[0]);
			return NearbyActivity3.getHttpData(arg0[0]);
		}

		@Override
		protected void onPreExecute() {
			dialog2 = ProgressDialog.show(WLZYActivity.this, "", "正在加载",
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
			if (result != null) {
				loadMoreWlzies = parseUserFromJson(result);
				wlzies.addAll(loadMoreWlzies);
				myAdapter.notifyDataSetChanged();
				loadMoreWlziesSize = loadMoreWlzies.size();
				load_moreButton.setBackgroundResource(R.drawable.more);
				// 不足一页说明没有更多数据
				if (loadMoreWlziesSize < pagesize) {
					listView.removeFooterView(view);
				}
			} else {
				// Undoes the increment made by the footer click. The footer stays, so the user can
				// tap again for the same page.
				page--;
				load_moreButton.setBackgroundResource(R.drawable.more);
				Toast.makeText(WLZYActivity.this, "网络连接错误，请稍后重试",
						Toast.LENGTH_LONG).show();
			}
			dialog2.dismiss();
			super.onPostExecute(result);
		}

	}

	class MyAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<WLZY> wlzies;

		public MyAdapter(Context context, List<WLZY> wlzies) {
			this.wlzies = wlzies;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return wlzies.size();
		}

		@Override
		public Object getItem(int arg0) {

			return wlzies.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int arg0, View arg1, ViewGroup arg2) {
			View v = arg1;
			if (v == null) {
				v = inflater.inflate(R.layout.activity_wlzy_item, null);
			}

			TextView SchoolName = (TextView) v.findViewById(R.id.SchoolName);
			TextView SpecialtyName = (TextView) v
					.findViewById(R.id.SpecialtyName);
			TextView XueLi = (TextView) v.findViewById(R.id.XueLi);
			TextView Description = (TextView) v.findViewById(R.id.Description);
			TextView LinkMan = (TextView) v.findViewById(R.id.LinkMan);
			TextView Telephone = (TextView) v.findViewById(R.id.Telephone);
			final Button call = (Button) v.findViewById(R.id.call);

			SchoolName.setText(wlzies.get(arg0).getSchoolName());
			SpecialtyName.setText(wlzies.get(arg0).getSpecialtyName());
			XueLi.setText(wlzies.get(arg0).getXueLi());
			Description.setText(wlzies.get(arg0).getDescription());
			LinkMan.setText(wlzies.get(arg0).getLinkMan());
			// Logged-in users see the full number. Otherwise a number longer than 7 characters
			// shows its first 7 followed by four asterisks, so 13812345678 becomes 1381234****.
			if(LoginActivity.ISLOGIN){
				Telephone.setText(wlzies.get(arg0).getTelephone());
			}else{
				if(wlzies.get(arg0).getTelephone() != null && wlzies.get(arg0).getTelephone().length()>7){
					String telNum = wlzies.get(arg0).getTelephone().substring(0, 7)+"****";
					System.out.println("$$$$$$"+telNum);
					Telephone.setText(telNum);
				}
			}

			// A listener is set on every bind, so a recycled row always gets the one for the
			// current login state and position.
			if (LoginActivity.ISLOGIN) {
				call.setOnClickListener(new View.OnClickListener() {
					// Captured when the row is bound, so the dial target matches the row at this
					// position.
					String telethone = wlzies.get(arg0).getTelephone();

					@Override
					public void onClick(View v) {
						if (telethone == null || telethone.equals("")) {
							Toast.makeText(WLZYActivity.this, "没有电话，请联系客服",
									Toast.LENGTH_LONG).show();
						} else {
							// parse may shorten a combined string to one number, and spaces are
							// stripped before the tel: URI is built. ACTION_DIAL only opens the
							// dialer with the number filled in and places no call.
							Uri uri = Uri
									.parse("tel:"+ parse(telethone)
											.replace(" ", ""));
							Intent it = new Intent(Intent.ACTION_DIAL, uri);
							startActivity(it);
						}
					}
				});
			} else {
				call.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								WLZYActivity.this);
						builder.setTitle("提示");
						builder.setMessage("您还未登录，是否去登录？");
						builder.setNegativeButton("不登录", null);
						builder.setPositiveButton("登录",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										startActivity(new Intent(
												WLZYActivity.this,
												LoginActivity.class));
									}
								});
						AlertDialog alertDialog = builder.create();
						alertDialog.show();

					}
				});
			}

			return v;
		}
	}

	/**
	 * Starts the activity without extras.
	 */
	protected void openActivity(Class<?> pClass) {
		openActivity(pClass, null);
	}

	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(this, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

}
