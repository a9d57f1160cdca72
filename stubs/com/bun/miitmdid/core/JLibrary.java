// Stand-in for MSA OAID SDK 1.0.x com.bun.miitmdid.core.JLibrary (loads the native part; nothing to load here).
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
