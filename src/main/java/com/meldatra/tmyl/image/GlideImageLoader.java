package com.meldatra.tmyl.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.a.a.c.d.c.c_2;
import com.a.a.e_2;

/**
 * Single shared image loader. The instance is created on the first getInstance call.
 */
public class GlideImageLoader implements com.huantansheng.easyphotos.b.a_2 {
    private static GlideImageLoader instance;

    /**
     * Private, so instances come only from getInstance.
     */
    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                // Second check under the lock: a thread that waited on the lock finds the instance
                // already set and does not construct another.
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public final void a(Context context, String url, ImageView imageView) {
        e_2.Z(context)
                .ax(url)
                .a(c_2.lt())
                .a(imageView);
    }

    @Override
    public final void b(Context context, String url, ImageView imageView) {
        e_2.Z(context)
                .jL()
                .ax(url)
                .a(imageView);
    }

    @Override
    public final void c(Context context, String url, ImageView imageView) {
        e_2.Z(context)
                .jM()
                .ax(url)
                .a(c_2.lt())
                .a(imageView);
    }

    /**
     * Width and height are passed straight through, and any failure propagates to the caller as
     * declared.
     */
    @Override
    public final Bitmap a(Context context, String url, int width, int height) throws Exception {
        return e_2.Z(context)
                .jL()
                .ax(url)
                .P(width, height)
                .get();
    }
}
