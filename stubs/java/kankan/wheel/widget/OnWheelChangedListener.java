// 代替 kankan android-wheel 的 OnWheelChangedListener
package kankan.wheel.widget;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
