/*
 * Registers a company account from a form and reports the outcome through a Handler. The register
 * button reads and trims the fields, validates them in a fixed order, and then creates a
 * Task_Register with mHandler and a request URL. Message code 1 on mHandler closes this screen and
 * opens LoginActivity. Code 2 shows a failure toast.
 */
package com.brirelix.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.task.Task_Register;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.StringUtils;

public class FirmRegisterActivity extends BaseActivity {

	private EditText mUserName;
	private EditText mPassword;
	private EditText mRePassword;
	private EditText mMobilePhone;
	private EditText mCompellation;
	
	private Button mRegisterBtn;
	private Button btn_back;
	
	/**
	 * mHandler is given to Task_Register. Only codes 1 and 2 are handled, and any other code is
	 * ignored.
	 */
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Toast.makeText(FirmRegisterActivity.this, "注册成功，请登录", 1000).show();
				finish();
				openActivity(LoginActivity.class);
		     }
		     else if (msg.what == 2){
		    	 // Bundle.get returns null for a missing "message" key, so string concatenation
		    	 // then shows the text "null" after the prefix.
		    	 Toast.makeText(FirmRegisterActivity.this, "注册失败！" + msg.getData().get("message"), 1000).show();
		     }
		};
	};
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firmregister);
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		mUserName=(EditText)findViewById(R.id.register_username);
		mPassword=(EditText)findViewById(R.id.register_password);
		mRePassword=(EditText)findViewById(R.id.register_repassword);
		mMobilePhone=(EditText)findViewById(R.id.register_mobilephone);
		mCompellation=(EditText)findViewById(R.id.register_compellation);
		mRegisterBtn=(Button)findViewById(R.id.register_btn);
		
		btn_back = (Button) findViewById(R.id.head_left);
	}

	@Override
	protected void initView() {
		
		mRegisterBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String username=mUserName.getText().toString().trim();
				String password=mPassword.getText().toString().trim();
				String repassword=mRePassword.getText().toString().trim();
				String mobile=mMobilePhone.getText().toString().trim();
				String compellation;
				// A blank compellation is replaced with "无", so that query parameter is never
				// empty. The mobile field gets no such default and no check.
				if(StringUtils.isEmpty(mCompellation.getText().toString().trim())){
					compellation="无";
				}
				else{
					compellation=mCompellation.getText().toString().trim();
				}
				// Only the first failing check shows a toast, and no request is sent. For example,
				// password "a" with repassword "b" passes the three empty checks and stops at the
				// equality test.
				if(StringUtils.isEmpty(username)){
					Toast.makeText(FirmRegisterActivity.this, "用户名不能为空！", 1000).show();
				}
				else if(StringUtils.isEmpty(password)){
					Toast.makeText(FirmRegisterActivity.this, "密码不能为空！", 1000).show();
				}
				else if(StringUtils.isEmpty(repassword)){
					Toast.makeText(FirmRegisterActivity.this, "确认密码不能为空！", 1000).show();
				}
				else if(!repassword.equals(password)){
					Toast.makeText(FirmRegisterActivity.this, "确认密码与密码不能为空！", 1000).show();
				}
				else{
					// usertype 2 registers a company account
					Task_Register task=new Task_Register(FirmRegisterActivity.this, 
							mHandler, 0, 
							"http://www.logistics-portal.example/MobileAPI/GoodsMasterList2?userName=" + Uri.encode(username)
									+ "&password=" + Uri.encode(password)
									+ "&usertype=2&AreaID=401&compellation=" + Uri.encode(compellation)
									+ "&mobilePhone=" + Uri.encode(mobile));
					// Each user value goes through Uri.encode, so a password such as "a&b" is sent
					// as "a%26b" and cannot split the query. usertype and AreaID are fixed
					// literals.
					task.execute();
				}
			}
		});
		
		// This listener is attached only to btn_back, so the head_left case always matches and the
		// screen closes.
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				}
			}
		});
	}
}
