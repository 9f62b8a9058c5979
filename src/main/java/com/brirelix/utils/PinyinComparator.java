package com.brirelix.utils;

import com.brirelix.entity.Contact;

import java.util.Comparator;

/**
 * 按首字母排序联系人，"#"排在最后
 */
public class PinyinComparator implements Comparator<Contact> {

	@Override
	public int compare(Contact o1, Contact o2) {
		String a = o1.getSortLetters();
		String b = o2.getSortLetters();
		// Equal letters are checked first, so two "#" contacts tie instead of each sorting after
		// the other; the remaining letters use plain String.compareTo.
		if (a.equals(b)) {
			return 0;
		}
		if ("#".equals(a)) {
			return 1;
		}
		if ("#".equals(b)) {
			return -1;
		}
		return a.compareTo(b);
	}
}
