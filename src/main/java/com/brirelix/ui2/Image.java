/*
 * Immutable pair of a tile's id and its image resource, both set once in the constructor.
 */
package com.brirelix.ui2;

/**
 * 首页图标：编号和图片资源
 */
public class Image {
	private int id;
	private int image;

	public Image(int id, int image) {
		this.id = id;
		this.image = image;
	}

	public int getId() {
		return id;
	}

	public int getImage() {
		return image;
	}
}
