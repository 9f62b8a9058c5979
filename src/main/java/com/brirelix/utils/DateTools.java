/*
 * Parses "yyyy-MM-dd HH:mm:ss" strings and compares them with the current time, or splits a
 * millisecond count into days, hours, minutes and seconds. The current time is formatted and
 * re-parsed, so it is truncated to whole seconds like the parsed input. Parse failures are printed
 * and give a default result: null for the arrays, false or 0 otherwise.
 */
package com.brirelix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 距离活动结束有多少天多少小时多少分多少秒 数组{天,时,分,秒,毫秒}
 */
public class DateTools {

	/**
	 * 距离活动结束有多少天多少小时多少分多少秒
	 * 
	 * @param end
	 * @return
	 */
	public static long[] getDate(String end) {
		long[] ls = null;
		try {
			// 定义格式化格式，做date和string转化用
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// 活动结束时间
			Date endDate;
			// 当前时间
			Date nowDate;
			// 第一步先获取时间
			endDate = df.parse(end);
			// Routing now through format and parse drops its milliseconds, matching the precision
			// of end.
			nowDate = df.parse(getNowData());
			// 第二先计算 得毫秒
			long diff = endDate.getTime() - nowDate.getTime();

			// 第三步得到天
			long day = diff / (24 * 60 * 60 * 1000);
			// 第四步得到时
			long hour = (diff / (60 * 60 * 1000) - day * 24);
			// 第五步得到分
			long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
			// 第六步得到秒
			long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
			// e.g. diff 90,061,000 ms gives day 1, hour 25-24=1, min 1501-1440-60=1, s
			// 90061-86400-3600-60=1; a negative diff gives negative parts because division
			// truncates toward zero.
			ls = new long[] { day, hour, min, s, diff };
			// 返回
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ls;
	}

	/**
	 * 把毫秒数拆分为{天,时,分,秒,毫秒}
	 * 
	 * @param time
	 * @return
	 */
	public static long[] getDate(Long time) {
		long[] ls = null;
		try {
			// Unboxing a null Long throws here and the broad catch turns it into a null result.
			long diff = time;
			// 第三步得到天
			long day = diff / (24 * 60 * 60 * 1000);
			// 第四步得到时
			long hour = (diff / (60 * 60 * 1000) - day * 24);
			// 第五步得到分
			long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
			// 第六步得到秒
			long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
			ls = new long[] { day, hour, min, s, diff };
			// 返回
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ls;
	}

	/**
	 * 获取系统时间
	 * 
	 * @return
	 */
	public static String getNowData() {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sDateFormat.format(new Date());
		return date;
	}

	/**
	 * 
	 * @param time
	 *            服务器时间
	 * @return true 已开始
	 */
	public static boolean isStart(String time) {
		boolean flag = false;
		// 定义格式化格式，做date和string转化用
		SimpleDateFormat df;
		// 活动开始时间
		Date dateTime;
		// 当前时间
		Date nowDate;
		// Replacing the "T" separator lets the string fit the space-separated pattern.
		String str = CorrectSpecialDataFormHttp.correctData(time);
		// 第一步先获取时间
		try {
			df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			dateTime = df.parse(str);
			nowDate = df.parse(getNowData());
			long diff = nowDate.getTime() - dateTime.getTime();
			if (diff > 0) {
				flag = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 
	 * @param time
	 *            开始时间
	 * @return
	 */
	public static long getDay(String time) {
		long day = 0;
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// 当前时间
			Date nowDate = df.parse(getNowData());
			Date dateTime = df.parse(time);
			long diff = dateTime.getTime() - nowDate.getTime();
			// e.g. 30 hours ahead gives day 1 and hour 6, unchanged; 5 hours ahead gives day 0 and
			// hour 5, raised to 1; past times give negative parts and are not raised.
			day = diff / (24 * 60 * 60 * 1000);
			long hour = (diff / (60 * 60 * 1000) - day * 24);
			// 不足一天按一天算
			if (hour > 0 && day == 0) {
				day += 1;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return day;
	}
}
