// 代替新浪微博SDK的 WeiboException
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
}
