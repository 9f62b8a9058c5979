/*
 * Wraps fastjson parsing so that any failure returns null instead of throwing. parseArray discards
 * the exception silently, while getObject prints its stack trace.
 */
package com.brirelix.utils;

import java.util.List;

public class JSON {
	public static <T> List<T> parseArray(String parms, Class<T> clazz) {
		// 转化
		List<T> jsonToList = null;
		// 异常捕获
		try {
			// 转化返回
			jsonToList = com.alibaba.fastjson.JSON.parseArray(parms, clazz);
		} catch (Exception e) {

		}
		return jsonToList;
	}

	/**
	 * 
	 * @param jsonString
	 *            JSON字符串
	 * @param cls
	 *            要转化的类
	 * @return 对应类的对象
	 */
	public static <T> T getObject(String jsonString, Class<T> cls) {
		T parseObject = null;
		try {
			parseObject = com.alibaba.fastjson.JSON.parseObject(jsonString, cls);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parseObject;
	}
}
