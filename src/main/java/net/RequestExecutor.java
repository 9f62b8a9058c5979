package net;

/**
 * 经给定的传输执行请求
 */
public class RequestExecutor {
	private final HttpTransport transport;

	public RequestExecutor(HttpTransport transport) {
		this.transport = transport;
	}
}
