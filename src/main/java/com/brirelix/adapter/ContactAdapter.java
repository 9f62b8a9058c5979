/*
 * Shows contacts in a list grouped by initial letter, with a letter header only on the first row
 * of each group. A header appears only at the first index that has a given initial, so rows
 * sharing an initial must be adjacent for headers to mark whole groups. updateListView swaps in a
 * new list and redraws.
 */
package com.brirelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.entity.Contact;

import java.util.List;

/**
 * 按首字母分组的联系人列表：每组第一行显示字母
 */
public class ContactAdapter extends BaseAdapter implements SectionIndexer {
	private Context context;
	private List<Contact> list;

	public ContactAdapter(Context context, List<Contact> list) {
		this.context = context;
		this.list = list;
	}

	public void updateListView(List<Contact> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.contact_item, parent, false);
		}
		Contact contact = list.get(position);
		TextView letter = (TextView) convertView.findViewById(R.id.contact_catalog);
		TextView name = (TextView) convertView.findViewById(R.id.contact_title);
		// A row shows its letter only when it is the first index with its initial. For example,
		// with rows A, A, B the header shows at rows 0 and 2. Each call rescans from the top.
		if (position == getPositionForSection(getSectionForPosition(position))) {
			letter.setVisibility(View.VISIBLE);
			letter.setText(contact.getSortLetters());
		} else {
			letter.setVisibility(View.GONE);
		}
		name.setText(contact.getCompellation());
		return convertView;
	}

	/** 该字母第一次出现的位置，没有则为-1 */
	@Override
	public int getPositionForSection(int section) {
		// Linear scan from the top. The section value is the initial's character code, so section
		// 'B' is 66.
		for (int i = 0; i < list.size(); i++) {
			if (getSectionForPosition(i) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// The section is the upper-cased first character of the sort letters, taken as an int. For
		// example, "b…" gives 66. The sort letters must be non-empty for charAt(0).
		return list.get(position).getSortLetters().toUpperCase().charAt(0);
	}

	@Override
	public Object[] getSections() {
		// No section labels are offered. Sections here are only character codes that getView and
		// the two lookups above use.
		return null;
	}
}
