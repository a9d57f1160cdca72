/*
 * RequestOptions subclass whose overrides only narrow return types, so chained calls keep an
 * ImageRequestOptions. Each casts the result of the matching super method; apply is routed through
 * applyOptions, which merges the given options into this one via super.apply.
 */
package com.meldatra.tmyl.helper;

import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public RequestOptions apply(RequestOptions options) {
        // Routing through applyOptions gives both names one code path, while apply keeps the base
        // return type for callers typed on RequestOptions.
        return applyOptions(options);
    }

    @Override
    public ImageRequestOptions error(int resourceId) {
        return (ImageRequestOptions) super.error(resourceId);
    }

    @Override
    public ImageRequestOptions placeholder(int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @Override
    public ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    @Override
    public ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    public ImageRequestOptions applyOptions(RequestOptions options) {
        // super.apply merges the other options in and returns this object or a copy of it, so the
        // cast holds.
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    public ImageRequestOptions clone() {
        // Copies through super.clone(), which copies the option state.
        return (ImageRequestOptions) super.clone();
    }
}
