/*
 * Shows a bottom popup with three linked wheels for province, city and county, taken from
 * AddressData. Changing an outer wheel reloads the inner ones. Confirming writes the joined names
 * to the button and the three ids into the caller's array.
 */
package com.brirelix.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.brirelix.R;
import com.brirelix.entity.AddressData;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * 搜索页共用的省市县三级滚轮选择
 */
class AreaWheelPopup {
	/** 三级地址选择，确定后名称写到按钮上，省市县ID写到ids */
	static void show(final Activity activity, final Button btn, final int[] ids) {
		View view = LayoutInflater.from(activity).inflate(R.layout.cities_layout, null);
		// The popup is focusable, so the wheels receive touch and key input.
		final PopupWindow w = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		final WheelView country = (WheelView) view.findViewById(R.id.country);
		final WheelView city = (WheelView) view.findViewById(R.id.city);
		final WheelView ccity = (WheelView) view.findViewById(R.id.ccity);
		country.setVisibleItems(3);
		country.setViewAdapter(new ArrayWheelAdapter<String>(activity, AddressData.PROVINCES));
		country.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				setItems(activity, city, AddressData.CITIES[newValue]);
				// The city wheel was just reset to 0, so the counties loaded here are always those
				// of the first city.
				setItems(activity, ccity, AddressData.COUNTIES[newValue][city.getCurrentItem()]);
			}
		});
		city.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				setItems(activity, ccity, AddressData.COUNTIES[country.getCurrentItem()][newValue]);
			}
		});
		// Selecting the province after the listeners are attached is what fills the city and
		// county wheels. Index 1 opens the picker on 北京市.
		country.setCurrentItem(1);
		view.findViewById(R.id.button_ok).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// ids needs at least three slots. For example, p=0, c=0, cc=1 writes 400, 401 and
				// 41 and sets the text 河北省-唐山市-路南区.
				int p = country.getCurrentItem(), c = city.getCurrentItem(), cc = ccity.getCurrentItem();
				btn.setText(AddressData.PROVINCES[p] + "-" + AddressData.CITIES[p][c] + "-" + AddressData.COUNTIES[p][c][cc]);
				ids[0] = AddressData.P_ID[p];
				ids[1] = AddressData.C_ID[p][c];
				ids[2] = AddressData.C_C_ID[p][c][cc];
				w.dismiss();
			}
		});
		w.setOutsideTouchable(true);
		w.showAtLocation(btn, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Each new list starts at its first item, so an old index never points past a shorter list.
	 */
	private static void setItems(Activity activity, WheelView wheel, String[] items) {
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(activity, items));
		wheel.setCurrentItem(0);
	}
}
