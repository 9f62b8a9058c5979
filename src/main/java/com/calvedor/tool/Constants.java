/*
 * Builds the fixed list of nine top-level news categories. Each entry's id equals its index in the
 * list, from 0 to 8, and each has a Chinese title.
 */
package com.calvedor.tool;

import com.calvedor.bean.NewsClassify;

import java.util.ArrayList;

/**
 * 新闻第一层的数据
 */
public class Constants {
	/**
	 * Returns a new list on every call, so a caller may change it without affecting later calls.
	 * Because ids follow list order, list.get(id) gives the category with that id.
	 */
	public static ArrayList<NewsClassify> getData() {
		ArrayList<NewsClassify> list = new ArrayList<NewsClassify>();
		NewsClassify f1 = new NewsClassify();
		f1.setId(0);
		f1.setTitle("物流政策");
		list.add(f1);
		NewsClassify f2 = new NewsClassify();
		f2.setId(1);
		f2.setTitle("通知公告");
		list.add(f2);

		NewsClassify f3 = new NewsClassify();
		f3.setId(2);
		f3.setTitle("物流资讯");
		list.add(f3);

		NewsClassify f4 = new NewsClassify();
		f4.setId(3);
		f4.setTitle("物流信息化");
		list.add(f4);

		NewsClassify f5 = new NewsClassify();
		f5.setId(4);
		f5.setTitle("物流自动化");
		list.add(f5);

		NewsClassify f6 = new NewsClassify();
		f6.setId(5);
		f6.setTitle("物流新技术");
		list.add(f6);

		NewsClassify f7 = new NewsClassify();
		f7.setId(6);
		f7.setTitle("物流会议");
		list.add(f7);

		NewsClassify f8 = new NewsClassify();
		f8.setId(7);
		f8.setTitle("成功案例");
		list.add(f8);

		NewsClassify f9 = new NewsClassify();
		f9.setId(8);
		f9.setTitle("本网动态");
		list.add(f9);

		return list;

	}
}
