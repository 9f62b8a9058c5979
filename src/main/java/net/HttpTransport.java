package net;

/**
 * 执行 HTTP 请求的传输方式
 */
public interface HttpTransport {
}
