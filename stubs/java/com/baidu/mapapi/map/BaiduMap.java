// 代替百度地图SDK的 BaiduMap：记下地图中心和缩放，按经纬度摆放标注和信息窗口
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	private final MapView mapView;
	private final List<Marker> markers = new ArrayList<Marker>();
	private LatLng center = new LatLng(39.915, 116.404);
	private float zoom = 12;
	private OnMarkerClickListener markerClickListener;
	private InfoWindow infoWindow;
	private View infoView;
	private boolean myLocationEnabled;
	private MyLocationData myLocationData;

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.zoom >= 0)
			zoom = update.zoom;
		if (update.target != null)
			center = update.target;
		mapView.requestLayout();
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public Marker addOverlay(OverlayOptions options) {
		MarkerOptions o = (MarkerOptions) options;
		final Marker marker = new Marker(o.title, o.position, o.period);
		marker.view = toView(o.icon);
		marker.view.setOnClickListener(v -> {
			if (markerClickListener != null)
				markerClickListener.onMarkerClick(marker);
		});
		markers.add(marker);
		mapView.addView(marker.view, wrap());
		return marker;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void showInfoWindow(final InfoWindow window) {
		hideInfoWindow();
		infoWindow = window;
		infoView = toView(window.bitmap);
		infoView.setOnClickListener(v -> {
			if (window.listener != null)
				window.listener.onInfoWindowClick();
		});
		mapView.addView(infoView, wrap());
	}

	public void hideInfoWindow() {
		if (infoView != null)
			mapView.removeView(infoView);
		infoView = null;
		infoWindow = null;
	}

	private View toView(BitmapDescriptor bd) {
		if (bd != null && bd.view != null) {
			if (bd.view.getParent() != null)
				((ViewGroup) bd.view.getParent()).removeView(bd.view);
			return bd.view;
		}
		ImageView iv = new ImageView(mapView.getContext());
		if (bd != null)
			iv.setImageResource(bd.resId);
		return iv;
	}

	private static FrameLayout.LayoutParams wrap() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	// 标注的下边中点对准其经纬度；信息窗口在其上方，再偏移 yOffset
	void place(int w, int h) {
		for (Marker m : markers)
			if (m.view.getParent() == mapView)
				put(m.view, m.getPosition(), 0, w, h);
		if (infoView != null)
			put(infoView, infoWindow.position, infoWindow.yOffset, w, h);
	}

	private void put(View v, LatLng p, int yOffset, int w, int h) {
		double scale = 256 * Math.pow(2, zoom) / 360;// 每度的像素
		int x = (int) (w / 2 + (p.longitude - center.longitude) * scale);
		int y = (int) (h / 2 - (p.latitude - center.latitude) * scale) + yOffset;
		int vw = v.getMeasuredWidth(), vh = v.getMeasuredHeight();
		v.layout(x - vw / 2, y - vh, x - vw / 2 + vw, y);
	}
}
