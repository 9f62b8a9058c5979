/*
 * Single-method callback whose onImageTouched takes no arguments and returns nothing.
 */
package com.brirelix.utils;

public interface OnImageTouchedListener {
	void onImageTouched();
}
