/*
 * Holds only the callback interface for the search bar's camera, bar code and colour buttons.
 */
package com.brirelix.widgets;

/**
 * 首页搜索栏弹出菜单（只用到它的点击回调）
 */
public class HomeSearchBarPopupWindow {

	public interface onSearchBarItemClickListener {
		void onCameraButtonClick();

		void onBarCodeButtonClick();

		void onColorButtonClick();
	}
}
