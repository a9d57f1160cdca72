/*
 * Loads images into views through Glide bound to the application context, so requests follow no
 * activity's lifecycle. The first two methods pass the url through resolveUrl, which completes
 * relative paths and drops empty input; the last two load the url as given.
 */
package com.meldatra.tmyl.helper;

import android.text.TextUtils;
import android.widget.ImageView;

import com.comm.lib.app.AppContext;
import com.meldatra.tmyl.R;

public final class ImageLoaderUtil {
    public static void displayImage(String url, ImageView imageView) {
        String resolvedUrl = resolveUrl(url);
        // Null or empty input returns here, leaving the view's current image unchanged.
        if (resolvedUrl == null) {
            return;
        }
        ((ImageRequestManager) com.bumptech.glide.Glide.with(AppContext.application))
                .load(resolvedUrl).fitCenter()
                .placeholder(R.drawable.bg_placeholder)
                .into(imageView);
    }

    /**
     * 加载带占位图
     */
    public static void displayImageWithPlaceholder(String url, ImageView imageView) {

        String resolvedUrl = resolveUrl(url);
        if (resolvedUrl == null) {
            return;
        }


        ((ImageRequestManager) com.bumptech.glide.Glide.with(AppContext.application))
                .load(resolvedUrl)
                .placeholder(R.drawable.bg_placeholder)
                .centerCrop()
                .into(imageView);

    }
    /**
     * 不补全链接，不带占位图
     */
    @SuppressWarnings("checkresult")
    public static void displayImageNoPlaceholder(String url, ImageView imageView) {
        ((ImageRequestManager) com.bumptech.glide.Glide.with(AppContext.application))
                .load(url).centerCrop().into(imageView);
    }

    /**
     * The later fitCenter replaces centerCrop, so images are fitted, not cropped.
     */
    public static void displayImageFitCenter(String url, ImageView imageView) {
        ((ImageRequestManager) com.bumptech.glide.Glide.with(AppContext.application))
                .load(url)
                .centerCrop().fitCenter()
                .into(imageView);
    }

    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) return null;
        if (!url.contains("http://") && !url.contains("https://")) {
            return "https://api.example:8443" + url;
        }
        return url;
    }
}
