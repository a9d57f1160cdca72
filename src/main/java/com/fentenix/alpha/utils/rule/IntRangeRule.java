/*
 * Parses "min-max" into two integers multiplied by 100, so "200-1000" gives min 20000 and max
 * 100000. No dash, or a dash at the start, leaves both at zero.
 */
package com.fentenix.alpha.utils.rule;

import android.text.TextUtils;

import java.io.Serializable;

public final class IntRangeRule implements Serializable {
	private int min;
	private int max;

	public IntRangeRule(String strRule) {
		if(!TextUtils.isEmpty(strRule)){
			int pos = strRule.indexOf('-');
			if(pos>0){
				String minStr = strRule.substring(0, pos);
				String maxStr = strRule.substring(pos+1);
				
				min = Integer.valueOf(minStr) * 100;
				max = Integer.valueOf(maxStr) * 100;
			}
		}
	}
}
