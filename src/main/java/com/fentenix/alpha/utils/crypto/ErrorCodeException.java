/*
 * An unchecked exception that carries an integer error code along with the usual message and
 * cause; its string form always shows the code.
 */
package com.fentenix.alpha.utils.crypto;

public final class ErrorCodeException extends RuntimeException {
	private int errCode;

	public ErrorCodeException(int code) {
		this.errCode = code;
	}

	public ErrorCodeException(int code, String message, Throwable cause) {
		super(message, cause);
		this.errCode = code;
	}

	/**
	 * An exception built from a message alone gets code 101.
	 */
	public ErrorCodeException(String message) {
		super(message);
		this.errCode = 101;
	}

	@Override
	public final String toString() {
		String tmp = getClass().getName() + ": errCode["
				+ this.errCode + "]";
		String msg = getLocalizedMessage();
		return msg == null ? tmp : tmp + ", " + msg;
	}
}
