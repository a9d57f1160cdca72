/*
 * Preferences access through SharedPrefs under the name "dating", reached via the shared holder
 * instance. The store is created lazily on first use from the public context field, which must be
 * set before any get or put. Each put calls commit and returns its boolean result.
 */
package com.comm.lib.theme;

import android.content.Context;

import com.comm.lib.ui.SharedPrefs;

public final class PrefsHelper {
    public Context context;
    private SharedPrefs prefs;

    public final SharedPrefs getPrefs() {
        if (this.prefs == null) {
            this.prefs = new SharedPrefs(context, "", "dating");
            SharedPrefs.init();
        }
        return this.prefs;
    }

    public final boolean putString2(String key, String value) {
        return getPrefs().edit().putString(key, value).commit();
    }

    public final boolean putBoolean2(String key, boolean value) {
        return getPrefs().edit().putBoolean(key, value).commit();
    }

    public final String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public final boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static final class SingletonHolder {
        /**
         * The single instance is created when the holder class loads.
         */
        private static final PrefsHelper instance = new PrefsHelper();

        public static PrefsHelper getInstance() {
            return instance;
        }
    }
}
