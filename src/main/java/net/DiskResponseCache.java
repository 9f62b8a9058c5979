package net;

import http.CacheStore;

import java.io.File;

/**
 * 磁盘缓存，放在给定目录下
 */
public class DiskResponseCache implements CacheStore {
	private final File root;

	public DiskResponseCache(File root) {
		this.root = root;
	}

	@Override
	public void initialize() {
		root.mkdirs();
	}
}
