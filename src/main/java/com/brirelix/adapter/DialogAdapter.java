/*
 * Lists plain strings for a choice dialog, one recycled row per entry. A null list shows as empty.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirelix.R;

import java.util.List;

/**
 * 选择对话框的文字列表
 */
public class DialogAdapter extends BaseAdapter {
	private Context context;
	private List<String> list;

	public DialogAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row layout's root must itself be a TextView, because the whole recycled view is
			// cast to TextView and given the entry's text.
			convertView = LayoutInflater.from(context).inflate(R.layout.dialog_adapter_item, parent, false);
		}
		((TextView) convertView).setText(list.get(position));
		return convertView;
	}
}
