/*
 * Write-only holder for a news category's id and title.
 */
package com.calvedor.bean;

/**
 * 新闻分类
 */
public class NewsClassify {
	private int id;
	private String title;

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
