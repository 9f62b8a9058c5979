package net;

import android.net.http.AndroidHttpClient;

import http.ServerResponse;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * 用 AndroidHttpClient（Apache 客户端）执行请求；响应头名不分大小写
 */
public class HurlStackAdapter implements HttpTransport {
	private final AndroidHttpClient client;

	public HurlStackAdapter(AndroidHttpClient client) {
		this.client = client;
	}

	@Override
	public ServerResponse performRequest(String url) throws IOException {
		HttpResponse r = client.execute(new HttpGet(url));
		int code = r.getStatusLine().getStatusCode();
		if (code >= 400)
			throw new IOException("HTTP " + code);
		Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		for (Header h : r.getAllHeaders())
			headers.put(h.getName(), h.getValue());
		byte[] data = r.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(r.getEntity());
		return new ServerResponse(data, headers);
	}
}
