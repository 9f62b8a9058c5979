package net;

import http.ServerResponse;

import java.io.IOException;

/**
 * 经给定的传输执行请求
 */
public class RequestExecutor {
	private final HttpTransport transport;

	public RequestExecutor(HttpTransport transport) {
		this.transport = transport;
	}

	public ServerResponse performRequest(String url) throws IOException {
		return transport.performRequest(url);
	}
}
