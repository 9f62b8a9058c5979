/*
 * Replaces each "T" in the string with a space; a string without one is returned unchanged.
 */
package com.brirelix.utils;

public class CorrectSpecialDataFormHttp {
	public static String correctData(String date) {
		if(date.contains("T")){
			date = date.replace("T", " ");
		}
		return date;
	}
}
