/*
 * Lets a user fill in a financial product listing and publish it to a server. There are four
 * pickers: region, institution type, finance category and contact. Each runs a background task
 * that downloads a list and shows it in a dialog. Choosing an item writes its name onto the button
 * and its identifier into a field that the publish URL reads later. Publishing URL-encodes the
 * text fields, runs Task_PublishedSources with mHandler as the callback, and reads the shared
 * static state in HomeActivity (location text, coordinates, the upload flag) and
 * LoginActivity.userInfo.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.adapter.DialogAdapter;
import com.brirelix.entity.Area;
import com.brirelix.entity.Jglx;
import com.brirelix.entity.Jrlb;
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

public class FinancialProductsActivity extends BaseActivity{
	private EditText Qsrwljrcpmc,Jrlb,Qsrlxdz,Qsrlxr,Qsrlxfs;
	private Button btn_psc,btn_back,btn_jigousuozaidi, btn_jigouleixing, btn_jirnongleibie ,btn_xuanzelianxiren,weizhixinxi;
	private LinearLayout lianxiren,lianxirenfangshi;
	/**
	 * Identifiers filled in by the picker dialogs; each stays 0 until the user picks an item, and
	 * 0 is what gets sent for a picker never opened.
	 */
	private int jigouleixingId, leibieId,suoshuquyuId,btn_xuanzelianxirenId;
	/**
	 * Percent-encodes a query value as UTF-8, e.g. "a b&c" becomes "a+b%26c", so spaces,
	 * ampersands and Chinese text cannot break the query string; UTF-8 is a required Java charset,
	 * so the checked exception is only rethrown unchecked.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financial_products_details);
		// Clears the shared upload flag each time this screen opens, so coordinates are sent only
		// if the user turns them on here.
		HomeActivity.isshangchuan = false;
		weizhixinxi = (Button)findViewById(R.id.scwzxx);
		weizhixinxi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Toggle: with a non-empty location, the first tap shows the location text and
				// sets the flag, and the next tap restores the label and clears it; without a
				// location the flag is left unchanged.
				if(HomeActivity.weizhi!=null && !HomeActivity.weizhi.equals("")){
					if(HomeActivity.isshangchuan == false){
						 weizhixinxi.setText(HomeActivity.weizhi);
						 HomeActivity.isshangchuan = true;
					}else{
						 weizhixinxi.setText("上传位置信息");
						 HomeActivity.isshangchuan = false;
					}
				}else{
					weizhixinxi.setText("定位失败，请稍后重试！");
				}
			}
		});
		// Must run before initView, which dereferences every view field assigned here.
		findViewById();
		initView();
	}
	@Override
	protected void findViewById() {
		Qsrwljrcpmc = (EditText) this.findViewById(R.id.qingshuruwuliujinrongchanpinmingcheng);//请输入物流金融产品名称
		Jrlb = (EditText) this.findViewById(R.id.jinrongchanpinmiaoshu);//请输入金融产品描述
		Qsrlxdz = (EditText) this.findViewById(R.id.qingshurulianxidizhi);//请输入联系地址		
		Qsrlxr = (EditText) this.findViewById(R.id.qingshurulianxiren);//请输入联系人		
		Qsrlxfs = (EditText) this.findViewById(R.id.qingshurulianxifangshi);//请输入联系人方式	
		
		btn_psc = (Button) this.findViewById(R.id.Published_sources_Confirm);					
		btn_back = (Button) this.findViewById(R.id.head_left);				
		btn_jigousuozaidi = (Button) this.findViewById(R.id.jigousuozaidi);		
		btn_jigouleixing = (Button) this.findViewById(R.id.jigouleixing);		
		btn_jirnongleibie = (Button) this.findViewById(R.id.jirnongleibie);	
		btn_xuanzelianxiren = (Button) this.findViewById(R.id.xuanzelianxiren);	
		
		lianxiren = (LinearLayout) this.findViewById(R.id.lianxiren);	
		lianxirenfangshi = (LinearLayout) this.findViewById(R.id.lianxirenfangshi);	
		
	}
	/**
	 * Created with the no-argument constructor on the UI thread, so it runs there and may show
	 * toasts and finish the activity; what 1 means the publish succeeded and what 2 means it
	 * failed with a "message" extra.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message m) {
			if(m.what==1){
				Toast.makeText(FinancialProductsActivity.this,"发布信息成功",1000).show();
				FinancialProductsActivity.this.finish();
			}else if(m.what == 2){
				Toast.makeText(FinancialProductsActivity.this,"发送信息失败，请重新尝试发送"+m.getData().get("message"),1000).show();
			}
		}
	};
	@Override
	protected void initView() {
		// Logged-in users never see the contact rows, matching the check below that validates
		// contact fields only for guests.
		if(LoginActivity.userInfo!=null){
			lianxiren.setVisibility(View.GONE);
			lianxirenfangshi.setVisibility(View.GONE);
		}	
		btn_psc.setOnClickListener(new View.OnClickListener() {//发布信息	
			@Override
			public void onClick(View v) {
				String nameCHN = Qsrwljrcpmc.getText().toString();
				String lianxidizhi = Qsrlxdz.getText().toString();
				String leibie = Jrlb.getText().toString();
				String contactPerson = Qsrlxr.getText().toString();
				String contactTel = Qsrlxfs.getText().toString();
				btn_jigousuozaidi.getText().toString();
				btn_jigouleixing.getText().toString();	
				btn_jirnongleibie.getText().toString();							
				// Guests must type a contact person and phone; the checks run in that order, so
				// only the first missing field is reported.
				if(LoginActivity.userInfo==null){
					if(StringUtils.isEmpty(contactPerson)){
						Toast.makeText(FinancialProductsActivity.this,"联系人不能为空！",1000).show();
						return;
					}else if(StringUtils.isEmpty(contactTel)){
						Toast.makeText(FinancialProductsActivity.this, "联系电话不能为空！", 1000).show();
						return;
					}	
				}
				// Visitors who are not logged in publish without company and user id
				String companyName = LoginActivity.userInfo == null ? "" : "" + LoginActivity.userInfo.getCompany();
				String userId = LoginActivity.userInfo == null ? "" : "" + LoginActivity.userInfo.getIdentifier();
				// The two requests differ only in the trailing x (longitude) and y (latitude)
				// parameters, appended unencoded when the location toggle is on.
				if(HomeActivity.isshangchuan){
					new Task_PublishedSources(FinancialProductsActivity.this,mHandler,
							"http://www.logistics-platform.example/MobileAPI/WlLogisticsFinanceSave?identifier=&nameCHN="+encodeParam(nameCHN)+"&thefinanceType="+jigouleixingId+"&lFRegion="+suoshuquyuId+"&financeType="+leibieId+"&lFAddress="+encodeParam(lianxidizhi)+"&customPerson="+encodeParam(contactPerson)+"&customPersonTel="+encodeParam(contactTel)+"&contents="+encodeParam(leibie)+"&CompanyName="+encodeParam(companyName)+"&personid="+btn_xuanzelianxirenId+"&userId="+encodeParam(userId)+"&x="+HomeActivity.lng + "&y=" + HomeActivity.lat
							).execute();
				}else{
					new Task_PublishedSources(FinancialProductsActivity.this,mHandler,
							"http://www.logistics-platform.example/MobileAPI/WlLogisticsFinanceSave?identifier=&nameCHN="+encodeParam(nameCHN)+"&thefinanceType="+jigouleixingId+"&lFRegion="+suoshuquyuId+"&financeType="+leibieId+"&lFAddress="+encodeParam(lianxidizhi)+"&customPerson="+encodeParam(contactPerson)+"&customPersonTel="+encodeParam(contactTel)+"&contents="+encodeParam(leibie)+"&CompanyName="+encodeParam(companyName)+"&personid="+btn_xuanzelianxirenId+"&userId="+encodeParam(userId)
							).execute();
				}
			}
		});
		
		// Listing contacts needs the logged-in user's identifier, so guests get a prompt that
		// opens LoginActivity instead; the picker is not reopened after logging in.
		btn_xuanzelianxiren.setOnClickListener(new View.OnClickListener() {//选择联系人
			@Override
			public void onClick(View v) {
				if(LoginActivity.userInfo==null){
					AlertDialog.Builder builder = new AlertDialog.Builder(FinancialProductsActivity.this);
					builder.setTitle("提示");
					builder.setMessage("登录后才可选择联系人，请您先登录！");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(FinancialProductsActivity.this,LoginActivity.class));			
						}
					});
					builder.create().show();
				}else{
					new XuanZeLianXiRenAsyncTask().execute();						
				}
			}
		});
		// Each picker button starts a new task per click, so repeated taps fetch and show the list
		// again.
		btn_jigousuozaidi.setOnClickListener(new View.OnClickListener() {//机构所在地
			@Override
			public void onClick(View v) {
				new CarTypeAsyncTask().execute();
			}
		});
		btn_jigouleixing.setOnClickListener(new View.OnClickListener() {//机构类型
			@Override
			public void onClick(View v) {
				new GoodTypeAsyncTask().execute();
			}
		});
		btn_jirnongleibie.setOnClickListener(new View.OnClickListener() {//金融类别
			@Override
			public void onClick(View v) {
				new GoodTypeAsyncTasks().execute();
			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {//返回
			@Override
			public void onClick(View v) {
				// The listener is attached only to head_left, so the default branch is never
				// reached here.
				switch (v.getId()) {
				case R.id.head_left:
					FinancialProductsActivity.this.finish();
					break;
				default:
					break;
				}
				
			}
		});
	}
	/**
	 * Downloads the child areas of a fixed parent id and lets the user pick the institution's
	 * region, stored in suoshuquyuId.
	 */
	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<Area>>{//机构所在地
		@SuppressWarnings("unchecked")
		@Override
		protected List<Area> doInBackground(Integer... arg0) {
			// HttpTools.getData blocks, which is why it runs in doInBackground and not on the UI
			// thread.
			String data = HttpTools.getData("http://www.logistics-platform.example/MobileAPI/GetArea?Parent_ID=401");
			System.out.println(data);
			List<Area> list = JSON.parseArray(data, Area.class);
			return list;
	}
		@Override
		protected void onPostExecute(final List<Area> tempList) {
			// The download may finish after the user has left; showing a dialog on a finishing
			// activity's window would fail, so the result is dropped.
			if (isFinishing()) {
				return;
			}
			LayoutInflater factory = LayoutInflater.from(FinancialProductsActivity.this);
			View layout = factory.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
			// Display names are built in the same order as tempList, so the clicked position
			// indexes straight back into the entity list.
			List<String> list = new ArrayList<String>();
			for (Area area : tempList) {
				list.add(area.getAreaName());
			}
			final Dialog dialog = new Dialog(FinancialProductsActivity.this,R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(FinancialProductsActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					// Dismissed first, then the name goes onto the button and the identifier is
					// kept for the publish URL.
					dialog.dismiss();
					btn_jigousuozaidi.setText(tempList.get(position).getAreaName());
					suoshuquyuId =tempList.get(position).getIdentifier();
				}
			});
			dialog.setContentView(layout);
			// The dialog is sized against the full display rather than left to wrap its content.
			WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// Integer math keeps 80% of each dimension, e.g. a 1080 x 1920 display gives 864 x
			// 1536; multiplying before dividing avoids 8/10 truncating to 0.
			lp.width = width * 8 / 10; // 宽度
			lp.height = height * 8 / 10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
			
		}
	}
	
	/**
	 * Same fetch-and-pick flow as the region picker, here for institution types; the chosen
	 * identifier goes to jigouleixingId and is sent as thefinanceType.
	 */
	class GoodTypeAsyncTask extends AsyncTask<Integer, Integer, List<Jglx>>{//机构类型
		@SuppressWarnings("unchecked")
		@Override
		protected List<Jglx> doInBackground(Integer... arg0) {
			// Empty filter parameters are passed as they are, leaving the selection to the server.
			String data = HttpTools.getData("http://www.logistics-platform.example/MobileAPI/DictFinaceComType?Identifier=&FinaceType=&TheState=");
			System.out.println(data);
			List<Jglx> list = JSON.parseArray(data, Jglx.class);
			return list;
	}
		@Override
		protected void onPostExecute(final List<Jglx> tempList) {
			if (isFinishing()) {
				return;
			}
			LayoutInflater factory = LayoutInflater.from(FinancialProductsActivity.this);
			View layout = factory.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
			List<String> list = new ArrayList<String>();
			for (Jglx jglx : tempList) {
				list.add(jglx.getFinaceType());
			}
			final Dialog dialog = new Dialog(FinancialProductsActivity.this,R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(FinancialProductsActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					dialog.dismiss();
					btn_jigouleixing.setText(tempList.get(position).getFinaceType());
					jigouleixingId =tempList.get(position).getIdentifier();
				}
			});
			dialog.setContentView(layout);
			WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10; // 宽度
			lp.height = height * 8 / 10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
			
		}
	}
	
	/**
	 * Same flow for finance categories, storing the choice in leibieId, which is sent as
	 * financeType.
	 */
	class GoodTypeAsyncTasks extends AsyncTask<Integer, Integer, List<Jrlb>>{//金融品类别
		@SuppressWarnings("unchecked")
		@Override
		protected List<Jrlb> doInBackground(Integer... arg0) {
			String data = HttpTools.getData("http://www.logistics-platform.example/MobileAPI/DictFinaceType?Identifier=&FinanceType=&TheState=");
			System.out.println(data);
			List<Jrlb> list = JSON.parseArray(data, Jrlb.class);
			return list;
	}
		@Override
		protected void onPostExecute(final List<Jrlb> tempList) {
			if (isFinishing()) {
				return;
			}
			LayoutInflater factory = LayoutInflater.from(FinancialProductsActivity.this);
			View layout = factory.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
			List<String> list = new ArrayList<String>();
			for (Jrlb jrlb : tempList) {
				list.add(jrlb.getFinanceType());
			}
			final Dialog dialog = new Dialog(FinancialProductsActivity.this,R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(FinancialProductsActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					dialog.dismiss();
					btn_jirnongleibie.setText(tempList.get(position).getFinanceType());
					leibieId =tempList.get(position).getIdentifier();
				}
			});
			dialog.setContentView(layout);
			WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10; // 宽度
			lp.height = height * 8 / 10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
			
		}
	}
	/**
	 * Same flow for the logged-in user's contacts, showing each contact's compellation and storing
	 * the chosen identifier in btn_xuanzelianxirenId, sent as personid.
	 */
	class XuanZeLianXiRenAsyncTask extends AsyncTask<Integer, Integer, List<XuanZeLianXiRen>>{//联系人
		@SuppressWarnings("unchecked")
		@Override
		protected List<XuanZeLianXiRen> doInBackground(Integer... arg0) {
			// Reads LoginActivity.userInfo from the background thread; the click handler starts
			// this task only when that object is non-null.
			String data = HttpTools.getData("http://www.logistics-platform.example/MobileAPI/LinkMethodList?userId="+LoginActivity.userInfo.getIdentifier());
			System.out.println(data);
			List<XuanZeLianXiRen> list = JSON.parseArray(data, XuanZeLianXiRen.class);
			return list;
	}
		@Override
		protected void onPostExecute(final List<XuanZeLianXiRen> tempList) {
			if (isFinishing()) {
				return;
			}
			LayoutInflater factory = LayoutInflater.from(FinancialProductsActivity.this);
			View layout = factory.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
			List<String> list = new ArrayList<String>();
			for (XuanZeLianXiRen xuanZeLianXiRen : tempList) {
				list.add(xuanZeLianXiRen.getCompellation());
			}
			final Dialog dialog = new Dialog(FinancialProductsActivity.this,R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(FinancialProductsActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					dialog.dismiss();
					// The button text shows the chosen contact; only the identifier is sent on
					// publish, not the typed contact fields hidden for logged-in users.
					btn_xuanzelianxiren.setText(tempList.get(position).getCompellation());
					btn_xuanzelianxirenId =tempList.get(position).getIdentifier();
				}
			});
			dialog.setContentView(layout);
			WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10; // 宽度
			lp.height = height * 8 / 10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
			
		}
	}
}
