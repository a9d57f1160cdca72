package com.comm.lib.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内的对象缓存
 */
public final class CacheHelper {
    private static CacheHelper instance;
    private final Map<String, Object> cache = new HashMap<>();

    private CacheHelper() {
    }

    public static synchronized CacheHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CacheHelper();
        }
        return instance;
    }

    public synchronized void put(String key, Object value) {
        cache.put(key, value);
    }

    public synchronized Object get(String key) {
        return cache.get(key);
    }
}
