/*
 * Parses a comma-separated list of whole numbers, multiplies each by 100, sorts them and records
 * the smallest and largest. For example "5,10,100" gives 500, 1000, 10000 with minValue 500 and
 * maxValue 10000.
 */
package com.fentenix.alpha.utils.rule;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EnumRule implements Serializable {
	private int minValue;
	private int maxValue;
	private List<Integer> values = new ArrayList<>();

	public EnumRule(String strRule) {
		parse(strRule);
	}

	private void parse(String strRule) {
		if (TextUtils.isEmpty(strRule)) {
			return;
		}

		String[] array = strRule.split(",");
		if (array == null) {
			return;
		}

		List<String> strList = new ArrayList<>();
		Collections.addAll(strList, array);

		for (String str : strList) {
			// An empty or space-padded entry throws NumberFormatException out of the constructor.
			int value = Integer.valueOf(str);
			value *= 100;

			values.add(Integer.valueOf(value));
		}

		if (values != null && values.size() > 0) {
			Collections.sort(values);

			maxValue = Collections.max(values);
			minValue = Collections.min(values);
		}
	}
}
