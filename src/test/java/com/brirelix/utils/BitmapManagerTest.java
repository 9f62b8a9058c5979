/*
 * Tests two image-loading cases: a download cut off midway must leave no saved file, and a large
 * square image must be decoded at reduced size.
 */
package com.brirelix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapManagerTest {

	/** 下载到一半连接断了：不留下半个文件，下次 loadBitmap 会重新下载 */
	@Test
	public void aDownloadCutOffMidwayLeavesNoFile() throws Exception {
		// Port 0 picks any free port, and binding to loopback keeps the server local to the test.
		try (final ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				while (!server.isClosed()) {
					try (Socket s = server.accept()) {
						BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
						// Reads and drops request header lines until the blank line that ends
						// them.
						while (!in.readLine().isEmpty()) {
						}
						OutputStream out = s.getOutputStream();
						// Promises 5000 bytes of body but only 1000 are sent, so the download is
						// truncated.
						out.write("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: 5000\r\n\r\n".getBytes("ISO-8859-1"));
						out.write(new byte[1000]);
						out.flush();
						// A zero linger makes the close reset the connection instead of ending it
						// cleanly.
						s.setSoLinger(true, 0);
					} catch (IOException e) {
					}
				}
			}).start();
			new BitmapManager(null).getBitmap("http://127.0.0.1:" + server.getLocalPort() + "/images/cut.png", 720);
			// The saved file name is the last segment of the request path.
			assertFalse(new File(BitmapManager.DEFAULT_SAVE_IMAGE_PATH + "cut.png").exists());
		}
	}

	/** 正方形的大图和长方形一样按边长缩小，不按原尺寸解码 */
	@Test
	public void aLargeSquareImageIsScaledDown() throws Exception {
		File file = File.createTempFile("square", ".png");
		ImageIO.write(new BufferedImage(2000, 2000, BufferedImage.TYPE_INT_RGB), "png", file);
		// With a 720 limit, the 2000-pixel side is expected to decode at half size, 1000.
		assertEquals(1000, BitmapManager.getBitmapByFile(file, 720).getWidth());
	}
}
