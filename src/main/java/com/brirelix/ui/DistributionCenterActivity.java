/*
 * Collects a distribution center's details on one form and submits them as a single GET request
 * through Task_PublishedSources, which reports back to mHandler. Three AsyncTasks load picker
 * lists: areas, service types, and the logged-in user's contacts. Each shows its list in a dialog
 * sized to 80% of the screen and stores the chosen identifier in ssqyId, pslbId or
 * btn_xuanzelianxirenId, which the submit click later reads. The static HomeActivity.isshangchuan
 * flag, flipped by the location button, decides whether coordinates are appended to the request.
 * Whether LoginActivity.userInfo is null changes which fields are shown and checked.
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
import com.brirelix.entity.Pslb;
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
 * 配送中心详细信息
 */
public class DistributionCenterActivity extends BaseActivity{
	
	private EditText Qsrpszxmc;//配送中心名称
	private EditText Pszxdz;//配送中心地址
	private EditText Qsrfwqy;//服务区域
	private EditText Qsrkhsl;//客户数量
	private EditText Qsrlxr;//联系人
	private EditText Qsrlxfs;//联系方式
	private EditText Qsrpezxms;//配送中心描述
	private Button btn_psc;//配送中心确认按钮
	private Button btn_back;
	private Button btn_xuanzelianxiren;//选择联系人
	private Button btn_cartype;
	private Button btn_goodtype;
	/**
	 * Stays 0 until an area is picked, and 0 is then sent as dCRegion.
	 */
	private int ssqyId;//所属区域id
	/**
	 * Stays 0 until a service type is picked; sent as ServerType.
	 */
	private int pslbId;//配送类别Id
	/**
	 * Contact identifier sent as personid; 0 if no contact was chosen.
	 */
	private int btn_xuanzelianxirenId;
	private Button weizhixinxi;
	private LinearLayout lianxiren;
	private LinearLayout lianxirenfangshi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_distribution_center_details);
		// The flag is static and shared with HomeActivity, so it is reset here so that location is
		// not uploaded until the user turns it on on this screen.
		HomeActivity.isshangchuan = false;
		weizhixinxi = (Button) findViewById(R.id.scwzxx);
		weizhixinxi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				//切换是否上传位置信息
				if(!("".equals(HomeActivity.weizhi)) && HomeActivity.weizhi !=null){
					if(!HomeActivity.isshangchuan){
						weizhixinxi.setText(HomeActivity.weizhi);
						HomeActivity.isshangchuan = true;
					}else{
						weizhixinxi.setText("上传位置信息");
						HomeActivity.isshangchuan = false;
					}
				}else{
					// The upload flag is left unchanged here, so a failed lookup does not switch
					// upload on.
					weizhixinxi.setText("定位失败，请稍后重试！");
				}
			}
		});
		// Must run before initView, which uses every field assigned there.
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		Qsrpszxmc = (EditText) findViewById (R.id.qingshurupeisongzhongxinmingcheng);
		Pszxdz = (EditText) findViewById (R.id.peisongzhongxindizhi);
		Qsrfwqy = (EditText) findViewById (R.id.qingshurufuwuquyu);
		Qsrkhsl = (EditText) findViewById (R.id.qingshurukehushuliang);
		Qsrlxr = (EditText) findViewById (R.id.qingshurulianxiren);
		Qsrlxfs = (EditText) findViewById (R.id.qingshurulianxifangshi);
		Qsrpezxms = (EditText) findViewById (R.id.qingshurupeisongzhongxinmiaoshu);
		btn_psc = (Button) findViewById(R.id.Published_sources_Confirm);
		btn_back = (Button) findViewById(R.id.head_left);
		btn_cartype = (Button)findViewById(R.id.suoshuquyu);
		btn_goodtype = (Button)findViewById(R.id.peisongleibie);
		btn_xuanzelianxiren = (Button)findViewById(R.id.xuanzelianxiren);
		lianxiren = (LinearLayout)findViewById(R.id.lianxiren);
		lianxirenfangshi = (LinearLayout)findViewById(R.id.lianxirenfangshi);

	}

	@Override
	protected void initView() {
		// Logged-in users never fill in contact name and phone, so their rows are hidden; the
		// matching checks in the submit handler also run only for guests.
		if(LoginActivity.userInfo!=null){
			lianxiren.setVisibility(View.GONE);
			lianxirenfangshi.setVisibility(View.GONE);
		}
		btn_psc.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View arg0) {

				String nameCHN = Qsrpszxmc.getText().toString();
				String dizhi = Pszxdz.getText().toString();
				String fuwu = Qsrfwqy.getText().toString()+"";
				String kehu = Qsrkhsl.getText().toString();
				String contactName = Qsrlxr.getText().toString();
				String contactWay = Qsrlxfs.getText().toString();
				String miaoshu = Qsrpezxms.getText().toString();
				@SuppressWarnings("unused")
				String m = btn_cartype.getText().toString();
				@SuppressWarnings("unused")
				String n = btn_goodtype.getText().toString();
				// Guests must give a contact name and phone; either one empty shows a toast and
				// stops the submit.
				if(LoginActivity.userInfo==null){
					if(StringUtils.isEmpty(contactName)){
						Toast.makeText(DistributionCenterActivity.this, "联系人不能为空！", 1000).show();
						return;
					}
					if(StringUtils.isEmpty(contactWay)){
						Toast.makeText(DistributionCenterActivity.this, "联系电话不能为空！", 1000).show();
						return;
					}
				}
				// 未登录时与其他发布页一样以“个人用户”发布，不带用户编号
				String company = LoginActivity.userInfo == null ? "个人用户" : LoginActivity.userInfo.getCompany();
				// Guests send an empty userId. Unlike the text fields, it is appended without
				// encodeParam.
				String userId = LoginActivity.userInfo == null ? "" : LoginActivity.userInfo.getIdentifier();
				// The two URLs are the same except that x and y are added when upload is on.
				// Integer ids are appended raw, so a picker left untouched sends 0, as in
				// dCRegion=0.
				if(HomeActivity.isshangchuan){
					new Task_PublishedSources(DistributionCenterActivity.this, mHandler,"http://www.logistics-hub.example/MobileAPI/WlDistributionCenterSave?identifier=&nameCHN="+encodeParam(nameCHN)+"&dCRegion="+ssqyId+"&ServerType="+pslbId+"&dCAddress="+encodeParam(dizhi)+"&serverRegion="+encodeParam(fuwu)+"&KehuCount="+encodeParam(kehu)+"&customPerson="+encodeParam(contactName)+"&customPersonTel="+encodeParam(contactWay)+"&description="+encodeParam(miaoshu)+"&CompanyName="+encodeParam(company)+"&personid="+btn_xuanzelianxirenId+"&userId="+userId+"&x="+HomeActivity.lng+"&y="+HomeActivity.lat).execute();
				}else{
					new Task_PublishedSources(DistributionCenterActivity.this, mHandler,"http://www.logistics-hub.example/MobileAPI/WlDistributionCenterSave?identifier=&nameCHN="+encodeParam(nameCHN)+"&dCRegion="+ssqyId+"&ServerType="+pslbId+"&dCAddress="+encodeParam(dizhi)+"&serverRegion="+encodeParam(fuwu)+"&KehuCount="+encodeParam(kehu)+"&customPerson="+encodeParam(contactName)+"&customPersonTel="+encodeParam(contactWay)+"&description="+encodeParam(miaoshu)+"&CompanyName="+encodeParam(company)+"&personid="+btn_xuanzelianxirenId+"&userId="+userId).execute();
				}				
				}
			});
		btn_xuanzelianxiren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The contact request uses the user's identifier, so guests get a dialog that can
				// open LoginActivity instead of starting the task.
				if(LoginActivity.userInfo==null){
					AlertDialog.Builder builder = new AlertDialog.Builder(DistributionCenterActivity.this);
					builder.setTitle("提示");
					builder.setMessage("登录后才可选择联系人，请您先登录！");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(DistributionCenterActivity.this, LoginActivity.class));
						}
					});
					builder.create().show();
				}else{
					new XuanZeLianXiRenAsyncTask().execute();
				}
			}
		});
		btn_cartype.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new CarTypeAsyncTask().execute();
				
			}
		});
		btn_goodtype.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new GoodTypeAsyncTask().execute();
				
			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// This listener is only set on btn_back, so the switch only ever sees head_left.
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				}
			
			}

			});
	}
	/**
	 * Loads the child areas of Parent_ID 401 and lets the user pick one for the area button.
	 */
	class CarTypeAsyncTask extends AsyncTask<Integer,Integer,List<Area>>{//所属区域
	@Override
	protected List<Area> doInBackground(Integer... params) {
		String extra = HttpTools.getData("http://www.logistics-hub.example/MobileAPI/GetArea?Parent_ID="+401);
		System.out.println(extra);
		List<Area> tempList = JSON.parseArray(extra, Area.class);
		return tempList;
	}

	@Override
	protected void onPostExecute(final List<Area> tempList) {
		// With no list there is nothing to show. A finishing activity must not get a new dialog,
		// since its window is being torn down.
		if (tempList == null || isFinishing()) {
			return;
		}
		View layout = LayoutInflater.from(DistributionCenterActivity.this).inflate(R.layout.searchgoods_dialog, null);
		ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
		// The names are added in the same order as tempList, so the clicked position arg2 indexes
		// both lists.
		List<String> list = new ArrayList<String>();
			for (Area temp : tempList) {
			list.add(temp.getAreaName());

	}
	
		final Dialog dialog = new Dialog(DistributionCenterActivity.this,R.style.CustomDialog);
		DialogAdapter adapter = new DialogAdapter(DistributionCenterActivity.this,list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				dialog.dismiss();
				btn_cartype.setText(tempList.get(arg2).getAreaName());
				// The button shows the area name, and only the identifier is kept for the request.
				ssqyId = tempList.get(arg2).getIdentifier();

			}
        });
		dialog.setContentView(layout);
		WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Multiplying before dividing keeps the result non-zero. On a 1080x1920 display the dialog
		// is 864x1536, while width*(8/10) would give 0.
		lp.width = width*8/10;
		lp.height = height*8/10;
		dialogWindow.setAttributes(lp);
		dialog.show();
		}
	}
/**
 * Loads the service-type list with empty filter parameters, shows it with the same dialog code as
 * the area picker, and stores the choice in pslbId.
 */
class GoodTypeAsyncTask extends AsyncTask<Integer,Integer,List<Pslb>>{
	@Override
	protected List<Pslb>doInBackground(Integer... params) {
		String extra = HttpTools.getData("http://www.logistics-hub.example/MobileAPI/DictServerType?Identifier=&ServerType=&TheState=");
		System.out.println(extra);
		List<Pslb> tempList = JSON.parseArray(extra, Pslb.class);
		return tempList;
	}
	@Override
	protected void onPostExecute(final List<Pslb> tempList) {
		if (tempList == null || isFinishing()) {
			return;
		}
		View layout = LayoutInflater.from(DistributionCenterActivity.this).inflate(R.layout.searchgoods_dialog, null);
		ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
		List<String> list = new ArrayList<String>();
		for (Pslb temp : tempList) {
			list.add(temp.getServerType());
	}
	
		final Dialog dialog = new Dialog(DistributionCenterActivity.this,R.style.CustomDialog);
		DialogAdapter adapter = new DialogAdapter(DistributionCenterActivity.this,list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				dialog.dismiss();
				btn_goodtype.setText(tempList.get(arg2).getServerType());
				// The service-type name goes on the button and its identifier is sent as
				// ServerType.
				pslbId = tempList.get(arg2).getIdentifier();

			}
              });
		dialog.setContentView(layout);
		WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = width*8/10;
		lp.height = height*8/10;
		dialogWindow.setAttributes(lp);
		dialog.show();
		}
	}
/**
 * Fetches the logged-in user's contact list. It is only started when userInfo is non-null, which
 * matters because doInBackground dereferences it.
 */
class XuanZeLianXiRenAsyncTask extends AsyncTask<Integer,Integer,List<XuanZeLianXiRen>>{//选择联系人
	@Override
	protected List<XuanZeLianXiRen> doInBackground(Integer... params) {
		String extra = HttpTools.getData("http://www.logistics-hub.example/MobileAPI/LinkMethodList?userId="+LoginActivity.userInfo.getIdentifier());
		System.out.println(extra);
		List<XuanZeLianXiRen> tempList = JSON.parseArray(extra, XuanZeLianXiRen.class);
		return tempList;
	}

	@Override
	protected void onPostExecute(final List<XuanZeLianXiRen> tempList) {
		if (tempList == null || isFinishing()) {
			return;
		}
		View layout = LayoutInflater.from(DistributionCenterActivity.this).inflate(R.layout.searchgoods_dialog, null);
		ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
		List<String> list = new ArrayList<String>();
			for (XuanZeLianXiRen temp : tempList) {
			list.add(temp.getCompellation());

	}
	
		final Dialog dialog = new Dialog(DistributionCenterActivity.this,R.style.CustomDialog);
		DialogAdapter adapter = new DialogAdapter(DistributionCenterActivity.this,list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				dialog.dismiss();
				btn_xuanzelianxiren.setText(tempList.get(arg2).getCompellation());
				// The contact's name goes on the button and its identifier is sent as personid.
				btn_xuanzelianxirenId = tempList.get(arg2).getIdentifier();
			}
        });
		dialog.setContentView(layout);
		WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = width*8/10;
		lp.height = height*8/10;
		dialogWindow.setAttributes(lp);
		dialog.show();
		}
	}

	/**
	 * URL-encodes one query value as UTF-8, for example "A B&C" becomes "A+B%26C". String.valueOf
	 * turns a null into the text "null", so it is never passed as null.
	 */
	private static String encodeParam(String value) {
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported on Java, so this branch only returns the unencoded text as
			// a fallback.
			return text;
		}
	}

	/**
	 * Receives the publish task's outcome: what 1 shows success and closes the screen, what 2
	 * shows the failure text from the "message" bundle entry, and any other code is ignored.
	 * Created with no Looper argument, it binds to the thread that builds the activity.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Toast.makeText(DistributionCenterActivity.this, "发布消息成功", 1000).show();
				finish();
			} else if (msg.what == 2) {
				Toast.makeText(DistributionCenterActivity.this, "发送消息失败，请重新尝试发送"+msg.getData().get("message"), 1000).show();
			}
		}
	};


}
