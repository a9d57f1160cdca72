package com.meldatra.tmyl.view.widget;

import android.content.Context;
import android.view.SurfaceView;

public final class FixedSizeSurfaceView extends SurfaceView {
    private int mHeight = -1;
    private int mWidth = -1;

    public FixedSizeSurfaceView(Context context) {
        super(context);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (-1 == this.mWidth || -1 == this.mHeight) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(this.mWidth, this.mHeight);
        }
    }

    public final void setFixedDimensions(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        // Fixes the surface buffer size as well, and requestLayout makes onMeasure report the new
        // size.
        getHolder().setFixedSize(width, height);
        requestLayout();
        invalidate();
    }
}
