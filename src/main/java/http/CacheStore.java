package http;

import java.util.Map;

/**
 * 回应缓存
 */
public interface CacheStore {
	void initialize();

	/**
	 * 一条缓存；ttl、softTtl 是到期的绝对时间（毫秒）
	 */
	class Entry {
		public byte[] data;
		public String etag;
		public long serverDate;
		public long ttl;
		public long softTtl;
		public Map<String, String> headers;
	}
}
