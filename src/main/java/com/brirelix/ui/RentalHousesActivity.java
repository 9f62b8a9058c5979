/*
 * Lets a user fill in a warehouse listing form and publish it to the server, with an optional
 * photo upload and location. Each picker button starts an AsyncTask that fetches a dictionary list
 * over HTTP and shows it in a dialog. The chosen entry's name goes on the button and its id goes
 * into a field (cklxId, cangkusuozaidiId, yxqId, ydId, btn_xuanzelianxirenId). Submitting builds a
 * GET query from URL-encoded form text and those ids, and hands it to Task_PublishedSources, which
 * reports back through mHandler. Photo upload runs through a separate handler and the UploadUtil
 * listener callbacks. Login and location state are read from static fields on LoginActivity and
 * HomeActivity.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.adapter.DialogAdapter;
import com.brirelix.entity.Cklx;
import com.brirelix.entity.NewArea;
import com.brirelix.entity.Preiseinheit;
import com.brirelix.entity.XuanZeLianXiRen;
import com.brirelix.entity.indate;
import com.brirelix.task.Task_PublishedSources;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.StringUtils;
import com.brirelix.utils.UploadUtil;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* 发布仓库货源信息
 */
public class RentalHousesActivity extends BaseActivity implements View.OnClickListener,UploadUtil.OnUploadProcessListener{
	
	
	//选择照片
	private static final String TAG = "uploadImage";   
	/**
	 * Image upload endpoint, passed to UploadUtil.uploadFile in toUploadFile.
	 */
	private static String requestURL = "http://www.warehouse-api.example/MobileAPI/upImages";   
	/**
	 * Request code given to startActivityForResult and matched again in onActivityResult.
	 */
	public static final int TO_SELECT_PHOTO = 3;   
	/**
	 * Stays null until a photo is returned from SelectPicActivity; the upload button refuses to
	 * upload while it is null.
	 */
	private String picPath = null;   
	private EditText Qsrckmc;
	private EditText Qsrckzmj;
	private EditText Qsrcksykymj;
	private EditText Qsrqzmjmj;
	private EditText Qsrjg;
	private EditText Qsrgsmc;
	
	private EditText Qsrlxr;
	private EditText Qsrlxfs;
	private EditText Qsrckbzsm;
	private EditText Qsrxxdz;
	private Button btn_cangkuleixing;
	private Button btn_cangkusuozaidi;
	private Button btn_youxiaoqi;
	private Button btn_yuandun;
	private Button btn_back;
	private Button btn_psc;//确认提交
	private ArrayAdapter<String> adapter; 
	private	int	carTypeId;
	private int sendareaId;
	private int receiveId;
	private	int	hwlxId;
	private	int	yslxId;
	/**
	 * Warehouse type id set by GoodTypeAsyncTask; 0 means no type is picked yet, and submit stops
	 * with a toast in that case.
	 */
	private	int	cklxId;//存储仓库类型ID
	/**
	 * Validity id set by GoodTypeAsyncTasks and sent as validityDay; if never picked it stays 0
	 * and is sent as 0.
	 */
	private	int	yxqId;//存储有效期ID
	/**
	 * Price unit id set by GoodTypeAsyncTaskss and sent as PriceUnit; it stays 0 if never picked.
	 */
	private	int	ydId;//存储元/吨ID
	/**
	 * Region id set by CarTypeAsyncTask and sent as whRegion.
	 */
	private	int	cangkusuozaidiId;
	private Button btn_xuanzelianxiren;
	private TextView uploadImageResult;   
	private ImageView imageView; 
	private Button selectButton, uploadButton;   
	private ProgressDialog progressDialog;
	/**
	 * Message codes posted by initUpload and onUploadProcess to handler, carrying the file size or
	 * uploaded size in arg1.
	 */
	private static final int UPLOAD_INIT_PROCESS = 4;   
	private static final int UPLOAD_IN_PROCESS = 5;  
	private	Button weizhixinxi;
	/**
	 * Identifier of the chosen contact; 0 means none. Its value picks which request branch the
	 * submit button builds.
	 */
	private int btn_xuanzelianxirenId;
	/**
	 * Rows for manual contact name and phone; initView hides them when a user is logged in.
	 */
	private LinearLayout lianxiren;
	private LinearLayout lianxirenfangshi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rental_houses_details);
		weizhixinxi = (Button) findViewById(R.id.scwzxx);
		// Clears the shared location flag so each opening of the form starts without location
		// attached; the submit button reads this flag to decide whether x and y are sent.
		HomeActivity.isshangchuan = false;
		weizhixinxi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Toggles only when HomeActivity has a non-empty location text. The first tap
				// shows that text and sets the flag, and the next tap restores the label and
				// clears it. With no location the button shows a failure text and the flag is left
				// as it was.
				if(HomeActivity.weizhi!=null&&!HomeActivity.weizhi.equals("")){
					if(!HomeActivity.isshangchuan){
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
		// findViewById must run before initView, because initView uses lianxiren, btn_psc and the
		// picker buttons that it assigns.
		findViewById();
		initView();
	}
	
	@Override
	protected void findViewById() {
		Qsrckmc = (EditText) findViewById(R.id.qingshurucangkumingcheng);
		Qsrckzmj = (EditText) findViewById(R.id.qingshurucangkuzongmianji);
		Qsrcksykymj = (EditText) findViewById(R.id.qingshurucangkushengyukeyongmianji);
		Qsrqzmjmj = (EditText) findViewById(R.id.qingshuruqizumianji);
		Qsrjg = (EditText) findViewById(R.id.qingshurujiage);
		
		Qsrlxr = (EditText) findViewById(R.id.qingshurulianxiren);
		Qsrlxfs = (EditText) findViewById(R.id.qingshurulianxifangshi);
		Qsrxxdz = (EditText) findViewById(R.id.qingshuruxiangxidizhi);
		Qsrckbzsm = (EditText) findViewById(R.id.qingshurucangkubeizhushuoming);
		btn_psc = (Button) findViewById(R.id.Published_sources_Confirm);
		btn_back = (Button) findViewById(R.id.head_left);
		
		btn_cangkuleixing = (Button) findViewById(R.id.cangkuleixing);
		btn_cangkusuozaidi = (Button) findViewById(R.id.suoshuquyu);
		btn_youxiaoqi = (Button) findViewById(R.id.youxiaoqi);
		btn_yuandun = (Button) findViewById(R.id.yuandun);
		btn_xuanzelianxiren = (Button) findViewById(R.id.xuanzelianxiren);
		
		lianxiren = (LinearLayout) findViewById(R.id.lianxiren);
		lianxirenfangshi = (LinearLayout) findViewById(R.id.lianxirenfangshi);
	}

	@Override
	protected void initView() {
		selectButton = (Button) this.findViewById(R.id.selectImage);   
		uploadButton = (Button) this.findViewById(R.id.uploadImage);   
		selectButton.setOnClickListener(this);   
		uploadButton.setOnClickListener(this);   
		imageView = (ImageView) this.findViewById(R.id.imageView);   
		uploadImageResult = (TextView) findViewById(R.id.uploadImageResult);   
		progressDialog = new ProgressDialog(this); 
		// Logged-in users do not type contact details; their company and identifier are put into
		// the request instead.
		if(LoginActivity.userInfo!=null) {
			lianxiren.setVisibility(View.GONE);
			lianxirenfangshi.setVisibility(View.GONE);
		}
		btn_psc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Form text is URL-encoded through enc so that spaces, '&' and Chinese characters
				// do not break the query string built below.
				String cangkumingcheng = enc(Qsrckmc.getText().toString());
				String cangkuzongmianji = enc(Qsrckzmj.getText().toString());
				String cangkushengyumianji = enc(Qsrcksykymj.getText().toString());
				String qizumianji = enc(Qsrqzmjmj.getText().toString());
				String jiage = enc(Qsrjg.getText().toString());
				
				String lianxiren = enc(Qsrlxr.getText().toString());
				String lianxidianhua = enc(Qsrlxfs.getText().toString());
				String beizhushuoming = Qsrckbzsm.getText().toString();
				String xiangxidizhi = enc(Qsrxxdz.getText().toString());
				
				String yuandun = btn_yuandun.getText().toString();
				String youxiaoqi = btn_youxiaoqi.getText().toString();
				String suoshudizhi = btn_cangkuleixing.getText().toString().trim();
				String shuxing = btn_cangkusuozaidi.getText().toString().trim();
				
				//判断有效性、
				if(LoginActivity.userInfo==null) {
					if(StringUtils.isEmpty(lianxiren)){
						Toast.makeText(RentalHousesActivity.this, "联系人不能为空！", 1000).show();
						return;
					}
					if(StringUtils.isEmpty(lianxidianhua)){
						Toast.makeText(RentalHousesActivity.this, "联系电话不能为空！", 1000).show();
						return;
					}
				}
				// Without a picked warehouse type only a toast is shown and no request is sent.
				if(cklxId==0){
					Toast.makeText(RentalHousesActivity.this, "仓库类型不能为空！", 1000).show();
				}else {
					//已存在的联系人提交
					if(HomeActivity.isshangchuan&&btn_xuanzelianxirenId!=0){
					new Task_PublishedSources(RentalHousesActivity.this, mHandler,
							"http://www.warehouse-api.example/MobileAPI/WlWarehouseSave?identifier="+"&nameCHN="+cangkumingcheng+"&whType="+cklxId+
							"&whRegion="+cangkusuozaidiId+"&whAddress="+xiangxidizhi+"&whArea="+cangkuzongmianji+"&whAreaRemaind="+cangkushengyumianji+
							"&WHArealeast="+qizumianji+"&price="+jiage+"&PriceUnit="+ydId+"&validityDay="+yxqId+"&customPerson="+lianxiren+"&customPersonTel="+lianxidianhua+
							"&CompanyName="+enc(LoginActivity.userInfo.getCompany())
							+"&personid="+btn_xuanzelianxirenId+"&userId="+LoginActivity.userInfo.getIdentifier()+"&x="+HomeActivity.lng+"&y="+HomeActivity.lat
							).execute();
					}else if(btn_xuanzelianxirenId!=0){
						// Same request as above but without coordinates, because the location flag
						// is off.
						new Task_PublishedSources(RentalHousesActivity.this, mHandler,
								"http://www.warehouse-api.example/MobileAPI/WlWarehouseSave?identifier="+"&nameCHN="+cangkumingcheng+"&whType="+cklxId+
								"&whRegion="+cangkusuozaidiId+"&whAddress="+xiangxidizhi+"&whArea="+cangkuzongmianji+"&whAreaRemaind="+cangkushengyumianji+
								"&WHArealeast="+qizumianji+"&price="+jiage+"&PriceUnit="+ydId+"&validityDay="+yxqId+"&customPerson="+lianxiren+"&customPersonTel="+lianxidianhua+
								"&CompanyName="+enc(LoginActivity.userInfo.getCompany())
								+"&personid="+btn_xuanzelianxirenId+"&userId="+LoginActivity.userInfo.getIdentifier()
								).execute();
					}else if(btn_xuanzelianxirenId==0){
					// No contact chosen. An anonymous user gets the encoded "个人用户" as CompanyName;
					// a logged-in user gets the company plus userId inside the same parenthesised
					// branch. x and y are appended only when the location flag is set, e.g.
					// anonymous with location gives "...&CompanyName=<encoded>&x=<lng>&y=<lat>".
					// The result comes back through mHandler.
					new Task_PublishedSources(RentalHousesActivity.this, mHandler,
							"http://www.warehouse-api.example/MobileAPI/WlWarehouseSave?identifier="+"&nameCHN="+cangkumingcheng+"&whType="+cklxId+
							"&whRegion="+cangkusuozaidiId+"&whAddress="+xiangxidizhi+"&whArea="+cangkuzongmianji+"&whAreaRemaind="+cangkushengyumianji+
							"&WHArealeast="+qizumianji+"&price="+jiage+"&PriceUnit="+ydId+"&validityDay="+yxqId+"&customPerson="+lianxiren+"&customPersonTel="+lianxidianhua+
							"&CompanyName="+(LoginActivity.userInfo==null?enc("个人用户".toString()):enc(LoginActivity.userInfo.getCompany())+"&userId="+LoginActivity.userInfo.getIdentifier())
							+(HomeActivity.isshangchuan?"&x="+HomeActivity.lng+"&y="+HomeActivity.lat:"")
							).execute();
					}
				}
			}
		});
		btn_xuanzelianxiren.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Anonymous users get a dialog whose positive button opens LoginActivity and whose
				// negative button just closes it; logged-in users fetch their own contact list.
				if(LoginActivity.userInfo==null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(RentalHousesActivity.this);
					builder.setTitle("提示"); 
					builder.setMessage("登录后才可选择联系人，请您先登录！");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {  
						@Override  
						public void onClick(DialogInterface dialog, int which) {  
							startActivity(new Intent(RentalHousesActivity.this,LoginActivity.class));
						} 
						});
					builder.create().show();
				}else {
					new XuanZeLianXiRenAsyncTask().execute();
				}
			}
		});
		// Every tap starts a new task that refetches the list and opens a fresh dialog.
		btn_cangkusuozaidi.setOnClickListener(new View.OnClickListener() {
					
			@Override
			public void onClick(View v) {
				new CarTypeAsyncTask().execute();
				}
			});
		btn_cangkuleixing.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new GoodTypeAsyncTask().execute();
			}
		});
		btn_youxiaoqi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new GoodTypeAsyncTasks().execute();
			}
		});
		btn_yuandun.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new GoodTypeAsyncTaskss().execute();
			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				// This listener is attached only to btn_back, so the head_left case is the one
				// that runs and closes the screen.
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				}
				}
			});
	}
	
	
	
	@Override 
	public void onClick(View v) {   
		// The activity itself is the listener for the select and upload buttons, which initView
		// registers.
		switch (v.getId()) { 
		case R.id.selectImage:   //选择照片，跳转到相册
			Intent intent = new Intent(this, SelectPicActivity.class);   
			startActivityForResult(intent, TO_SELECT_PHOTO);   
			break;   
		case R.id.uploadImage:  //上传图片   
			if (picPath != null) {   
				// The upload is started through a handler message rather than a direct call; the
				// handler is created with the activity, so toUploadFile runs in its handleMessage.
				handler.sendEmptyMessage(TO_UPLOAD_FILE);   
			} else {   
				Toast.makeText(this, "上传的文件路径出错", Toast.LENGTH_LONG).show();   
			}   
			break;   
		default:   
			break;   
		}   
	}   
	
	@Override   
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {   
		// The returned intent is read only on RESULT_OK. BitmapFactory.decodeFile returns null for
		// a file it cannot decode, which leaves the image view empty.
		if (resultCode == RESULT_OK) {   
			switch (requestCode) {   
			case TO_SELECT_PHOTO:   //接收选择的照片，并显示到界面上。
				picPath = data.getStringExtra("photo_path");   
				Log.i(TAG, "最终选择的图片=" + picPath);   
				Bitmap bm = BitmapFactory.decodeFile(picPath);   
				imageView.setImageBitmap(bm);
				break;   
			default:   
				break;   
			}   
		}   
		super.onActivityResult(requestCode, resultCode, data);   
	}   
	
	
	@Override   
	public void onUploadDone(int responseCode, String message) {   
		// UploadUtil callback. It closes the progress dialog and forwards the response code and
		// message to handler, which writes the result text.
		progressDialog.dismiss();   
		Message msg = Message.obtain();   
		msg.what = UPLOAD_FILE_DONE;   
		msg.arg1 = responseCode;   
		msg.obj = message;   
		handler.sendMessage(msg);   
	}   
	
	private void toUploadFile()   
	{   
		// The progress dialog is shown before the upload starts. The listener is set before
		// uploadFile so the init, progress and done callbacks reach this activity. The file is
		// sent under the form field "upname" together with an orderId parameter.
		uploadImageResult.setText("正在上传中...");   
		progressDialog.setMessage("正在上传文件...");   
		progressDialog.show();   
		String fileKey = "upname";
		UploadUtil uploadUtil = UploadUtil.getInstance();;   
		uploadUtil.setOnUploadProcessListener(this);  
		Map<String, String> params = new HashMap<String, String>();   
		params.put("orderId", "11111");   
		uploadUtil.uploadFile( picPath,fileKey, requestURL,params); //上传图片。
	}
	
	
	@Override   
	public void onUploadProcess(int uploadSize) {   
		Message msg = Message.obtain();   
		msg.what = UPLOAD_IN_PROCESS;   
		msg.arg1 = uploadSize;   
		handler.sendMessage(msg);   
		
	}   
	@Override   
	public void initUpload(int fileSize) {   
		Message msg = Message.obtain();   
		msg.what = UPLOAD_INIT_PROCESS;   
		msg.arg1 = fileSize;   
		handler.sendMessage(msg);   
	}   
	//上传图片
	protected static final int TO_UPLOAD_FILE = 1;   
	protected static final int UPLOAD_FILE_DONE = 2;  //上传图片结束的标识。 
	private Handler handler = new Handler() {   
		@Override
		public void handleMessage(Message msg) {   
			switch (msg.what) {   
			case TO_UPLOAD_FILE:   
				toUploadFile();   
				break;   
			case UPLOAD_FILE_DONE:   
				// Only HTTP 200 counts as success, and then the text shows the seconds from
				// UploadUtil.getRequestTime. Any other code, e.g. 500, shows "上传失败！".
				String result = msg.arg1 == HttpURLConnection.HTTP_OK ? "上传成功！\n耗时："+ UploadUtil.getRequestTime() +"秒" : "上传失败！";   
				uploadImageResult.setText(result);   
				break;   
			}   
			super.handleMessage(msg);   
		}   
	};  
	/**
	 * Fetches the area list (GetnewArea) and lets the user pick the warehouse region, filling
	 * btn_cangkusuozaidi and cangkusuozaidiId.
	 */
	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>> {
		@Override
		protected List<NewArea> doInBackground(Integer... params) {
			// Runs on the background thread; the raw response is printed and then parsed into
			// NewArea entries.
			String data = HttpTools.getData("http://www.warehouse-api.example/MobileAPI/GetnewArea");
			System.out.println(data);
			List<NewArea> list = JSON
					.parseArray(data, NewArea.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// A null list or a finishing activity ends the task silently, so no dialog is attached
			// to a closing window.
			if (tempList == null || isFinishing()) {
				return;
			}
			View layout = LayoutInflater.from(RentalHousesActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			final ListView listview = (ListView) layout
					.findViewById(R.id.cartype_list);

			// The display names keep the same order as tempList, so the clicked position arg2 maps
			// back to the same entry for its id.
			List<String> list = new ArrayList<String>();
			for (NewArea temp : tempList) {
				list.add(temp.getName());
			}
			final Dialog dialog = new Dialog(RentalHousesActivity.this, R.style.CustomDialog);
			final DialogAdapter adapter = new DialogAdapter(RentalHousesActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_cangkusuozaidi.setText(tempList.get(arg2)
							.getName());
					cangkusuozaidiId = tempList.get(arg2)
							.getId();
				}
			});
			dialog.setContentView(layout);
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// The dialog is sized to 80% of the screen in each direction, e.g. 1080x1920 gives
			// 864x1536.
			lp.width = width * 8 / 10;
			lp.height = height * 8 / 10;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
}
	
	/**
	 * Fetches warehouse types and fills btn_cangkuleixing and cklxId, which submit requires to be
	 * nonzero.
	 */
	class GoodTypeAsyncTask extends AsyncTask<Integer, Integer, List<Cklx>> {
		@Override
		protected List<Cklx> doInBackground(Integer... params) {
			String data = HttpTools.getData("http://www.warehouse-api.example/MobileAPI/DictWarehouseTypeClass?Identifier=&WarehouseType=&TheState=");
			System.out.println(data);
			List<Cklx> list = JSON
					.parseArray(data, Cklx.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<Cklx> tempList) {
			if (tempList == null || isFinishing()) {
				return;
			}
			View layout = LayoutInflater.from(RentalHousesActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			final ListView listview = (ListView) layout
					.findViewById(R.id.cartype_list);

			List<String> list = new ArrayList<String>();
			for (Cklx temp : tempList) {
				// The type name is shown in the list, while the entry's identifier becomes cklxId
				// on click.
				list.add(temp.getWarehouseType());
			}
			final Dialog dialog = new Dialog(RentalHousesActivity.this, R.style.CustomDialog);
			final DialogAdapter adapter = new DialogAdapter(RentalHousesActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_cangkuleixing.setText(tempList.get(arg2)
							.getWarehouseType());
					cklxId = tempList.get(arg2)
							.getIdentifier();
				}
			});
			dialog.setContentView(layout);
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
	 * Fetches the validity options and fills btn_youxiaoqi and yxqId.
	 */
	class GoodTypeAsyncTasks extends AsyncTask<Integer, Integer, List<indate>> {
		@Override
		protected List<indate> doInBackground(Integer... params) {
			String data = HttpTools.getData("http://www.warehouse-api.example/MobileAPI/isLongTime");
			System.out.println(data);
			List<indate> list = JSON
					.parseArray(data, indate.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<indate> tempList) {
			if (tempList == null || isFinishing()) {
				return;
			}
			View layout = LayoutInflater.from(RentalHousesActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			final ListView listview = (ListView) layout
					.findViewById(R.id.cartype_list);

			List<String> list = new ArrayList<String>();
			for (indate temp : tempList) {
				list.add(temp.getName());
			}
			final Dialog dialog = new Dialog(RentalHousesActivity.this, R.style.CustomDialog);
			final DialogAdapter adapter = new DialogAdapter(RentalHousesActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_youxiaoqi.setText(tempList.get(arg2)
							.getName());
					yxqId = tempList.get(arg2)
							.getId();
				}
			});
			dialog.setContentView(layout);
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
	 * Fetches the price units of the warehouse type and fills btn_yuandun and ydId.
	 */
	class GoodTypeAsyncTaskss extends AsyncTask<Integer, Integer, List<Preiseinheit>> {
		@Override
		protected List<Preiseinheit> doInBackground(Integer... params) {
			String data = HttpTools.getData("http://www.warehouse-api.example/MobileAPI/DictPriceUnit?Type=Warehouse");
			System.out.println(data);
			List<Preiseinheit> list = JSON
					.parseArray(data, Preiseinheit.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<Preiseinheit> tempList) {
			if (tempList == null || isFinishing()) {
				return;
			}
			View layout = LayoutInflater.from(RentalHousesActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			final ListView listview = (ListView) layout
					.findViewById(R.id.cartype_list);

			List<String> list = new ArrayList<String>();
			for (Preiseinheit temp : tempList) {
				list.add(temp.getUnitName());
			}
			final Dialog dialog = new Dialog(RentalHousesActivity.this, R.style.CustomDialog);
			final DialogAdapter adapter = new DialogAdapter(RentalHousesActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_yuandun.setText(tempList.get(arg2)
							.getUnitName());
					ydId = tempList.get(arg2)
							.getIdentifier();
				}
			});
			dialog.setContentView(layout);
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
	
	
	/*选择联系人*/
	class XuanZeLianXiRenAsyncTask extends AsyncTask<Integer, Integer, List<XuanZeLianXiRen>> {
		@Override
		protected List<XuanZeLianXiRen> doInBackground(Integer... params) {
			String data = HttpTools.getData("http://www.warehouse-api.example/MobileAPI/LinkMethodList?userId="+LoginActivity.userInfo.getIdentifier());
			System.out.println(data);
			List<XuanZeLianXiRen> list = JSON
					.parseArray(data, XuanZeLianXiRen.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<XuanZeLianXiRen> tempList) {
			if (tempList == null || isFinishing()) {
				return;
			}
			View layout = LayoutInflater.from(RentalHousesActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			final ListView listview = (ListView) layout
					.findViewById(R.id.cartype_list);

			List<String> list = new ArrayList<String>();
			for (XuanZeLianXiRen temp : tempList) {
				list.add(temp.getCompellation());
			}
			final Dialog dialog = new Dialog(RentalHousesActivity.this, R.style.CustomDialog);
			final DialogAdapter adapter = new DialogAdapter(RentalHousesActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_xuanzelianxiren.setText(tempList.get(arg2)
							.getCompellation());
					// A nonzero id here moves the submit button into the branches that send
					// personid.
					btn_xuanzelianxirenId = tempList.get(arg2)
							.getIdentifier();
				}
			});
			dialog.setContentView(layout);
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
	 * Null is returned unchanged. UTF-8 is always supported, so the catch only falls back to the
	 * raw text. Example: "a b&c" becomes "a+b%26c".
	 */
	private static String enc(String s) {
		if (s == null) return s;
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}
	
	/**
	 * Receives Task_PublishedSources results. what 1 shows a success toast and closes the form;
	 * what 2 shows a failure toast with the "message" value from the message's data bundle. Other
	 * codes are ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
      	public void handleMessage(Message msg) {
           if (msg.what == 1) {
        	   	Toast.makeText(RentalHousesActivity.this, "发布信息成功",1000).show();
        	   	finish();
           }else if (msg.what ==2){
        	   	Toast.makeText(RentalHousesActivity.this, "发送信息失败，请重新尝试发送"+msg.getData().get("message"), 1000).show();
           }
      }
	};
}
