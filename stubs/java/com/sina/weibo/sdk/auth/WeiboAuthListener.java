// 代替新浪微博SDK的 WeiboAuthListener
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
	void onComplete(Bundle values);

	void onCancel();

	void onWeiboException(WeiboException e);
}
