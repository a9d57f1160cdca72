/*
 * Keeps only the number after the first dash, multiplied by 100, so "200-1000" gives max 100000.
 */
package com.fentenix.alpha.utils.rule;

import android.text.TextUtils;

import java.io.Serializable;

public final class RangeRule implements Serializable {
	private int max;

	public RangeRule(String strRule) {
		if(!TextUtils.isEmpty(strRule)){
			int pos = strRule.indexOf('-');
			if(pos>0){
				String maxStr = strRule.substring(pos+1);
				
				this.max = Integer.valueOf(maxStr) * 100;
			}
		}
	}
}
