package com.brirelix.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 显示图片并淡入（durationMillis 为淡入时长）
 */
public class SimpleImageDisplayer implements BitmapDisplayer {
	private int durationMillis;

	public SimpleImageDisplayer(int durationMillis) {
		this.durationMillis = durationMillis;
	}

	@Override
	public Bitmap display(Bitmap bitmap, ImageView imageView, LoadedFrom loadedFrom) {
		imageView.setImageBitmap(bitmap);
		FadeInBitmapDisplayer.animate(imageView, durationMillis);
		return bitmap;
	}
}
