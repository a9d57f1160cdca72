/*
 * Builds a new RuleSet and parses the given text into it.
 */
package com.fentenix.alpha.utils.rule;

public final class RuleFactory {
	public RuleFactory() {
	}

	public static RuleSet create(String strRule) {
		RuleSet ruleSet = new RuleSet();

		ruleSet.parse(strRule);

		return ruleSet;
	}
}
