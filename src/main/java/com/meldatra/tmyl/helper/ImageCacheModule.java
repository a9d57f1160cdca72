/*
 * Gives Glide a disk cache folder named by cacheName with the default size. That folder sits in
 * internal cache storage when external storage is not mounted and is removable, and otherwise
 * prefers external cache storage. Parsing modules from the manifest is turned off.
 */
package com.meldatra.tmyl.helper;

import android.content.Context;
import android.os.Environment;

public final class ImageCacheModule extends com.bumptech.glide.module.AppGlideModule {
    String cacheName = "imgscache";

    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, cacheName, com.bumptech.glide.load.engine.cache.DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE));
        } else {
            builder.setDiskCache(new com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory(context, cacheName, com.bumptech.glide.load.engine.cache.DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE));
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // 不解析 AndroidManifest 中的模块配置
        return false;
    }
}
