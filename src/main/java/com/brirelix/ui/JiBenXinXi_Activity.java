/*
 * Edits the logged-in user's address, contact name and two phone numbers. onStart fills the fields
 * from the static LoginActivity.userInfo when ISLOGIN is set, and the save button sends the
 * trimmed, URL-encoded values to SaveUser through Task_Register, which reports to mHandler. On
 * code 1 it logs in again with the account and password stored in the "pwd_account" preferences,
 * and Mtask replaces LoginActivity.userInfo with the parsed reply so the static user object holds
 * the saved values. Code 2 shows a failure toast with the bundle's "message" entry.
 */
package com.brirelix.ui;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.alibaba.fastjson.JSON;
import com.brirelix.R;
import com.brirelix.entity.UserInfo;
import com.brirelix.task.Task_Register;
import com.brirelix.ui.base.BaseActivity;

/**
 * 基本资料信息的
 */
public class JiBenXinXi_Activity extends BaseActivity implements View.OnClickListener {
	private EditText ET_diqu, ET_lxr, ET_zjhm, ET_sjhm;
	private Button btn_back, mSaveBtn;
	private String name, psw;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jibenxinxi);
		initData();
		findViewById();
		initView();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (LoginActivity.ISLOGIN) {
			ET_diqu.setText(LoginActivity.userInfo.getAddress());
			ET_lxr.setText(LoginActivity.userInfo.getCompellation());
			ET_zjhm.setText(LoginActivity.userInfo.getTelephone());
			ET_sjhm.setText(LoginActivity.userInfo.getMobilePhone());		
		}
	}
	private void initData() {

	}

	/**
	 * UTF-8 is always supported, so the checked exception is only rethrown as an unchecked one.
	 */
	private static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void findViewById() {
			
		ET_diqu = (EditText) findViewById(R.id.diqu_jbxx);
		ET_lxr  = (EditText) findViewById(R.id.lxr_jbxx);
		ET_zjhm = (EditText) findViewById(R.id.zjhm_jbxx);
		ET_sjhm = (EditText) findViewById(R.id.sjhm_jbxx);
		mSaveBtn = (Button) findViewById(R.id.pwd_btn_confirm_id);
		btn_back     = (Button) findViewById(R.id.head_left);

	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Toast.makeText(JiBenXinXi_Activity.this, "修改成功", 1000).show();
				// log in again so that LoginActivity.userInfo holds the saved data
				SharedPreferences shared = getSharedPreferences("pwd_account",
						MODE_PRIVATE);
				// Both values fall back to "" when nothing is stored, and the login request is
				// still sent with them.
				name = shared.getString("account", "");
				psw = shared.getString("pwd", "");
				new Mtask()
						.execute("http://www.freight-platform.example/MobileAPI/Login?username="
								+ enc(name) + "&Password=" + enc(psw)+"");
			} else if (msg.what == 2) {
				Toast.makeText(JiBenXinXi_Activity.this, "修改失败，请重新尝试修改"+msg.getData().get("message"), 1000).show();
			}

		}

	};
	@Override
	protected void initView() {

		mSaveBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String diqu,lxr,zjhm,sjhm;
				// Trimming drops the surrounding spaces before encoding, and encoding turns "a b"
				// into "a+b" so the value fits in a query parameter.
				diqu = enc(ET_diqu.getText().toString().trim());
				lxr = enc(ET_lxr.getText().toString().trim());
				zjhm = enc(ET_zjhm.getText().toString().trim());
				sjhm = enc(ET_sjhm.getText().toString().trim());											
				System.out.println("userInfo:"+LoginActivity.userInfo);
				// LoginActivity.userInfo must be non-null here, since its identifier supplies
				// userId.
				new Task_Register(JiBenXinXi_Activity.this, mHandler, 0,
							"http://www.freight-platform.example/MobileAPI/SaveUser?compellation="
									+ lxr + "&telephone=" + zjhm
									+ "&mobilePhone=" + sjhm
									+ "&address=" + diqu
							+ "&userId="+LoginActivity.userInfo.getIdentifier())
							.execute();
				}
		});
			
			btn_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					int key = v.getId();
					switch (key) {
					case R.id.head_left:
						JiBenXinXi_Activity.this.finish();
						
						break;
					default:
						break;
					}

				}
			});

	}

	class Mtask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			// Runs off the main thread, so the blocking fetch through NearbyActivity3.getHttpData
			// does not stall the UI.
			String executeGet = NearbyActivity3.getHttpData(params[0]);
			return executeGet;
		}

		@Override
		protected void onPostExecute(String result) {
			// A null reply keeps the previous userInfo, and otherwise fastjson maps the JSON reply
			// onto a new UserInfo.
			if (result != null) {
			LoginActivity.userInfo = JSON.parseObject(result, UserInfo.class);
			}
		super.onPostExecute(result);
		}
	}

	/**
	 * Empty, because the save and back buttons use their own listeners.
	 */
	@Override
	public void onClick(View v) {
		
	}

}
