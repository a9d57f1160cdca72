/*
 * Checked exception whose message is the text shown to the user when a rule fails.
 */
package com.comm.lib.validate;

/**
 * 校验异常
 */
public final class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}
