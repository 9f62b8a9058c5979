/*
 * A fragment that links an external account, identified by the id extra, to a username and
 * password entered on screen. It shows the passed nickname and downloads the avatar on a worker
 * thread, passing the bitmap back to the main thread through handler. The bind button calls the
 * SaveUserQQ or SaveUserWB endpoint via MyTask. On success, MyTask logs in with the same
 * credentials through Task_Login. When that reports what == 0, mHandler stores the user, saves the
 * credentials and moves on to HomeActivity.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.content.SharedPreferences;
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
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class YizhuceActivity extends Fragment{
	private Bitmap bt;
	private ImageView icon;
	private Button bangding;
	private String name;
	private String id,icon_url;
	private TextView username;
	private EditText un,psw;
	private  View view;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.yizhuce, null);
		this.view = view;
		// All three values come from the hosting activity's intent, so that activity must have
		// been started with the name, id and url extras.
		name = getActivity().getIntent().getStringExtra("name");
		id = getActivity().getIntent().getStringExtra("id");
		icon_url = getActivity().getIntent().getStringExtra("url");
		bangding = (Button) view.findViewById(R.id.login);
		username = (TextView) view.findViewById(R.id.username);
		icon = (ImageView) view.findViewById(R.id.imageView1);
		
		un = (EditText) view.findViewById(R.id.editText1);
		psw = (EditText) view.findViewById(R.id.editText2);
		username.setText(name);
		bangding.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The endpoint depends on LoginActivity.login_log: exactly "qq" selects
				// SaveUserQQ, and anything else selects SaveUserWB. Nickname and password are
				// trimmed and URL-encoded before being appended.
				new MyTask().execute("http://www.wuliu.example/MobileAPI/"+(LoginActivity.login_log.equals("qq")?"SaveUserQQ":"SaveUserWB")+"?openId="+id+"&nickName="+Uri.encode(un.getText().toString().trim())+"&psw="+Uri.encode(psw.getText().toString().trim()));
				
				
			}
		
		});
		// The download runs off the main thread because Android forbids network calls there. The
		// bitmap is stored in bt, and a what == 0 message tells the main thread to show it. On any
		// exception, no message is sent and the icon keeps its layout image.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					bt = loadImageFromUrl(icon_url);
					Message msg = new Message();
					msg.what = 0;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		return view;
	}
	/**
	 * Reads the whole response body into memory in 1024-byte chunks, then decodes it.
	 * BitmapFactory returns null when the bytes are not a decodable image.
	 */
	public static Bitmap loadImageFromUrl(String url) throws Exception {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet getRequest = new HttpGet(url);
		HttpResponse response = httpClient.execute(getRequest);
		response.getStatusLine().getStatusCode();
		HttpEntity entity = response.getEntity();
		InputStream is = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			is = entity.getContent();
			byte[] buf = new byte[1024];
			int readBytes = -1;
			while ((readBytes = is.read(buf)) != -1) {
				baos.write(buf, 0, readBytes);
			}
		} finally {
			// Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray still
			// returns the downloaded bytes after this finally block.
			if (baos != null)
				baos.close();
			if (is != null)
				is.close();
		}
		byte[] imageArray = baos.toByteArray();
		return BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				icon.setImageBitmap(bt);
			}
			super.handleMessage(msg);
		}
	};
	class MyTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			System.out.println(result);
			if (result != null) {
				// Any response containing "true" counts as a successful bind. Otherwise the
				// response is parsed as JSON, and its Message field is shown to the user.
				if (result.indexOf("true") != -1) {
					// Task_Login reports back to mHandler; the 0 passed here matches the what == 0
					// case handled there.
					new Task_Login(getActivity(), mHandler,
							0, new Login_CMD(un.getText()
									.toString(), psw.getText()
									.toString(), "http://www.wuliu.example/MobileAPI/Login")
									.getUrl()).execute();
					
				} else {
					
					Toast.makeText(getActivity(), JSON.parseObject(result).getString("Message"), Toast.LENGTH_LONG).show();
				}
			} else {

				Toast.makeText(getActivity(), "请稍后重试", Toast.LENGTH_LONG).show();

			}

			super.onPostExecute(result);
		}
	}
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			int what = msg.what;
			if (what == 0) {
				// Only what == 0 is acted on. It marks the app as logged in and takes the UserInfo
				// that was put into the message bundle under "userInfo".
				Toast.makeText(getActivity(), "登录成功", 1000).show();
				LoginActivity.ISLOGIN = true;
				LoginActivity.userInfo = (UserInfo) msg.getData().getSerializable(
						"userInfo");
				// Mode 0 is private storage. commit writes synchronously, so the account and
				// password are saved before the activity switch below.
				SharedPreferences shared = getActivity().getSharedPreferences(
						"pwd_account", 0);
				SharedPreferences.Editor edit = shared.edit();
				edit.putString("account", un.getText() + "");

				edit.putString("pwd", psw.getText() + "");

				edit.commit();
				Intent intent = new Intent();
				intent.setClass(getActivity(), HomeActivity.class);
				startActivity(intent);
				// Finishing the host activity keeps Back from returning to this binding screen
				// after a successful login.
				getActivity().finish();
			}
		}

	};

}
