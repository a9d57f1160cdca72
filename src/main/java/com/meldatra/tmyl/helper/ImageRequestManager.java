package com.meldatra.tmyl.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.a.a.d.h;
import com.a.a.d.m;
import com.a.a.e_2;
import com.a.a.g.g_2;
import com.a.a.k;
import com.a.a.l;

public final class ImageRequestManager extends l {

    public ImageRequestManager(e_2 glide, h lifecycle, m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public k ax(String path) {
        return load(path);
    }

    public ImageRequestBuilder<Drawable> load(String path) {
        // The cast relies on builders of this manager being created by the override below.
        return (ImageRequestBuilder<Drawable>) super.ax(path);
    }

    @Override
    public k l(Class transcodeClass) {
        // Builders made here are ImageRequestBuilder, the type load() casts to.
        return new ImageRequestBuilder(this.anj, this, transcodeClass, this.context);
    }

    @Override
    public void b(g_2 options) {
        // Any other options type is copied into ImageRequestOptions, so stored options always have
        // the subclass type.
        if (options instanceof ImageRequestOptions) super.b(options);
        else super.b((new ImageRequestOptions()).applyOptions(options));
    }
}
