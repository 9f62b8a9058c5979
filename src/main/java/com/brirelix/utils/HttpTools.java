/*
 * Escapes the URL with encodeUrl, then sends a GET or a body-less POST through a new
 * DefaultHttpClient for each call; only a 200 reply is read, as UTF-8 text, and any other status
 * or exception ends in the same result as a failure. Each call blocks the calling thread until a
 * reply arrives or a 20-second timeout expires.
 */
package com.brirelix.utils;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * 网络请求：参数都在地址里，返回内容为UTF-8文本，失败时返回""（不返回null）
 */
public class HttpTools {
	/**
	 * Milliseconds, used for both the connect timeout and the socket read timeout.
	 */
	private static final int TIMEOUT = 20000;

	public static String getData(String url) {
		return execute(new HttpGet(encodeUrl(url)));
	}

	public static String postData(String url) {
		return execute(new HttpPost(encodeUrl(url)));
	}

	private static String execute(HttpRequestBase request) {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpClient.getParams(), TIMEOUT);
			HttpResponse httpResponse = httpClient.execute(request);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 把地址里不能直接出现的字符（中文、空格等）按UTF-8转成%XX，已有的%XX保持不变
	 */
	public static String encodeUrl(String url) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < url.length(); i++) {
			char c = url.charAt(i);
			// A % followed by two hex digits is an existing escape and is copied as is, so an
			// already encoded URL passes through unchanged.
			if (c == '%' && i + 2 < url.length() && isHex(url.charAt(i + 1)) && isHex(url.charAt(i + 2))) {
				sb.append(c);
			} else if (c > 32 && c < 127 && "\"<>\\^`{|}%".indexOf(c) < 0) {
				sb.append(c);
			} else {
				try {
					// Each UTF-8 byte becomes an uppercase %XX: a space gives %20, and a non-ASCII
					// character gives two or three escapes. The & 0xff turns the signed byte into
					// 0..255 before it is formatted.
					for (byte b : String.valueOf(c).getBytes("UTF-8")) {
						sb.append('%').append(String.format("%02X", b & 0xff));
					}
				} catch (UnsupportedEncodingException e) {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

	private static boolean isHex(char c) {
		return Character.digit(c, 16) >= 0;
	}
}
