package com.meldatra.tmyl.helper;

import com.a.a.g.g_2;

/**
 * Wraps each inherited option method and casts its result, so chained calls keep the
 * ImageRequestOptions type.
 */
public final class ImageRequestOptions extends g_2 implements Cloneable {

    /**
     * The overrides forward to named methods that call super. Calling the overridden name on this
     * instead would recurse.
     */
    @Override
    public g_2 c(g_2 options) {
        return applyOptions(options);
    }

    @Override
    public g_2 bA(int resourceId) {
        return placeholder(resourceId);
    }

    @Override
    public g_2 bz(int resourceId) {
        return error(resourceId);
    }

    public ImageRequestOptions error(int resourceId) {
        return (ImageRequestOptions) super.bz(resourceId);
    }

    public ImageRequestOptions placeholder(int resourceId) {
        return (ImageRequestOptions) super.bA(resourceId);
    }

    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.lM();
    }

    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.lN();
    }

    public ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.lP();
    }

    public ImageRequestOptions applyOptions(g_2 options) {
        return (ImageRequestOptions) super.c(options);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies through super.lL() rather than Object.clone.
        return (ImageRequestOptions) super.lL();
    }
}
