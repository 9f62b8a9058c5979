// 代替腾讯开放平台SDK的 UiError
package com.tencent.tauth;

public class UiError {
	public String errorMessage;
}
