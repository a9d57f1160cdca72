/*
 * Glide RequestManager that hands out ImageRequestBuilder instances and stores its default options
 * as ImageRequestOptions. as creates the builders, load narrows its return type, and
 * setRequestOptions converts plain options as they come in.
 */
package com.meldatra.tmyl.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(String path) {
        // The cast holds because super.load builds its request through as(Drawable.class), which
        // this class overrides.
        return (ImageRequestBuilder<Drawable>) super.load(path);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> transcodeClass) {
        return new ImageRequestBuilder<>(this.glide, this, transcodeClass, this.context);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Plain RequestOptions are copied into a new ImageRequestOptions, so the manager's stored
        // defaults are of the subclass.
        if (options instanceof ImageRequestOptions) super.setRequestOptions(options);
        else super.setRequestOptions((new ImageRequestOptions()).applyOptions(options));
    }
}
