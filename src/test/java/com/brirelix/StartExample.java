/*
 * Drives the launch flow end to end. It starts HomeActivity and follows it to the IndexActivity
 * that it opens. It then waits until the recommended heading and a non-empty list have loaded.
 * Finally it prints the page text, renders the window's decor view into a bitmap and writes that
 * bitmap as a PNG under target.
 */
package com.brirelix;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brirelix.ui.HomeActivity;
import com.brirelix.ui.IndexActivity;

/** The README's start command: the launcher, then the home page it opens, against the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends JobTestBase {

	@Test
	public void start() throws Exception {
		HomeActivity home = launch(HomeActivity.class);
		IndexActivity index = next(home, IndexActivity.class);
		waitForText(index, "热点推荐");
		waitFor("the recommended list", () -> index.findViewById(com.brirelix.R.id.listView1) != null
				&& ((android.widget.ListView) index.findViewById(com.brirelix.R.id.listView1)).getCount() > 0);
		System.out.println("=== 首页 ===\n" + text(index));
		View decor = index.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws on a zero
		// width or height, so the waits above must come first.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument has no effect. The try-with-resources
			// closes the file even if compress fails.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("截图: " + png.getAbsolutePath());
	}
}
