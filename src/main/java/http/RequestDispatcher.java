package http;

import net.DiskResponseCache;
import net.RequestExecutor;

/**
 * 请求队列：start() 开后台分发线程，先初始化磁盘缓存
 */
public class RequestDispatcher {
	private final DiskResponseCache cache;
	private final RequestExecutor network;

	public RequestDispatcher(DiskResponseCache cache, RequestExecutor network) {
		this.cache = cache;
		this.network = network;
	}

	public void start() {
		Thread t = new Thread(cache::initialize, "RequestDispatcher");
		t.setDaemon(true);
		t.start();
	}
}
