// 代替 kankan android-wheel 的 ArrayWheelAdapter：数组里的每项一行文字
package kankan.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	private T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context, NO_RESOURCE, NO_RESOURCE);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return items[index].toString();
	}
}
