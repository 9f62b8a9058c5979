/*
 * Shows a screen with two short lists: WLZJ records in listView1 and WLZJ_JLXX records in
 * listView2. One MyTask started in onCreate fetches both JSON payloads on a background thread. It
 * keeps the JLXX payload in xxresult and returns the WLZJ payload. onPostExecute parses both with
 * Gson through parse1 and parse2, binds MyAdapter and MyAdapter2, and attaches click listeners
 * that copy the tapped record's fields into Intent extras for the detail screens. The wlzjs and
 * wlzj_JLXXs fields are shared between onPostExecute and those listeners, and the two header
 * layouts open the full list activities.
 */
package com.brirelix.ui;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirelix.R;
import com.brirelix.entity.WLZJ;
import com.brirelix.entity.WLZJ_JLXX;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WLZJActivity extends Activity {
	private ListView listView1, listView2;
	/**
	 * WLZJ endpoint: page and personid are left empty and pageSize is 3.
	 */
	private String ZJ_url = "http://www.site.example/MobileAPI/Specialyer?page=&pageSize=3&personid=";
	/**
	 * Base for WLZJ images; each record's getImages() value is appended to it, both for the row
	 * thumbnail and for the image_url extra sent to the detail screen.
	 */
	private String image_url = "http://www.site.example/Content/Web/images/Specialyer/";
	/**
	 * Fetched inside the same MyTask as ZJ_url rather than by its own task; pageSize is 4.
	 */
	private String JLXX_url = "http://www.site.example/MobileAPI/sentback?page=&pageSize=4";
	/**
	 * Raw JLXX response, written in doInBackground on the worker thread and read in onPostExecute;
	 * AsyncTask runs onPostExecute after doInBackground returns, so the value is set before it is
	 * parsed.
	 */
	private String xxresult;
	private ProgressDialog dialog;
	private RelativeLayout zjlb, xxlb;
	private List<WLZJ> wlzjs;
	private List<WLZJ_JLXX> wlzj_JLXXs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wlzj);
		zjlb = (RelativeLayout) findViewById(R.id.zjlb);
		xxlb = (RelativeLayout) findViewById(R.id.xxlb);
		listView1 = (ListView) findViewById(R.id.listView1);
		listView2 = (ListView) findViewById(R.id.listView2);
		listView1.setDividerHeight(0);
		// The single task loads both lists: listView1's data comes from the URL argument,
		// listView2's from JLXX_url.
		MyTask task = new MyTask();
		task.execute(ZJ_url);
		findViewById(R.id.head_left).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				});
		zjlb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(WLZJActivity.this, WLZJ_ZJLB.class));

			}
		});
		xxlb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(WLZJActivity.this, WLZJ_JLXXLB.class));

			}
		});

	}

	/**
	 * The anonymous TypeToken carries the generic List<WLZJ> type, which Gson cannot get from a
	 * plain Class. Gson returns null for null or empty input and throws on malformed JSON.
	 */
	public static List<WLZJ> parse1(String jsonData) {
		Type listType = new TypeToken<List<WLZJ>>() {
		}.getType();
		Gson gson = new Gson();
		List<WLZJ> users = gson.fromJson(jsonData, listType);
		return users;
	}

	/**
	 * Same approach as parse1 for WLZJ_JLXX; WLZJ_JLXXLB also calls it for every page it loads.
	 */
	public static List<WLZJ_JLXX> parse2(String jsonData) {
		Type listType = new TypeToken<List<WLZJ_JLXX>>() {
		}.getType();
		Gson gson = new Gson();
		List<WLZJ_JLXX> users = gson.fromJson(jsonData, listType);
		return users;
	}

	/**
	 * Binds WLZJ records to wlzj_item rows and reuses convertView when the list passes one in.
	 */
	class MyAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<WLZJ> wlzjs;

		public MyAdapter(Context context, List<WLZJ> wlzjs) {
			this.wlzjs = wlzjs;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return wlzjs.size();
		}

		@Override
		public Object getItem(int position) {
			return wlzjs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				v = inflater.inflate(R.layout.wlzj_item, null);
			}
			ImageView imageView = (ImageView) v.findViewById(R.id.imageView1);
			TextView zhuanjia = (TextView) v.findViewById(R.id.zhuanjia);
			TextView zhicheng = (TextView) v.findViewById(R.id.zhicheng);
			TextView zhuanye = (TextView) v.findViewById(R.id.zhuanye);
			TextView lingyu = (TextView) v.findViewById(R.id.yanjiulingyu);

			ImageLoader.getInstance().displayImage(
					image_url + wlzjs.get(position).getImages(), imageView);
			System.out.println(image_url + wlzjs.get(position).getImages());
			zhuanjia.setText(wlzjs.get(position).getRealName());
			// Long fields are cut and given an ellipsis: specialty and job status at 12
			// characters, strong point at 8. For example, a 15-character specialty shows its first
			// 12 characters plus "...", while a 12-character one shows unchanged.
			if (wlzjs.get(position).getSpecialtyName().length() > 12) {
				zhuanye.setText(wlzjs.get(position).getSpecialtyName()
						.subSequence(0, 12) + "...");
			} else {
				zhuanye.setText(wlzjs.get(position).getSpecialtyName());
			}
			if (wlzjs.get(position).getJobStatus().length() > 12) {
				zhicheng.setText(wlzjs.get(position).getJobStatus()
						.subSequence(0, 12) + "...");
			} else {
				zhicheng.setText(wlzjs.get(position).getJobStatus());
			}
			if (wlzjs.get(position).getStrongPoint().length() > 8) {
				lingyu.setText(wlzjs.get(position).getStrongPoint()
						.subSequence(0, 8) + "...");
			} else {
				lingyu.setText(wlzjs.get(position).getStrongPoint());
			}

			return v;
		}

	}

	/**
	 * Shows only each record's title, using the wlzj_jlxx layout.
	 */
	class MyAdapter2 extends BaseAdapter {

		private LayoutInflater inflater;
		private List<WLZJ_JLXX> wlzj_JLXXs;

		public MyAdapter2(Context context, List<WLZJ_JLXX> wlzj_JLXXs) {
			this.wlzj_JLXXs = wlzj_JLXXs;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return wlzj_JLXXs.size();
		}

		@Override
		public Object getItem(int position) {
			return wlzj_JLXXs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				v = inflater.inflate(R.layout.wlzj_jlxx, null);
			}
			TextView title = (TextView) v.findViewById(R.id.title);
			// A 20-character title becomes its first 18 characters plus "...", which is 21
			// characters on screen.
			if (wlzj_JLXXs.get(position).getTitle().length() > 18) {
				title.setText(wlzj_JLXXs.get(position).getTitle()
						.substring(0, 18)
						+ "...");
			} else {
				title.setText(wlzj_JLXXs.get(position).getTitle());
			}
			return v;
		}

	}

	/**
	 * Fetches both endpoints one after the other on one worker thread; only the WLZJ response
	 * decides success in onPostExecute.
	 */
	class MyTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			System.out.println(params[0]);
			// Runs first and is stored in the field, because doInBackground can return only one
			// String.
			xxresult = NearbyActivity3.getHttpData(JLXX_url);
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPreExecute() {
			// Cancelable dialog shown on the UI thread before the fetch. Cancelling only dismisses
			// it: the task keeps running, and onPostExecute calls dismiss again.
			dialog = ProgressDialog.show(WLZJActivity.this, "", "正在加载", false,
					true, new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface arg0) {
							arg0.dismiss();
						}
					});
			super.onPreExecute();

		}

		@Override
		protected void onPostExecute(String result) {

			// A null WLZJ response counts as a network failure, so neither list is bound and
			// xxresult is ignored.
			if (result != null) {
				wlzjs = parse1(result);
				wlzj_JLXXs = parse2(xxresult);
				// parse2 returns null for a null or empty xxresult, so an empty list is used
				// instead and MyAdapter2.getCount still has a list to size.
				if (wlzj_JLXXs == null) {
					wlzj_JLXXs = new ArrayList<WLZJ_JLXX>();
				}
				listView1.setAdapter(new MyAdapter(WLZJActivity.this, wlzjs));
				listView2.setAdapter(new MyAdapter2(WLZJActivity.this,
						wlzj_JLXXs));
				RcqzActivity.setListViewHeight(listView1);
				RcqzActivity.setListViewHeight(listView2);
				// Listeners are attached only once data has loaded, and they read the shared wlzjs
				// field by the clicked position.
				listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						System.out.println(11);
						Intent intent = new Intent(WLZJActivity.this,
								WLZJ_ZJXQ.class);
						// Each field the detail screen shows is sent as a String extra, including
						// the full image URL built from image_url.
						intent.putExtra("zhuanjia", wlzjs.get(position)
								.getRealName());
						intent.putExtra("zhicheng", wlzjs.get(position)
								.getJobStatus());
						intent.putExtra("zhuanye", wlzjs.get(position)
								.getSpecialtyName());
						intent.putExtra("lingyu", wlzjs.get(position)
								.getStrongPoint());
						intent.putExtra("image_url",
								image_url + wlzjs.get(position).getImages());
						intent.putExtra("Resume", wlzjs.get(position)
								.getResume());

						startActivity(intent);
					}
				});
				listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						Intent intent = new Intent(WLZJActivity.this,
								WLZJ_JLXXXQ.class);
						intent.putExtra("Title", wlzj_JLXXs.get(position)
								.getTitle());
						intent.putExtra("Senter", wlzj_JLXXs.get(position)
								.getSenter());
						intent.putExtra("SentDate", wlzj_JLXXs.get(position)
								.getSentDate());
						intent.putExtra("Content", wlzj_JLXXs.get(position)
								.getContent());
						intent.putExtra("Identifier",
								wlzj_JLXXs.get(position).getIdentifier());
						startActivity(intent);
					}
				});
			} else {
				Toast.makeText(WLZJActivity.this, "网络连接错误，请稍后重试",
						Toast.LENGTH_LONG).show();
			}
			// Reached on both the success path and the failure path.
			dialog.dismiss();
			super.onPostExecute(result);
		}
	}

}
