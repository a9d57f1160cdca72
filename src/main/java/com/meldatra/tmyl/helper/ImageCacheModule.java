package com.meldatra.tmyl.helper;

import android.content.Context;
import android.os.Environment;

public final class ImageCacheModule extends com.a.a.e.a_2 {
    String cacheName = "imgscache";

    @Override
    public void a(Context context, com.a.a.f_2 builder) {
        // Both branches build a disk cache named cacheName. The first is used only when external
        // storage is removable and not mounted.
        if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            builder.anA = new com.a.a.c.b.b.g_2(context, cacheName);
        } else {
            builder.anA = new com.a.a.c.b.b.f_2(context, cacheName);
        }
    }

    @Override
    public boolean jG() {
        // 不解析 AndroidManifest 中的模块配置
        return false;
    }
}
