package net;

import android.net.http.AndroidHttpClient;

/**
 * 用 AndroidHttpClient（Apache 客户端）的传输方式
 */
public class HurlStackAdapter implements HttpTransport {
	private final AndroidHttpClient client;

	public HurlStackAdapter(AndroidHttpClient client) {
		this.client = client;
	}
}
