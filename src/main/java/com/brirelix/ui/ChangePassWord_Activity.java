/*
 * Lets the user change their password against a remote SavePwd endpoint. initData caches the saved
 * password from the "pwd_account" preferences. onClick checks the old entry against that cached
 * value, rejects empty input and a mismatched confirmation, and only then builds the request and
 * runs Task_ChangePwd. The task answers through mHandler. A reply containing "true" stores the new
 * password locally and closes the screen.
 */
package com.brirelix.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.task.Task_ChangePwd;
import com.brirelix.ui.base.BaseActivity;

public class ChangePassWord_Activity extends BaseActivity implements View.OnClickListener{
	
	private EditText et_old;
	private EditText et_new;
	private EditText et_confige;
	private Button btn_back;
	private Button btn_ok;
	/**
	 * Base address only; onClick appends the user id and both passwords as the query.
	 */
	private String url ="http://www.freight.example/MobileAPI/SavePwd";
	private Task_ChangePwd task_changePwd;
	private String result;
	private String password;
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// A null result, or one without "true", is treated as failure.
			result = msg.getData().getString("result");
			if(result!=null&&result.contains("true")){
				Toast.makeText(ChangePassWord_Activity.this, "修改成功", Toast.LENGTH_SHORT).show();
				// Saving the new password here makes the next change compare against it.
				getSharedPreferences("pwd_account", Context.MODE_PRIVATE).edit().putString("pwd", et_new.getText().toString()).commit();
				SharedPreferences users = getSharedPreferences("users", Context.MODE_PRIVATE);
				// The remembered password in "users" is updated only when ISCHECK is set, so an
				// unremembered login stays unsaved.
				if (users.getBoolean("ISCHECK", false)) {
					users.edit().putString("oa_pass", et_new.getText().toString()).commit();
				}
				finish();
			}else{
				Toast.makeText(ChangePassWord_Activity.this, "修改失败", Toast.LENGTH_SHORT).show();
			}
		}
		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepassword);
		initData();
		findViewById();
		initView();
	}
	
	private void initData() {
		SharedPreferences shared = getSharedPreferences("pwd_account", Context.MODE_PRIVATE);
		// With nothing saved, password is "", so only an empty old entry matches, and the
		// emptiness check below then rejects it.
		password = shared.getString("pwd", "");

	}
	
	@Override
	protected void findViewById() { 
		   
		  et_old = (EditText) findViewById(R.id.pwd_old_id);
		  et_new = (EditText) findViewById(R.id.pwd_new_id);
		  et_confige = (EditText) findViewById(R.id.pwd_confige_id);
		  btn_ok = (Button) findViewById(R.id.pwd_btn_confirm_id);
		  btn_ok.setOnClickListener(ChangePassWord_Activity.this);
		  btn_back = (Button)findViewById(R.id.head_left);
		
	}

	@Override 
	protected void initView() { 
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				int key = v.getId();
				switch(key) {
				case R.id.head_left: 
					ChangePassWord_Activity.this.finish(); 
					break; 
				} 
			}
		});
	} 

	@Override
	public void onClick(View v) {
		// The old entry is compared exactly, without trimming, while the emptiness checks below
		// trim.
		if(password.equals(et_old.getText().toString())){
			// Whitespace-only input counts as empty; for example, "  " trims to "" and is
			// rejected.
			if(et_new.getText().toString().trim().equals("")||et_old.getText().toString().trim().equals("")){
				Toast.makeText(ChangePassWord_Activity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
			}else{
				// The confirmation must match character for character, including spaces.
				if(et_new.getText().toString().equals(et_confige.getText().toString())){
					StringBuilder sb = new StringBuilder(url);
					// The user id comes from the static LoginActivity.userInfo, so a login must
					// have filled it before this screen is used.
					sb.append("?userid=").append(LoginActivity.userInfo.getIdentifier())
						.append("&oldpwd=").append(Uri.encode(et_old.getText().toString()))
						.append("&newpwd=").append(Uri.encode(et_new.getText().toString()));
					String murl = sb.toString();
					task_changePwd = new Task_ChangePwd(murl,ChangePassWord_Activity.this,mHandler);
					task_changePwd.execute();
				}else{
					Toast.makeText(ChangePassWord_Activity.this, "两次输入密码不相同", Toast.LENGTH_SHORT).show();
				}
			}
		}else{
			Toast.makeText(ChangePassWord_Activity.this, "原密码不正确", Toast.LENGTH_SHORT).show();
		}
		
	}

}
