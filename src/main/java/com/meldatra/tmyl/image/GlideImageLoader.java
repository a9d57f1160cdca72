/*
 * Supplies the photo library's ImageEngine with Glide loads: three methods load a URL straight
 * into an ImageView and one fetches a sized Bitmap synchronously. The class keeps no state besides
 * its lazily created single instance, so every caller shares one loader.
 */
package com.meldatra.tmyl.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class GlideImageLoader implements com.huantansheng.easyphotos.engine.ImageEngine {
    private static GlideImageLoader instance;

    private GlideImageLoader() {
    }

    /**
     * Creates the instance on first call, checking again inside the class lock so two threads
     * racing past the first check do not both construct one.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public final void loadPhoto(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * asBitmap decodes only a still image, so an animated GIF is shown as its first frame without
     * animation.
     */
    @Override
    public final void loadGifAsBitmap(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(imageView);
    }

    /**
     * asGif keeps the animation and fades it in with the same cross-fade as loadPhoto.
     */
    @Override
    public final void loadGif(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Blocks until Glide has the bitmap at width by height; Glide rejects this get() on the main
     * thread, so call it from a background thread, and load failures surface as the thrown
     * exception.
     */
    @Override
    public final Bitmap getCacheBitmap(Context context, String url, int width, int height) throws Exception {
        return Glide.with(context)
                .asBitmap()
                .load(url)
                .submit(width, height)
                .get();
    }
}
