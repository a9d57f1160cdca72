/*
 * A checked exception signalling that the APK structure could not be read as expected.
 */
package com.fentenix.metadata;

public final class ApkFormatException extends Exception {
	public ApkFormatException(String message) {
		super(message);
	}
}
