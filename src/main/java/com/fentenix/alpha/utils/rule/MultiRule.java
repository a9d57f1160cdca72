/*
 * Holds a nested RuleSet that RuleFactory builds from the given text.
 */
package com.fentenix.alpha.utils.rule;

import java.io.Serializable;

public final class MultiRule implements Serializable {
	private RuleSet rule;
	
	public MultiRule(String strRule) {
		rule = RuleFactory.create(strRule);
	}
}
