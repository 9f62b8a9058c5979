/*
 * Shows the full paged list of WLZJ_JLXX records in an XListView with pull-to-load-more on and
 * pull-to-refresh off. onCreate starts MyTask for page 1. Its result replaces wlzj_JLXXs and
 * creates myAdapter. Each onLoadMore increments page, rebuilds JLXX_url and runs LoadMoreTask,
 * which appends the parsed page to that same list and notifies myAdapter. LoadMoreTask therefore
 * depends on MyTask having set both fields first. Tapping a row sends that record's fields to
 * WLZJ_JLXXXQ.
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
import android.widget.TextView;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.entity.WLZJ_JLXX;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

public class WLZJ_JLXXLB extends Activity implements XListView.IXListViewListener {
	private XListView ListView;
	private ProgressDialog dialog, dialog2;
	private List<WLZJ_JLXX> wlzj_JLXXs;
	private MyAdapter myAdapter;
	/**
	 * Last page requested. It starts at 1, goes up before each load-more and goes back down if
	 * that load fails, so a retry asks for the same page.
	 */
	private int page = 1;
	/**
	 * Built once when the field is initialized, with page 1; onLoadMore reassigns it for later
	 * pages.
	 */
	private String JLXX_url = "http://www.site.example/MobileAPI/sentback?page="
			+ page + "&pageSize=20";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wuzj_xxlb);
		ListView = (XListView) findViewById(R.id.housesSourceList_List);
		ListView.setDividerHeight(0);
		ListView.setPullLoadEnable(true);
		ListView.setPullRefreshEnable(false);
		ListView.setXListViewListener(this);
		MyTask task = new MyTask();
		task.execute(JLXX_url);
		findViewById(R.id.head_left).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// positions are shifted by one because of the list's header row
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(WLZJ_JLXXLB.this, WLZJ_JLXXXQ.class);
				// For example, the first data row arrives as position 1 and maps to index 0.
				intent.putExtra("Title", wlzj_JLXXs.get(position - 1)
						.getTitle());
				intent.putExtra("Senter", wlzj_JLXXs.get(position - 1)
						.getSenter());
				intent.putExtra("SentDate", wlzj_JLXXs.get(position - 1)
						.getSentDate());
				intent.putExtra("Content", wlzj_JLXXs.get(position - 1)
						.getContent());
				intent.putExtra("Identifier", wlzj_JLXXs.get(position - 1)
						.getIdentifier());
				startActivity(intent);
			}
		});

	}

	/**
	 * Rows show the title, cut to 13 characters plus "...", and the part of getSentDate before its
	 * first "T".
	 */
	class MyAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<WLZJ_JLXX> wlzj_JLXXs;

		public MyAdapter(Context context, List<WLZJ_JLXX> wlzj_JLXXs) {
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
				v = inflater.inflate(R.layout.wlzj_jlxx_item, null);
			}
			TextView title = (TextView) v.findViewById(R.id.title);
			TextView time = (TextView) v.findViewById(R.id.time);
			if (wlzj_JLXXs.get(position).getTitle().length() > 13) {
				title.setText(wlzj_JLXXs.get(position).getTitle()
						.substring(0, 13)
						+ "...");
			} else {
				title.setText(wlzj_JLXXs.get(position).getTitle());
			}
			// keep only the date part before the "T" of the timestamp
			time.setText(wlzj_JLXXs.get(position).getSentDate()
					.substring(0, wlzj_JLXXs.get(position).getSentDate().indexOf("T")));
			
			return v;
		}

	}

	/**
	 * Initial load; the list and adapter it creates are what LoadMoreTask later appends to and
	 * notifies.
	 */
	class MyTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			System.out.println(params[0]);
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(WLZJ_JLXXLB.this, "", "正在加载", false,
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

			if (result != null) {
				// Replaces any list with page 1 and creates the adapter that later load-more calls
				// notify.
				wlzj_JLXXs = WLZJActivity.parse2(result);
				myAdapter = new MyAdapter(WLZJ_JLXXLB.this, wlzj_JLXXs);
				ListView.setAdapter(myAdapter);
			} else {
				Toast.makeText(WLZJ_JLXXLB.this, "网络连接错误，请稍后重试",
						Toast.LENGTH_LONG).show();
			}
			dialog.dismiss();
			super.onPostExecute(result);
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog may still be showing if the activity is destroyed while MyTask runs;
		// dismissing it here keeps it from outliving the window.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		// pull-to-refresh is disabled for this list
	}

	@Override
	public void onLoadMore() {
		// After the first load, page is 1, so the first load-more requests page 2 with pageSize
		// 20.
		page += 1;
		JLXX_url = "http://www.site.example/MobileAPI/sentback?page=" + page
				+ "&pageSize=20";
		System.out.println(JLXX_url);
		LoadMoreTask task = new LoadMoreTask();
		task.execute(JLXX_url);
		// Resets the XListView refresh and load-more state and stamps the refresh time right after
		// starting the task, without waiting for its result.
		onLoad();
	}

	private void onLoad() {
		ListView.stopRefresh();
		ListView.stopLoadMore();
		Date d = new Date();
		ListView.setRefreshTime(d.toString());
	}

	/**
	 * Fetches one more page and appends it, keeping the rows already shown.
	 */
	class LoadMoreTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			System.out.println(params[0]);
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPreExecute() {
			dialog2 = ProgressDialog.show(WLZJ_JLXXLB.this, "", "正在加载", false,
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

			if (result != null) {
				// addAll changes the same list object that myAdapter holds, so
				// notifyDataSetChanged is enough to show the new rows.
				wlzj_JLXXs.addAll(WLZJActivity.parse2(result));
				myAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(WLZJ_JLXXLB.this, "网络连接错误，请稍后重试",
						Toast.LENGTH_LONG).show();
				// Undoes onLoadMore's increment so the next attempt asks for the failed page
				// again.
				page -= 1;
			}
			dialog2.dismiss();
			super.onPostExecute(result);
		}
	}
}
