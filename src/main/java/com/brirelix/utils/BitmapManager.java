/*
 * Loads images into ImageViews through three cache levels before going to the network. The first
 * level is an LRU memory cache sized in bytes, whose evicted bitmaps move into a soft-reference
 * map. The next is a file under the external-storage cache folder, used while it is under a week
 * old. Otherwise a fixed pool of five threads downloads the image to that folder and decodes it
 * downsampled. loadBitmap records which url each view last asked for, and results from the pool
 * come back through a Handler and are applied only if the view still maps to that url. The caches,
 * the pool and the view map are static and shared by all instances; the listener and default
 * bitmap belong to each instance.
 */
package com.brirelix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapManager {
	// 图片加载完成回调
	public interface OnLoadImageListener {
		void OnLoadComplete(ImageView ivContent, Bitmap bitmap, String name);
	}
	/**
	 * Called on a cache hit, a fresh disk file or a finished download, with the file name derived
	 * from the url.
	 */
	private OnLoadImageListener listener;
	// 图片解码时参考的最大边长
	private static int maxSize = 720;
	/**
	 * 默认存储路径
	 */
	public static final String DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory() + File.separator + "Cache" + File.separator + "image" + File.separator;
	// 软引用缓存
	private static Map<String, SoftReference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
	// 内存缓存
	private static LruCache<String, Bitmap> mLruCache;
	// 线程池
	private static ExecutorService pool;
	// 控件与其对应url
	private static Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

	private Bitmap defaultBmp;
	/**
	 * 静态代码块  （初始化内存缓存，线程池，图片缓存集合）
	 */
	static {
		// 这里初始化呢最大内存
		int maxMemory = 2 * 1024 * 1024;
		// 创建缓存
		mLruCache = new LruCache<String, Bitmap>(maxMemory) {
			// 重写大小刷新方法
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Sizes are in bytes, e.g. a 720x720 ARGB_8888 bitmap has 2880 row bytes times 720
				// rows = 2,073,600, almost all of the 2,097,152-byte budget.
				return value == null ? 0 : value.getHeight() * value.getRowBytes();
			}
			// 重写刷新入口方法
			@Override
			protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
				// Any bitmap leaving the LRU, by eviction, replacement or explicit remove, is kept
				// as a soft reference under the same key.
				if (oldValue != null) {
					cache.put(key, new SoftReference<Bitmap>(oldValue));

				}
			}
		};
		//线程池初始化
		pool = Executors.newFixedThreadPool(5);
		//图片缓存集合初始化
		imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	}

	/**
	 * Static, so the new decode size applies to later loads from every instance.
	 */
	public static void setH(int max) {
		maxSize = max;
	}

	/**
	 * 
	 * 图片加载完成监听
	 * 
	 * @param listener
	 */
	public void setOnLoadImageListener(OnLoadImageListener listener) {
		this.listener = listener;
	}

	/**
	 * 构造方法
	 * 
	 * @param def
	 *            默认图
	 */
	public BitmapManager(Bitmap def) {
		this.defaultBmp = def;
		// 创建文件夹
		File p_file = new File(DEFAULT_SAVE_IMAGE_PATH);

		if (!p_file.exists()) {
			// 创建
			p_file.mkdirs();
		}
	}

	/**
	 * 设置默认图片
	 * 
	 * @param bmp
	 */
	public void setDefaultBmp(Bitmap bmp) {
		defaultBmp = bmp;
	}

	/**
	 * Only this overload skips a null url; the others pass it on.
	 */
	public void loadBitmap(String url, ImageView imageView) {
		if (url != null) {
			loadBitmap(url, imageView, defaultBmp, 0, 0, -1);
		}
	}

	public void loadBitmap(String url, ImageView imageView, int index) {
		loadBitmap(url, imageView, defaultBmp, 0, 0, index);
	}

	public void loadBitmap(String url, ImageView imageView, Bitmap bitmap) {
		loadBitmap(url, imageView, bitmap, 0, 0, -1);
	}

	public void loadBitmap(String url, ImageView imageView, Bitmap bitmap, int index) {
		loadBitmap(url, imageView, bitmap, 0, 0, index);
	}

	/**
	 * 加载图片
	 * 
	 * @param url
	 *            图片url
	 * @param imageView
	 *            显示图片的控件
	 * @param width
	 *            宽度 不大于0保持原大小
	 * @param height
	 *            高度 不大于0保持原大小
	 */
	public void loadBitmap(String url, ImageView imageView, Bitmap bitmap, int width, int height, int index) {
		// Recorded first so that a pending download for a url this view previously requested is
		// ignored when it completes.
		imageViews.put(imageView, url);
		// 先从内存缓存中获取bitmap
		Bitmap bmp = getBitmapFromCache(url);
		// 在内存缓存中找到则用指定的图片替换
		if (bmp != null) {
			imageView.setImageBitmap(bmp);
			// 如果加载完毕监听不为空，则回调方法
			if (listener != null) {
				listener.OnLoadComplete(imageView, bmp, getFileNameW(url));
			}
			//开始从SD中获取
		} else {
			// 获取网络图片名字，用来加载SD中最近一周(默认一周过期)的图片
			String name = getFileNameW(url);
			String filePath = DEFAULT_SAVE_IMAGE_PATH + name;
			File file = new File(filePath);
			// The file is fresh while younger than LOST_TIME, 604,800,000 ms; an older or missing
			// file leads to a network download.
			if (file.exists() && (System.currentTimeMillis() - file.lastModified() < LOST_TIME)) {
				//根据文件获取位图，这里有处理溢出的问题
				bmp = getBitmapByFile(file, maxSize);

				imageView.setImageBitmap(bmp);
				// 如果加载完毕监听不为空，则回调方法
				if (listener != null) {
					listener.OnLoadComplete(imageView, bmp, getFileNameW(url));
				}
			} else {
				// 设置图片为加载中的默认
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
				//加入异步执行队列
				queueJob(url, imageView, width, height);
			}
		}
	}

	/**
	 * 从内存缓存中获取Bitmap
	 * 
	 * @param url
	 * @return
	 */
	public Bitmap getBitmapFromCache(String url) {
		// LruCache.get already marks the entry as recently used; the remove below also fires
		// entryRemoved, which files a soft reference for this url before it is put back.
		Bitmap bitmap = mLruCache.get(url);
		if (bitmap != null) {
			// 移除图片
			mLruCache.remove(url);
			// 加入图片，更新缓存
			mLruCache.put(url, bitmap);
		} else {
			// 内存缓存中没有
			if (cache.containsKey(url)) {
				// 从软引用中获取
				bitmap = cache.get(url).get();
				// 移除软引用中的图片
				cache.remove(url);
				// 加入强引用集合中
				if (bitmap != null) {
					mLruCache.put(url, bitmap);
				}
			}
		}

		return bitmap;
	}

	// SD卡缓存过期时间（一周）
	public static final long LOST_TIME = 1000 * 60 * 60 * 24 * 7L;

	/**
	 * 加入加载图片Runnable
	 * 
	 * @param url
	 * @param imageView
	 * @param width
	 * @param height
	 */
	public void queueJob(final String url, final ImageView imageView, final int width, final int height) {
		// The Handler is bound to the looper of the calling thread, so the view updates run there.
		final Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				String tag = imageViews.get(imageView);
				// 控件仍对应此url时才显示
				if (tag != null && tag.equals(url)) {
					if (msg.obj != null) {
						String name = getFileNameW(url);
						// what is always 0 here; saveImageToSD writes only when the file is
						// absent, and getBitmap has normally already written the downloaded bytes
						// to that path.
						if (msg.what == 0)
							try {
								//保存文件到SD的默认路径中
								saveImageToSD(imageView.getContext(), DEFAULT_SAVE_IMAGE_PATH + name, (Bitmap) msg.obj, 80);
							} catch (IOException e) {
								e.printStackTrace();
							}
						imageView.setImageBitmap((Bitmap) msg.obj);
						//如果加载完毕监听不为空，则回调方法
						if (listener != null) {
							listener.OnLoadComplete(imageView, (Bitmap) msg.obj, name);
						}

					}
				}
			}
		};
		// Runs on one of the five pool threads; a failed download sends a message with a null obj,
		// which the handler skips.
		pool.submit(new Runnable() {
			@Override
			public void run() {
				Message message = Message.obtain();
				message.what = 0;
				message.obj = downloadBitmap(url, width, height);
				handler.sendMessage(message);
			}
		});
	}

	/**
	 * 同步下载bitmap
	 * 
	 * @param url
	 * @param width
	 * @param height
	 * @return
	 */
	private Bitmap downloadBitmap(String url, int width, int height) {
		Bitmap bitmap = getBitmap(url, maxSize);
		// Both sizes must be positive to rescale; 0 or less keeps the size from getBitmapByFile.
		if (width > 0 && height > 0) {
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		// 加入缓存
		mLruCache.put(url, bitmap);
		return bitmap;
	}

	/**
	 * 同步下载获取bitmap，默认保留到SD卡中
	 * 
	 * @param urlString
	 * @param maxSide
	 * @return
	 */
	public Bitmap getBitmap(String urlString, int maxSide) {
		Bitmap bitmap = null;
		URL url;
		InputStream is = null;
		// 重试次数
		int time = 0;
		
		HttpURLConnection conn = null;
		
		// time counts failed attempts and the loop stops when it reaches 3, so at most three
		// attempts are made, with a one-second pause after an exception; a non-200 response
		// retries at once; null is returned when none succeeds.
		do {
			try {
				// 得到文件名字
				String name = getFileNameW(urlString);
				// 创建URl地址
				url = new URL(urlString);
				conn = (HttpURLConnection) url.openConnection();
				// Five-second limit for opening the connection.
				conn.setConnectTimeout(5 * 1000);
				conn.connect();
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					// The body is written to the cache file first and then decoded from that file,
					// which lets getBitmapByFile downsample instead of decoding the full stream.
					FileOutputStream os = new FileOutputStream(DEFAULT_SAVE_IMAGE_PATH + name);
					is = conn.getInputStream();
					byte[] b = new byte[1024];
					while (true) {
						int len = is.read(b);
						if (len == -1) {
							break;
						}
						// 保存文件到默认路径下
						os.write(b, 0, len);
					}
					is.close();
					os.close();
					// 根据文件获取位图，这里有处理溢出的问题
					bitmap = getBitmapByFile(new File(DEFAULT_SAVE_IMAGE_PATH + name), maxSide);
					is = null;
					break;
				} else {
					time++;
				}
			} catch (MalformedURLException e) {
				if (time < 3) {
					time++;
					try {
						Thread.sleep(1 * 1000);
					} catch (InterruptedException e1) {
					}
				} else {
					e.printStackTrace();
				}
			} catch (IOException e) {
				// A download cut off midway leaves a partial file that loadBitmap would take as fresh
				new File(DEFAULT_SAVE_IMAGE_PATH + getFileNameW(urlString)).delete();
				if (time < 3) {
					time++;
					try {
						Thread.sleep(1 * 1000);
					} catch (InterruptedException e1) {
					}
				} else {
					e.printStackTrace();
				}
			} finally {
				// Stream and connection are set to null once closed, so this block never closes
				// them twice.
				try {
					if (is != null) {
						is.close();
						is = null;
					}
					if (conn != null) {
						conn.disconnect();
						conn = null;
					}
				} catch (IOException e) {

				}
			}
		} while (time < 3);

		return bitmap;
	}

	/**
	 * 根据url地址获取最后的文件名
	 * 
	 * @param url
	 * @return
	 */
	public String getFileNameW(String url) {
		String name;
		if (url == null) {
			name = "";
		} else {
			int index = url.lastIndexOf(File.separator);
			name = url.substring(index + 1);
		}
		return name;
	}

	/**
	 * 从file中获取bitmap对象
	 * 
	 * @param file
	 * @param maxSide
	 * @return
	 */
	public static Bitmap getBitmapByFile(File file, int maxSide) {
		// e.g. the default 720 becomes 920; a 4000x3000 image gives 4000/920 = 4, decoded near
		// 1000x750, while a 600x400 image gives 0, which is raised to 1 below.
		maxSide = maxSide + 200;
		// 文件路径
		final String imgName = file.getAbsolutePath();
		// 测量图片
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// The first pass fills only outWidth and outHeight, without allocating pixels.
		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgName, newOpts);
		newOpts.inJustDecodeBounds = false;
		int rawWidth = newOpts.outWidth;
		int rawHeight = newOpts.outHeight;
		int inSampleSize = 1;
		// 按较长的边计算缩放比例，宽高相等时按高计算
		if (rawWidth > rawHeight) {
			inSampleSize = rawWidth / maxSide;
		} else {
			inSampleSize = rawHeight / maxSide;
		}
		if (inSampleSize <= 0) {
			inSampleSize = 1;
		}
		// 压缩尺寸
		newOpts.inSampleSize = inSampleSize;
		// 重新读入图片
		return BitmapFactory.decodeFile(imgName, newOpts);
	}

	/**
	 * 保存图像
	 * 
	 * @param ctx
	 *            上下文
	 * @param filePath
	 *            路径
	 * @param bitmap
	 *            图片
	 * @param quality
	 *            图片质量
	 * @throws IOException
	 */
	public static void saveImageToSD(Context ctx, String filePath, Bitmap bitmap, int quality)
			throws IOException {
		if (bitmap != null) {
			// The parent folder is derived from the text before the last separator and created
			// when missing.
			File file = new File(filePath.substring(0, filePath.lastIndexOf(File.separator)));
			// 如果目录不存在
			if (!file.exists()) {
				file.mkdirs();
			}
			// 如果文件不存在才写入
			file = new File(filePath);
			if (!file.exists()) {

				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
				// Paths ending in "png" are written as PNG, which ignores quality; all others are
				// written as JPEG at the given quality.
				if (filePath.endsWith("png")) {
					bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
				} else
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
				bos.flush();
				bos.close();
			}
		}
	}
}
