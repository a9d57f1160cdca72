// Stand-in for Tray 0.12 net.grandcentrix.tray.AppPreferences: the app-wide preferences, kept here in a
// SharedPreferences file (the real library uses a ContentProvider to share them across processes).
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.Preferences;

public class AppPreferences extends Preferences {
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences("tray_app_preferences", Context.MODE_PRIVATE)
                : context.getSharedPreferences("tray_app_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public boolean put(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    @Override
    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    @Override
    public boolean put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    @Override
    public boolean put(String key, float value) {
        return put(key, String.valueOf(value));
    }

    @Override
    public boolean put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        try {
            String v = prefs.getString(key, null);
            return v == null ? defaultValue : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public long getLong(String key, long defaultValue) {
        try {
            String v = prefs.getString(key, null);
            return v == null ? defaultValue : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        try {
            String v = prefs.getString(key, null);
            return v == null ? defaultValue : Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String v = prefs.getString(key, null);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public boolean remove(String key) {
        return prefs.edit().remove(key).commit();
    }

    @Override
    public boolean clear() {
        return prefs.edit().clear().commit();
    }
}
