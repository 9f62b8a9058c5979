/*
 * Holds a fixed province, city and county hierarchy as parallel arrays. A name at [p][c][cc] in
 * COUNTIES has its id at the same indices in C_C_ID; PROVINCES pairs with P_ID and CITIES with
 * C_ID the same way. The wheel picker reads names and ids by shared indices, so each pair must
 * keep identical shapes.
 */
package com.brirelix.entity;

/**
 * 省、市、区县名称和编号（与服务器地区表一致），各数组下标一一对应
 */
public class AddressData {
	public static final String[] PROVINCES = { "河北省", "北京市", "天津市" };
	public static final int[] P_ID = { 400, 100, 200 };

	public static final String[][] CITIES = { { "唐山市", "石家庄市" }, { "北京市" }, { "天津市" } };
	public static final int[][] C_ID = { { 401, 402 }, { 101 }, { 201 } };

	public static final String[][][] COUNTIES = {
			{ { "路北区", "路南区", "开平区", "古冶区", "丰润区", "丰南区", "遵化市", "迁安市", "滦县", "滦南县", "乐亭县",
					"迁西县", "玉田县", "唐海县", "南堡开发区", "芦台开发区", "汉沽管理区", "高新开发区", "海港开发区", "曹妃甸工业区",
					"南湖生态园" },
					{ "长安区", "桥西区" } },
			{ { "东城区", "西城区" } },
			{ { "和平区", "河西区" } } };
	public static final int[][][] C_C_ID = {
			{ { 5781, 41, 42, 57, 58, 60, 69, 70, 273, 274, 275, 276, 277, 278, 406, 640, 641, 642, 643, 644, 645 },
					{ 4021, 4022 } },
			{ { 1011, 1012 } },
			{ { 2011, 2012 } } };
}
