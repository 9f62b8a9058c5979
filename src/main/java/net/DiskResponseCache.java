package net;

import http.CacheStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 磁盘缓存：每个地址一个文件（名字取地址的哈希）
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

	private File fileFor(String key) {
		return new File(root, Integer.toHexString(key.hashCode()));
	}

	@Override
	public synchronized Entry get(String key) {
		File f = fileFor(key);
		if (!f.exists())
			return null;
		try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
			if (!key.equals(in.readUTF()))
				return null;
			Entry e = new Entry();
			e.etag = in.readBoolean() ? in.readUTF() : null;
			e.serverDate = in.readLong();
			e.ttl = in.readLong();
			e.softTtl = in.readLong();
			e.headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
			for (int i = in.readInt(); i > 0; i--)
				e.headers.put(in.readUTF(), in.readUTF());
			e.data = new byte[in.readInt()];
			in.readFully(e.data);
			return e;
		} catch (IOException ex) {
			return null;
		}
	}

	@Override
	public synchronized void put(String key, Entry e) {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(fileFor(key)))) {
			out.writeUTF(key);
			out.writeBoolean(e.etag != null);
			if (e.etag != null)
				out.writeUTF(e.etag);
			out.writeLong(e.serverDate);
			out.writeLong(e.ttl);
			out.writeLong(e.softTtl);
			out.writeInt(e.headers.size());
			for (Map.Entry<String, String> h : e.headers.entrySet()) {
				out.writeUTF(h.getKey());
				out.writeUTF(h.getValue());
			}
			out.writeInt(e.data.length);
			out.write(e.data);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
