/*
 * Item type codes 0, 1 and 2, and flag values 8, 16 and 32, each flag double the one before it.
 */
package com.unionpay.mobile.android.paymethod.ui;

public interface ItemTypes {
	public static final Integer TYPE_NONE = 0;
	public static final Integer TYPE_PLAIN = TYPE_NONE + 1;
	public static final Integer TYPE_USER = TYPE_PLAIN + 1;

	public static final Integer FLAG_8 = 8;
	public static final Integer FLAG_16 = FLAG_8 + FLAG_8;
	public static final Integer FLAG_32 = FLAG_16 + FLAG_16;
}
