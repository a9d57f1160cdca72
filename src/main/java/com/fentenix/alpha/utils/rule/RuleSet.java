/*
 * Splits a rule such as "IRANGE:200-1000" at the first colon into a type name and a sub-rule. It
 * builds only the matching rule object and leaves the other three null.
 */
package com.fentenix.alpha.utils.rule;

import android.text.TextUtils;

import java.io.Serializable;

public final class RuleSet implements Serializable {
	private String type = "NULL";
	public RangeRule rangeRule;
	public IntRangeRule intRangeRule;
	public EnumRule enumRule;
	public MultiRule multiRule;
	
	/**
	 * 解析
	 */
	public final void parse(String strRule) {
		if (TextUtils.isEmpty(strRule))
			return;

		// With no colon, or one at the start, type stays "NULL" and no rule is built; an unknown
		// type name is stored but builds nothing.
		int pos = strRule.indexOf(':');
		if (pos <= 0)
			return;

		this.type = strRule.substring(0, pos);
		String subRule = strRule.substring(pos + 1);

		if ("RANGE".equals(type)) {// 范围型，只取上限
			this.rangeRule = new RangeRule(subRule);
		} else if ("IRANGE".equals(type)) {// 例:范围型，200-1000
			this.intRangeRule = new IntRangeRule(subRule);
		} else if ("ENUM".equals(type)) {//例：枚举型 5，10块100块
			this.enumRule = new EnumRule(subRule);
		} else if ("MULTI".equals(type)) {//多组类型
			this.multiRule = new MultiRule(subRule);
		}
	}
}
