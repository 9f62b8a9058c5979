package com.brirelix.https.cmds;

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
			murl = url + "&area1=" + start + "&area2=" + end + "&vname=" + car + "&gname=" + good;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return murl;
	}
}
