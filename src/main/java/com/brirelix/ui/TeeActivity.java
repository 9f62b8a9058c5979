/*
 * Collects the fields of an express-station record and submits them as one GET query through
 * Task_PublishedSources. The server reply comes back to mHandler. onCreate must call findViewById
 * before initView, because initView and every listener dereference the view fields. Three
 * AsyncTasks fetch the express companies, areas and saved contacts, and each shows them in a
 * dialog whose row click stores the chosen identifier in a field. The two spinners store 1-based
 * positions in fields. Submission reads all these ids together with shared static state:
 * LoginActivity.userInfo and HomeActivity's isshangchuan, weizhi, lat and lng.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.adapter.DialogAdapter;
import com.brirelix.entity.Area;
import com.brirelix.entity.Kdgs;
import com.brirelix.entity.XuanZeLianXiRen;
import com.brirelix.task.Task_PublishedSources;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Every id field below starts at 0 and is sent as 0 if the user never makes the matching choice.
 */
public class TeeActivity extends BaseActivity {
	private Button btn_back;
	private Button btn_goodtype;
	private Button btn_suoshuquyu;
	private Button btn_xuanzelianxiren;
	private Spinner sp_kuaidileibie;
	private Spinner sp_shangmenqujian;
	private ArrayAdapter<String> adapter;
	/**
	 * Leading tabs only pad the spinner text; the server receives the 1-based position, never this
	 * text, so reordering entries changes the ESType codes sent (0 → 1, 1 → 2, 2 → 3).
	 */
	private static final String kdlb[] = {
		"\t\t\t\t\t\t\t国内快递",
		"\t\t\t\t\t\t\t国际快递",
		"\t\t\t\t\t\t\t同城快递"
	};
	/**
	 * Index 0 becomes IsShangMen=1 and index 1 becomes IsShangMen=2, so the order of these two
	 * entries defines the codes.
	 */
	private static final String smqj[] = {
		"\t\t\t可支持上门取件", 
		"\t\t\t不支持上门取件"
	};
	private Button btn_psc;
	private EditText Qsrkdwd;
	/**
	 * Set only by the company dialog in GoodTypeAsyncTask; sent as eSCompany.
	 */
	private int sskdgsId;
	/**
	 * Set only by the contact dialog, which needs a logged-in user; sent as personid.
	 */
	private int btn_xuanzelianxirenId;
	private EditText Qsrfwfw;
	private EditText Qsrwddz;
	private EditText Qsrlxr;
	private EditText Qsrlxfs;
	private EditText Qsrkdwdms;
	private Button weizhixinxi;
	/**
	 * Both set by spinner callbacks as position + 1; they stay 0 until a selection callback
	 * arrives.
	 */
	private int kdlbId;
	private int smqjId;
	private LinearLayout lianxiren;
	private LinearLayout lianxirenfangshi;
	private EditText Qsrgsmc;
	/**
	 * Set only by the area dialog; sent as eSRegion.
	 */
	private int ssqyId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tee_details);
		weizhixinxi = (Button) findViewById(R.id.scwzxx);
		// The flag is static and shared, so each visit resets it; otherwise a position chosen on
		// an earlier screen would still add x/y to this submission.
		HomeActivity.isshangchuan=false;
		weizhixinxi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles between attached and detached while a location text exists: the first
				// click shows the address and sets the flag, the second restores the label and
				// clears it. Without a location it only shows the failure text and leaves the flag
				// as it was.
				if(HomeActivity.weizhi!=null && !HomeActivity.weizhi.equals("")){
					if(!HomeActivity.isshangchuan){
						weizhixinxi.setText(HomeActivity.weizhi);
						HomeActivity.isshangchuan=true;
					}else{
						weizhixinxi.setText("上传位置信息");
						HomeActivity.isshangchuan=false;
					}
				}else{
					weizhixinxi.setText("定位失败，请稍后重试！");
				}
			}
		});
		// Order matters: initView attaches listeners to the fields assigned here.
		findViewById();
		initView();

	}

	@Override
	protected void findViewById() {
		Qsrkdwd = (EditText) findViewById(R.id.qingshurukuaidiwangdian);
		Qsrfwfw = (EditText) findViewById(R.id.qingshurufuwufanwei);
		Qsrwddz = (EditText) findViewById(R.id.qingshuruwangdiandizhi);
		Qsrlxr = (EditText) findViewById(R.id.qingshurulianxiren);
		Qsrlxfs = (EditText) findViewById(R.id.qingshurulianxifangshi);
		Qsrkdwdms = (EditText) findViewById(R.id.qingshurukuaidiwangdianmiaoshu);
		btn_psc = (Button) findViewById(R.id.Published_sources_Confirm);
		btn_back = (Button) findViewById(R.id.head_left);
		btn_goodtype = (Button) findViewById(R.id.jigouleixing);
		btn_suoshuquyu = (Button) findViewById(R.id.suoshuquyu);
		sp_kuaidileibie = (Spinner) findViewById(R.id.kuaidileibie);
		sp_shangmenqujian = (Spinner) findViewById(R.id.shangmenqujian);
		btn_xuanzelianxiren = (Button) findViewById(R.id.xuanzelianxiren);
		lianxiren = (LinearLayout)findViewById(R.id.lianxiren);
		lianxirenfangshi = (LinearLayout)findViewById(R.id.lianxirenfangshi);
	}

	@Override
	protected void initView() {
		// logged-in users don't enter contact person and phone by hand
		if(LoginActivity.userInfo!=null){
			lianxiren.setVisibility(View.GONE);
			lianxirenfangshi.setVisibility(View.GONE);
		}
		btn_psc.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Free text is percent-encoded so characters such as '&', '=', spaces and Chinese
				// text cannot split or corrupt the query.
				String nameCHN=enc(Qsrkdwd.getText().toString());
				String fuwu=enc(Qsrfwfw.getText().toString());
				String wangdianzhidi = enc(Qsrwddz.getText().toString());
				String lianxiren = Qsrlxr.getText().toString();
				String lianxidianhua = Qsrlxfs.getText().toString();
				sp_kuaidileibie.getSelectedItem().toString();
				sp_shangmenqujian.getSelectedItem().toString();
				btn_goodtype.getText().toString().trim();
				String miaoshu = enc(Qsrkdwdms.getText().toString());
				btn_suoshuquyu.getText().toString().trim();
				// Only anonymous users must fill contact and phone; a logged-in user skips both
				// checks.
				if(LoginActivity.userInfo ==null){
					if(StringUtils.isEmpty(lianxiren)){
						Toast.makeText(TeeActivity.this,"联系人不能为空！", 1000).show();
						return;
					}
					if(StringUtils.isEmpty(lianxidianhua)){
						Toast.makeText(TeeActivity.this,"联系电话不能为空！", 1000).show();
						return;
					}
				}
				
				// Encoding happens after the emptiness checks, so the checks see the raw typed
				// text.
				lianxiren = enc(lianxiren);
				lianxidianhua = enc(lianxidianhua);
				// 未登录时与其他发布页一样以“个人用户”发布，不带用户编号
				String company = enc(LoginActivity.userInfo == null ? "个人用户" : LoginActivity.userInfo.getCompany());
				String userId = LoginActivity.userInfo == null ? "" : LoginActivity.userInfo.getIdentifier();
				// Location coordinates are appended only when the user attached a position with
				// the location button; otherwise x and y are left out. Both variants send an empty
				// identifier, which asks the server to save a new record.
				if(HomeActivity.isshangchuan){
					// The task receives mHandler, and mHandler handles what 1 as success and what
					// 2 as failure.
					new Task_PublishedSources(TeeActivity.this,mHandler,"http://www.logistics.example/MobileAPI/WlExpressStationSave?identifier=&nameCHN="
							+ nameCHN + "&eSCompany=" + sskdgsId + "&ESType=" + kdlbId + "&eSScope=" + fuwu+"&IsShangMen="+smqjId+ "&eSRegion="+ssqyId+"&eSAddress=" 
							+ wangdianzhidi
							+ "&customPerson="+ lianxiren+"&customPersonTel="+lianxidianhua + "&description=" 
							+ miaoshu + "&CompanyName="+company+"&personid="+btn_xuanzelianxirenId
							+ "&userId="+userId+"&x="
							+ HomeActivity.lng + "&y="+ HomeActivity.lat
							).execute();
				}else{
					new Task_PublishedSources(TeeActivity.this,mHandler,"http://www.logistics.example/MobileAPI/WlExpressStationSave?identifier=&nameCHN="
							+ nameCHN + "&eSCompany=" + sskdgsId + "&ESType=" + kdlbId + "&eSScope=" + fuwu+"&IsShangMen="+smqjId+ "&eSRegion="+ssqyId+"&eSAddress=" 
							+ wangdianzhidi
							+ "&customPerson="+ lianxiren+"&customPersonTel="+lianxidianhua + "&description=" 
							+ miaoshu + "&CompanyName="+company+"&personid="+btn_xuanzelianxirenId
							+ "&userId="+userId
							).execute();
				}
			}
		});

		btn_xuanzelianxiren.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The contact list is fetched by the user's identifier, so an anonymous user gets
				// a login prompt instead. "不登录" has no listener and just closes the dialog.
				if(LoginActivity.userInfo ==null){
					AlertDialog.Builder builder = new Builder(TeeActivity.this);
					builder.setTitle("提示");
					builder.setMessage("登录后才可选择联系人，请您先登录！");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(TeeActivity.this,LoginActivity.class));
						}
					});
					builder.create().show();
				}else{
					// Safe to start only here, because doInBackground dereferences
					// LoginActivity.userInfo.
					new XuanZeLianXiRenAsyncTask().execute();
				}
			}
		});
		
		btn_goodtype.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every click starts a fresh network fetch; lists are not cached between clicks.
				new GoodTypeAsyncTask().execute();
			}
		});
		
		btn_suoshuquyu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new GoodTypeAsyncTasks().execute();
			}
		});
		
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is attached only to btn_back, so head_left is the only id that
				// reaches this switch.
				int key = v.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				}
			}
		});
		
		sp_shangmenqujian.setPrompt("是否支持上门取件");
		// The adapter field is reused: it is reassigned for the category spinner later, which is
		// harmless because each spinner keeps the adapter it was given.
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, smqj);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		sp_shangmenqujian.setAdapter(adapter);

		sp_shangmenqujian.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				parent.getItemAtPosition(position).toString();
				view.setVisibility(View.VISIBLE);
				// Converts 0-based to 1-based, e.g. "不支持上门取件" at position 1 gives smqjId = 2.
				smqjId = position+1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		sp_kuaidileibie.setPrompt("快递类别");
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, kdlb);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_kuaidileibie.setAdapter(adapter);
		sp_kuaidileibie.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				parent.getItemAtPosition(position).toString();
				view.setVisibility(View.VISIBLE);
				// e.g. "国际快递" at position 1 gives kdlbId = 2, sent as ESType.
				kdlbId = position + 1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Loads the express-company list with blank filters on a background thread, then shows it in a
	 * pick dialog on the UI thread.
	 */
	class GoodTypeAsyncTask extends AsyncTask<Integer, Integer, List<Kdgs>> { // asynctask类
		@Override
		protected List<Kdgs> doInBackground(Integer... params) {
			String jsonStr = HttpTools.getData("http://www.logistics.example/MobileAPI/DictExpressCompany?Identifier=&estype=&TheState=");
			System.out.println(jsonStr);
			List<Kdgs> tempList = JSON.parseArray(jsonStr, Kdgs.class);
			return tempList;
		}
		@Override
		protected void onPostExecute(final List<Kdgs> tempList) {
			// A result arriving after the activity started closing is dropped, so no dialog is
			// built on a finishing window.
			if (isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(TeeActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> Type = new ArrayList<String>();
			// Labels are added in list order, so a clicked row index arg2 points at the same
			// element in tempList.
			for (Kdgs bean : tempList) {
				Type.add(bean.getExpressCompany());
			}
			final Dialog dialog = new Dialog(TeeActivity.this,
					R.style.CustomDialog);
			final DialogAdapter adapter = new DialogAdapter(TeeActivity.this,
					Type);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_goodtype.setText(tempList.get(arg2).getExpressCompany());
					// This id is sent later as eSCompany on submit.
					sskdgsId = tempList.get(arg2).getIdentifier();
					
				}
			});
			dialog.setContentView(view);
			// The dialog takes 80% of the display in each direction; multiplying before dividing
			// keeps integer precision, e.g. 1080×1920 gives 864×1536.
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();

			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();

			lp.width = width * 8 / 10;
			lp.height = height * 8 / 10;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}
	/**
	 * Same dialog flow as the company picker, but for areas whose parent id is fixed in the URL.
	 */
	class GoodTypeAsyncTasks extends AsyncTask<Integer, Integer, List<Area>> { // asynctask类
		@Override
		protected List<Area> doInBackground(Integer... params) {
			String jsonStr = HttpTools.getData("http://www.logistics.example/MobileAPI/GetArea?Parent_ID=401");
			System.out.println(jsonStr);
			List<Area> tempList = JSON.parseArray(jsonStr, Area.class);
			return tempList;
		}
		@Override
		protected void onPostExecute(final List<Area> tempList) {
			if (isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(TeeActivity.this).inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> Type = new ArrayList<String>();
			for (Area bean : tempList) {
				Type.add(bean.getAreaName());
			}
			final Dialog dialog = new Dialog(TeeActivity.this,
					R.style.CustomDialog);
			final DialogAdapter adapter = new DialogAdapter(TeeActivity.this,
					Type);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_suoshuquyu.setText(tempList.get(arg2).getAreaName());
					// Sent later as eSRegion on submit.
					ssqyId = tempList.get(arg2).getIdentifier();
				}
			});
			dialog.setContentView(view);
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			
			lp.width = width * 8 / 10;
			lp.height = height * 8 / 10;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}
	/**
	 * Same dialog flow again, listing the contacts stored for the logged-in user by name.
	 */
	class XuanZeLianXiRenAsyncTask extends AsyncTask<Integer, Integer, List<XuanZeLianXiRen>> { // asynctask类
		@Override
		protected List<XuanZeLianXiRen> doInBackground(Integer... params) {
			String jsonStr = HttpTools.getData("http://www.logistics.example/MobileAPI/LinkMethodList?userId="+LoginActivity.userInfo.getIdentifier());
			System.out.println(jsonStr);
			List<XuanZeLianXiRen> tempList = JSON.parseArray(jsonStr, XuanZeLianXiRen.class);
			return tempList;
		}
		@Override
		protected void onPostExecute(final List<XuanZeLianXiRen> tempList) {
			if (isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(TeeActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> Type = new ArrayList<String>();
			for (XuanZeLianXiRen bean : tempList) {
				Type.add(bean.getCompellation());
			}
			final Dialog dialog = new Dialog(TeeActivity.this,
					R.style.CustomDialog);
			final DialogAdapter adapter = new DialogAdapter(TeeActivity.this,
					Type);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_xuanzelianxiren.setText(tempList.get(arg2).getCompellation());
					// Sent later as personid; the dialog shows contacts only after login, so
					// anonymous submits keep 0.
					btn_xuanzelianxirenId=tempList.get(arg2).getIdentifier();
				}
			});
			dialog.setContentView(view);
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();

			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();

			lp.width = width * 8 / 10;
			lp.height = height * 8 / 10;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}
	
	/**
	 * Runs on the main thread. what 1 reports success and closes the screen; what 2 keeps the form
	 * open and appends the "message" entry of the message bundle to the failure text. Any other
	 * code is ignored.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Toast.makeText(TeeActivity.this, "发布信息成功", 1000).show();
				finish();
			} else if(msg.what==2){
				Toast.makeText(
						TeeActivity.this,
						"发送信息失败，请重新尝试发送"
								+ msg.getData().get("message"), 1000)
						.show();
			}
		};
	};

	/**
	 * Percent-encodes as UTF-8 with URLEncoder, so "a b&c" becomes "a+b%26c". Null returns null,
	 * which string concatenation then writes into the query as "null". The catch returns the raw
	 * text, but Java guarantees UTF-8 support, so that path is not reached in practice.
	 */
	private static String enc(String s) {
		if (s == null) return null;
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}
}
