/*
 * Builds a goods query URL by appending the start area, end area, vehicle name and goods name to a
 * base URL whose query string is already open. Each value is URL-encoded as UTF-8.
 */
package com.brirelix.https.cmds;

import java.net.URLEncoder;

public class Goods_CMD {
	private String start;
	private String end;
	private String car;
	private String good;
	private String url;

	public Goods_CMD(String start, String end, String car, String good, String url) {
		this.start = start;
		this.end = end;
		this.car = car;
		this.good = good;
		this.url = url;
	}

	public String getUrl() {
		String murl = "";
		try {
			// String.valueOf turns a null field into the text "null" before it is encoded. If
			// encoding throws, the stack trace is printed and the method returns an empty string.
			murl = url + "&area1=" + URLEncoder.encode(String.valueOf(start), "UTF-8") + "&area2=" + URLEncoder.encode(String.valueOf(end), "UTF-8")
					+ "&vname=" + URLEncoder.encode(String.valueOf(car), "UTF-8") + "&gname=" + URLEncoder.encode(String.valueOf(good), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return murl;
	}
}
