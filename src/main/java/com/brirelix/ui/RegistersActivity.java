/*
 * Reuses the registration form and its checks, changing only the request: it targets REGISTER_URL
 * with an added ? and sends usertype=1.
 */
package com.brirelix.ui;

import android.net.Uri;

import com.brirelix.config.Constants;

/**
 * ZhuCeActivity 的“个人注册”页（第 0 页）：表单同企业注册，经 SaveUser 注册，usertype=1
 */
public class RegistersActivity extends RegisterActivity {

	@Override
	protected String getUrl(String username, String password, String compellation, String mobile) {
		return Constants.REGISTER_URL + "?userName=" + Uri.encode(username) + "&password=" + Uri.encode(password)
				+ "&usertype=1&AreaID=401&compellation=" + Uri.encode(compellation) + "&mobilePhone=" + Uri.encode(mobile);
	}
}
