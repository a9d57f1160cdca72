/*
 * Maps each UploadState constant to the switch case sendWithRoute uses: PROBING to 1, DIRECT to 2
 * and PROXY to 3, indexed by the constant's value minus one.
 */
package com.fentenix.c.tracer;

import com.fentenix.statistics.net.UploadState;

final class UploadStateMap {
	static final int[] modeMap = new int[UploadState.values().length];

	static {
		try {
			modeMap[UploadState.PROBING - 1] = 1;
		} catch (NoSuchFieldError ex) {
		}
		try {
			modeMap[UploadState.DIRECT - 1] = 2;
		} catch (NoSuchFieldError ex) {
		}
		try {
			modeMap[UploadState.PROXY - 1] = 3;
		} catch (NoSuchFieldError ex) {
		}
	}
}
