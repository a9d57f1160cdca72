// Stand-in for Tray 0.12 net.grandcentrix.tray.core.Preferences (key-value store API).
package net.grandcentrix.tray.core;

public abstract class Preferences {
    public abstract boolean put(String key, String value);

    public abstract boolean put(String key, int value);

    public abstract boolean put(String key, long value);

    public abstract boolean put(String key, float value);

    public abstract boolean put(String key, boolean value);

    public abstract String getString(String key, String defaultValue);

    public abstract int getInt(String key, int defaultValue);

    public abstract long getLong(String key, long defaultValue);

    public abstract float getFloat(String key, float defaultValue);

    public abstract boolean getBoolean(String key, boolean defaultValue);

    public abstract boolean contains(String key);

    public abstract boolean remove(String key);

    public abstract boolean clear();
}
