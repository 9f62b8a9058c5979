package http;

import java.util.Map;

/**
 * 一次请求的回应：响应头和内容
 */
public class ServerResponse {
	public final byte[] data;
	public final Map<String, String> headers;

	public ServerResponse(byte[] data, Map<String, String> headers) {
		this.data = data;
		this.headers = headers;
	}
}
