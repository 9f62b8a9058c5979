/*
 * Collects user name, password, confirmation, phone and real name, checks them locally, then runs
 * a registration task. The handler reports the outcome: message 1 toasts success, opens login and
 * finishes the host, and message 2 toasts the server's message. The URL comes from the overridable
 * getUrl, so subclasses change only the endpoint and user type.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.config.Constants;
import com.brirelix.task.Task_Register;
import com.brirelix.utils.StringUtils;

/**
 * ZhuCeActivity 的“企业注册”页（第 1 页），提交同 FirmRegisterActivity；个人注册页 RegistersActivity 继承它
 */
public class RegisterActivity extends Fragment {
	private EditText mUserName, mPassword, mRePassword, mMobilePhone, mCompellation;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The task may answer after the fragment is detached. With no host activity there is
			// nothing to toast or finish, so the message is dropped.
			if (getActivity() == null) {
				return;
			}
			if (msg.what == 1) {
				Toast.makeText(getActivity(), "注册成功，请登录", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(getActivity(), LoginActivity.class));
				getActivity().finish();
			} else if (msg.what == 2) {
				Toast.makeText(getActivity(), "注册失败！" + msg.getData().get("message"), Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_zhuce, container, false);
		mUserName = (EditText) view.findViewById(R.id.register_username);
		mPassword = (EditText) view.findViewById(R.id.register_password);
		mRePassword = (EditText) view.findViewById(R.id.register_repassword);
		mMobilePhone = (EditText) view.findViewById(R.id.register_mobilephone);
		mCompellation = (EditText) view.findViewById(R.id.register_compellation);
		view.findViewById(R.id.zhuce_tiaokuan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), TiaoKuanActivity.class));
			}
		});
		view.findViewById(R.id.register_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				register();
			}
		});
		return view;
	}

	private void register() {
		String username = mUserName.getText().toString().trim();
		String password = mPassword.getText().toString().trim();
		String repassword = mRePassword.getText().toString().trim();
		String mobile = mMobilePhone.getText().toString().trim();
		String compellation = mCompellation.getText().toString().trim();
		// An empty real name is sent as 无, so that parameter is never blank. The phone may stay
		// empty.
		if (StringUtils.isEmpty(compellation)) {
			compellation = "无";
		}
		// Checks stop at the first failure, in this order: user name, password, confirmation,
		// match. Only that one message is shown.
		String error = null;
		if (StringUtils.isEmpty(username)) {
			error = "用户名不能为空！";
		} else if (StringUtils.isEmpty(password)) {
			error = "密码不能为空！";
		} else if (StringUtils.isEmpty(repassword)) {
			error = "确认密码不能为空！";
		} else if (!repassword.equals(password)) {
			error = "两次输入的密码不一致！";
		}
		if (error != null) {
			Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
			return;
		}
		// getUrl dispatches on the runtime class, so the personal-registration subclass sends its
		// own URL from here.
		new Task_Register(getActivity(), mHandler, 0, getUrl(username, password, compellation, mobile)).execute();
	}

	/** 企业注册：usertype=2 */
	protected String getUrl(String username, String password, String compellation, String mobile) {
		// Each value is percent-encoded with Uri.encode, so spaces, & or Chinese text stay inside
		// their parameter. For example, a space becomes %20.
		return Constants.FIRMREGISTER_URL + "userName=" + Uri.encode(username) + "&password=" + Uri.encode(password)
				+ "&usertype=2&AreaID=401&compellation=" + Uri.encode(compellation) + "&mobilePhone=" + Uri.encode(mobile);
	}
}
