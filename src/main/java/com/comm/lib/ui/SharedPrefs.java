package com.comm.lib.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences封装
 */
public final class SharedPrefs {
    private static boolean initialized;
    private final SharedPreferences preferences;
    private final String prefix;

    /**
     * @param prefix 键的前缀
     * @param name   文件名
     */
    public SharedPrefs(Context context, String prefix, String name) {
        this.prefix = prefix == null ? "" : prefix;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void init() {
        initialized = true;
    }

    public SharedPreferences.Editor edit() {
        final SharedPreferences.Editor editor = preferences.edit();
        if (prefix.isEmpty()) {
            return editor;
        }
        return new PrefixEditor(editor, prefix);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(prefix + key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(prefix + key, defValue);
    }

    private static final class PrefixEditor implements SharedPreferences.Editor {
        private final SharedPreferences.Editor editor;
        private final String prefix;

        PrefixEditor(SharedPreferences.Editor editor, String prefix) {
            this.editor = editor;
            this.prefix = prefix;
        }

        @Override
        public SharedPreferences.Editor putString(String key, String value) {
            editor.putString(prefix + key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putStringSet(String key, java.util.Set<String> values) {
            editor.putStringSet(prefix + key, values);
            return this;
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            editor.putInt(prefix + key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            editor.putLong(prefix + key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            editor.putFloat(prefix + key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            editor.putBoolean(prefix + key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            editor.remove(prefix + key);
            return this;
        }

        @Override
        public SharedPreferences.Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
