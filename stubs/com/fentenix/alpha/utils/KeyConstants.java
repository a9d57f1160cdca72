// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: its built-in key. The key is hidden in this build and stays blank.
package com.fentenix.alpha.utils;

public final class KeyConstants {
    public static String getKey() {
        return "";
    }
}
