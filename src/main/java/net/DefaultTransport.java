package net;

/**
 * 用 HttpURLConnection 的传输方式
 */
public class DefaultTransport implements HttpTransport {
}
