// 代替 kankan android-wheel 的 AbstractWheelTextAdapter：每项一个视图（给了布局就加载，否则一个 TextView），显示 getItemText
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
	public static final int NO_RESOURCE = 0;
	protected Context context;
	private int itemResourceId;
	private int itemTextResourceId;
	private int textSize = 24;

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		itemResourceId = itemResource;
		itemTextResourceId = itemTextResource;
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount())
			return null;
		View view = convertView;
		if (view == null) {
			if (itemResourceId == NO_RESOURCE) {
				TextView tv = new TextView(context);
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(textSize);
				tv.setTextColor(0xFF585858);
				tv.setSingleLine();
				tv.setPadding(0, 6, 0, 6);
				view = tv;
			} else {
				view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
			}
		}
		TextView text = (TextView) (itemTextResourceId == NO_RESOURCE ? view : view.findViewById(itemTextResourceId));
		text.setText(getItemText(index));
		return view;
	}
}
