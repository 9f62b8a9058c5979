package http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;

import net.DiskResponseCache;
import net.RequestExecutor;
import weibo.WeiboLoginHelper;

/**
 * 请求队列：start() 开一个后台线程，先初始化磁盘缓存，再逐个处理 add() 进来的 GET 请求；
 * 缓存未到期就用缓存，否则经网络取并按响应头存入缓存，结果在主线程交给监听（失败为 null）
 */
public class RequestDispatcher {
	public interface Listener {
		void onResponse(ServerResponse response);
	}

	private final DiskResponseCache cache;
	private final RequestExecutor network;
	private final LinkedBlockingQueue<Object[]> queue = new LinkedBlockingQueue<Object[]>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public RequestDispatcher(DiskResponseCache cache, RequestExecutor network) {
		this.cache = cache;
		this.network = network;
	}

	public void add(String url, Listener listener) {
		queue.add(new Object[] { url, listener });
	}

	public void start() {
		Thread t = new Thread(() -> {
			cache.initialize();
			while (true) {
				Object[] request;
				try {
					request = queue.take();
				} catch (InterruptedException e) {
					return;
				}
				String url = (String) request[0];
				final Listener listener = (Listener) request[1];
				ServerResponse response = null;
				CacheStore.Entry entry = cache.get(url);
				if (entry != null && entry.ttl > System.currentTimeMillis()) {
					response = new ServerResponse(entry.data, entry.headers);
				} else {
					try {
						response = network.performRequest(url);
						entry = WeiboLoginHelper.buildCacheEntry(response);
						if (entry != null)
							cache.put(url, entry);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				final ServerResponse result = response;
				handler.post(() -> listener.onResponse(result));
			}
		}, "RequestDispatcher");
		t.setDaemon(true);
		t.start();
	}
}
