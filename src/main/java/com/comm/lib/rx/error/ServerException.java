/*
 * Unchecked error holding a server status code and message, raised by ResponseFunc and
 * ResultZipFunc.
 */
package com.comm.lib.rx.error;

public final class ServerException extends RuntimeException {
    public int code;
    public String message;
}
