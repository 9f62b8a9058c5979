package net;

import http.ServerResponse;

import java.io.IOException;

/**
 * 执行一次 HTTP GET
 */
public interface HttpTransport {
	ServerResponse performRequest(String url) throws IOException;
}
