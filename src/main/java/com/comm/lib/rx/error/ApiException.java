/*
 * Checked exception carrying a numeric error code and a display message, both public and mutable.
 */
package com.comm.lib.rx.error;

public final class ApiException extends Exception {
    public int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
