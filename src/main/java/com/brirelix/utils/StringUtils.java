/*
 * String helpers for blank checks, HTML stripping and shortening text.
 */
package com.brirelix.utils;

/**
 * 字符串工具
 */
public class StringUtils {
	/** 空字符串或只含空白字符 */
	public static boolean isEmpty(String input) {
		if (input == null || "".equals(input))
			return true;
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			// Only space, tab, CR and LF count as blank, so any other character, such as a
			// non-breaking space, makes the string non-empty.
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			}
		}
		return true;
	}

	/** 去掉HTML标签和实体，返回纯文本（不返回null） */
	public static String Html2Text(String html) {
		if (html == null) {
			return "";
		}
		// Script and style blocks are removed together with their content before the other tags;
		// &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and not "<".
		String text = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
				.replaceAll("<[^>]*>", "").replace("&nbsp;", " ")
				.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&amp;", "&");
		return text.trim();
	}

	/** 超过maxLen个字符时截断并加"..." */
	public static String CutString(String str, int maxLen) {
		if (str == null || str.length() <= maxLen) {
			return str == null ? "" : str;
		}
		// "abcdefg" with maxLen 5 gives "abcde...", so the result can be three characters longer
		// than maxLen.
		return str.substring(0, maxLen) + "...";
	}
}
