/*
 * Closes a Reader passed as Object: true on success, false when close throws IOException.
 */
package com.fentenix.device;

import java.io.IOException;
import java.io.Reader;

public final class IoUtils {

    public static boolean closeQuietly(Object c) {
        try {
            ((Reader)c).close();
            return true;
        } catch (IOException e) {
        } 
        return false;
    }

}
