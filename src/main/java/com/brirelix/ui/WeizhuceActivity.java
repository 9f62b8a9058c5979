/*
 * Lets a user who signed in through a third-party account bind it to a new account. The hosting
 * activity's intent supplies the name, id and avatar address. The avatar is downloaded on a plain
 * thread and handed to handler, which sets it on the image view. The bind button checks that both
 * password fields match, then MyTask sends the save request. If the reply contains "true",
 * Task_Login signs in with the entered name and password. On success mHandler saves the login
 * state and credentials, opens HomeActivity and finishes the hosting activity.
 */
package com.brirelix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brirelix.R;
import com.brirelix.entity.UserInfo;
import com.brirelix.https.cmds.Login_CMD;
import com.brirelix.task.Task_Login;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class WeizhuceActivity extends Fragment {
	private TextView username;
	private ImageView icon;
	private EditText un;
	private EditText psw;
	private EditText Tpsw;
	private EditText tel;
	private Button bangding;
	private String name;
	private String icon_url;
	/**
	 * Written by the download thread and read by handler. The message is sent only after the
	 * assignment, so the handler sees the decoded bitmap.
	 */
	private Bitmap bt;
	private String id;
	private View view;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// All account details come from the hosting activity's intent, not from fragment
		// arguments.
		View view =inflater.inflate(R.layout.weizhuce, null);
		this.view=view;
		name=	getActivity().getIntent().getStringExtra("name");
		id =	getActivity().getIntent().getStringExtra("id");
		icon_url=getActivity().getIntent().getStringExtra("url");
		bangding=(Button) view.findViewById(R.id.login);
		
		username=(TextView) view.findViewById(R.id.username);
		icon=(ImageView) view.findViewById(R.id.imageView1);
				
		un=(EditText) view.findViewById(R.id.editText1);
		psw=(EditText) view.findViewById(R.id.editText2);
		Tpsw=(EditText) view.findViewById(R.id.editText3);
		tel=(EditText) view.findViewById(R.id.editText4);
		
		
		
		bangding.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Trimmed password and confirmation must match before any request is sent.
				if(!psw.getText().toString().trim().equals(Tpsw.getText().toString().trim())){
					Toast.makeText(getActivity(), "两次输入的密码不一致", Toast.LENGTH_LONG).show();
					return;
				}
				// The static login_log picks the endpoint: "qq" uses the QQ save call and every
				// other value uses the WB one.
				if(LoginActivity.login_log.equals("qq")){
				 new MyTask().execute("http://www.logistics-app.example/MobileAPI/SaveUserQQ?openId="+id+"&nickName="+Uri.encode(un.getText().toString().trim())+"&psw="+Uri.encode(psw.getText().toString().trim())+"&phone="+Uri.encode(tel.getText().toString().trim())+"&iconImage="+icon_url);
				}else{
					  new MyTask().execute("http://www.logistics-app.example/MobileAPI/SaveUserWB?openId="+id+"&nickName="+Uri.encode(un.getText().toString().trim())+"&psw="+Uri.encode(psw.getText().toString().trim())+"&phone="+Uri.encode(tel.getText().toString().trim())+"&iconImage="+icon_url);
						
				}
			}
		});
		
		
		
		username.setText(name);
		// The network read runs off the main thread, and only the handler touches the view. If
		// anything throws, no message is sent and the layout's image stays.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					bt=loadImageFromUrl(icon_url);
					Message msg =new  Message();
					msg.what=0;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		return view;
	}

	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0){
				icon.setImageBitmap(bt);			
			}
			super.handleMessage(msg);
		}
		
	};
	 /**
	  * Reads the whole response body into memory in 1024-byte chunks and then decodes it.
	  * BitmapFactory returns null for bytes it cannot decode.
	  */
	 public Bitmap loadImageFromUrl(String url) throws Exception{
	        HttpClient client = new DefaultHttpClient(); 
	        HttpGet getRequest = new HttpGet(url);
	        HttpResponse response = client.execute(getRequest);
	        // 获取服务端响应的返回码
	        response.getStatusLine().getStatusCode();
	        HttpEntity entity = response.getEntity();
	        InputStream is = null;
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        try {
	            is = entity.getContent(); // 获得uri资源内容
	             
	            byte[] buf = new byte[1024];
	            int ch = -1;
	            
	            while ((ch = is.read(buf)) != -1) {
	                baos.write(buf, 0, ch);
	            }
	        } finally {
	            // Both streams are closed even when reading fails; the exception still reaches the
	            // caller.
	            if (baos != null)
	                baos.close();
	            if (is != null)
	                is.close();
	        }
	        // 获取字节数组
	        byte[] imageArray = baos.toByteArray();
	        return BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
	    }
	 
	 
	    //通过异步任务，将绑定的信息传到服务器
		class MyTask extends AsyncTask<String, Void, String>{

			@Override
			protected String doInBackground(String... params) {
			// Runs the blocking request on the worker thread; a null result reaches onPostExecute
			// as the failure case.
			return	NearbyActivity3.getHttpData(params[0]);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			
			}
		
			@Override
			protected void onPostExecute(String result) {
				System.out.println(result);
				if(result!=null){
					// Any reply containing "true" anywhere counts as success and starts the login
					// with the entered name and password.
					if(result.indexOf("true")!=-1){
						// 登陆
						new  Task_Login(getActivity(), mHandler, 0,new Login_CMD(un.getText().toString(), psw.getText().toString(), "http://www.logistics-app.example/MobileAPI/Login").getUrl()).execute();
						
					}else{
						// Other replies are parsed as a JSON object, and its Message field is
						// shown.
						Toast.makeText(getActivity(), JSON.parseObject(result).getString("Message"), Toast.LENGTH_LONG).show();
					}
				}else{
					// A null reply gets a generic retry toast.
					Toast.makeText(getActivity(), "请稍后重试", Toast.LENGTH_LONG).show();
				}
				
				super.onPostExecute(result);
			}
		
		}
		//登陆绑定的手机号和密码成功，返回数据，自动登陆，并跳转到主页
		private Handler mHandler = new Handler(){
			
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case 0:
					// What 0 is the code Task_Login is started with in MyTask, so only that
					// login's result lands here.
					Toast.makeText(getActivity(),"登录成功", 1000).show();
					LoginActivity.ISLOGIN = true;
					// 设置用户数据
					LoginActivity.userInfo = (UserInfo) msg.getData().getSerializable("userInfo");
					// 取出用户名密码保存到配置文件中
					SharedPreferences shared = getActivity()
							.getSharedPreferences("pwd_account", Context.MODE_PRIVATE);
					Editor edit = shared.edit();
					// Account and password are stored under the pwd_account preferences.
					edit.putString("account", un.getText()+"");
					edit.putString("pwd", psw.getText()+"");
					edit.commit();
					Intent intent=new Intent();
					intent.setClass(getActivity(), HomeActivity.class);
					startActivity(intent);
					// Finishing the hosting activity after starting HomeActivity keeps the binding
					// screen off the back stack.
					getActivity().finish();
					break;

				default:
					break;
				}
			}
			
		}; 
				    
}
