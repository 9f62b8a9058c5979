/*
 * Posts one file plus optional string fields as multipart/form-data through HttpURLConnection, on
 * a new thread for each call. uploadFile captures the shared instance's listener at call time;
 * toUploadFile then writes the field parts, the file part header, the file bytes and the closing
 * boundary, reads the reply, and reports through done. All listener callbacks arrive on the upload
 * thread, not the main thread.
 */
package com.brirelix.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 文件上传（multipart/form-data），在后台线程中进行，通过监听器报告进度和结果
 */
public class UploadUtil {
	private static UploadUtil uploadUtil;
	/**
	 * Each part starts with "--" plus this boundary, and the body ends with the boundary followed
	 * by "--".
	 */
	private static final String BOUNDARY = "----UploadBoundary7d4a6d158c9";
	/**
	 * Shared by all uploads and set only after a reply was read, so a missing file or an exception
	 * leaves the previous value.
	 */
	private static int requestTime = 0; // 上次上传耗时（秒）
	private OnUploadProcessListener onUploadProcessListener;

	public static synchronized UploadUtil getInstance() {
		if (uploadUtil == null) {
			uploadUtil = new UploadUtil();
		}
		return uploadUtil;
	}

	public void setOnUploadProcessListener(OnUploadProcessListener l) {
		onUploadProcessListener = l;
	}

	public static int getRequestTime() {
		return requestTime;
	}

	/** 上传文件：fileKey 为文件的表单名，params 为其他表单字段 */
	public void uploadFile(final String filePath, final String fileKey, final String requestURL,
			final Map<String, String> params) {
		// Captured now, so calling setOnUploadProcessListener during an upload does not redirect
		// that upload's callbacks.
		final OnUploadProcessListener l = onUploadProcessListener;
		new Thread() {
			public void run() {
				toUploadFile(filePath, fileKey, requestURL, params, l);
			}
		}.start();
	}

	private void toUploadFile(String filePath, String fileKey, String requestURL, Map<String, String> params,
			OnUploadProcessListener l) {
		// A null path becomes an empty File, which is not a file, so it is reported with -1 like a
		// missing one.
		File file = new File(filePath == null ? "" : filePath);
		if (!file.isFile()) {
			done(l, -1, "文件不存在");
			return;
		}
		long start = System.currentTimeMillis();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(requestURL).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			StringBuilder sb = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> e : params.entrySet()) {
					// Each field is its own part: a boundary line, a Content-Disposition header
					// naming the key, a blank line, then the value.
					sb.append("--").append(BOUNDARY).append("\r\n");
					sb.append("Content-Disposition: form-data; name=\"").append(e.getKey()).append("\"\r\n\r\n");
					sb.append(e.getValue()).append("\r\n");
				}
			}
			sb.append("--").append(BOUNDARY).append("\r\n");
			sb.append("Content-Disposition: form-data; name=\"").append(fileKey).append("\"; filename=\"")
					.append(file.getName()).append("\"\r\n");
			sb.append("Content-Type: application/octet-stream\r\n\r\n");
			OutputStream out = conn.getOutputStream();
			out.write(sb.toString().getBytes("UTF-8"));
			if (l != null) {
				// The listener gets the total size before any progress; it is the file length cast
				// to int.
				l.initUpload((int) file.length());
			}
			InputStream in = new FileInputStream(file);
			byte[] buf = new byte[4096];
			int len, size = 0;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
				size += len;
				if (l != null) {
					// The running total is reported after each chunk, e.g. a 10000-byte file gives
					// 4096, 8192 and 10000.
					l.onUploadProcess(size);
				}
			}
			in.close();
			// The CRLF ends the file data, and the boundary with its trailing "--" ends the body.
			out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			// A status of 400 or above is read from the error stream, which can be null and then
			// leaves the message empty.
			InputStream is = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			if (is != null) {
				while ((len = is.read(buf)) != -1) {
					bos.write(buf, 0, len);
				}
				is.close();
			}
			conn.disconnect();
			// Whole seconds from just before connecting until the reply was read, rounded down:
			// 2.9 s is stored as 2.
			requestTime = (int) ((System.currentTimeMillis() - start) / 1000);
			done(l, code, bos.toString("UTF-8"));
		} catch (Exception e) {
			// Any URL or I/O failure is reported as code -1, with the exception message appended.
			done(l, -1, "上传失败：" + e.getMessage());
		}
	}

	private void done(OnUploadProcessListener l, int responseCode, String message) {
		if (l != null) {
			l.onUploadDone(responseCode, message);
		}
	}

	public interface OnUploadProcessListener {
		/** 上传结束：responseCode 为HTTP状态码（出错时为-1），message 为服务器返回内容或错误信息 */
		void onUploadDone(int responseCode, String message);

		/**
		 * Number of file bytes sent so far, counted cumulatively.
		 */
		void onUploadProcess(int uploadSize);

		void initUpload(int fileSize);
	}
}
