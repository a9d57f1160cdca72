// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.raster.model.MarkerIcon, the SDK's BitmapDescriptor; vendor SDK, not available).
package com.tencent.mapsdk.raster.model;

import android.graphics.Bitmap;

public class MarkerIcon {
    public final Bitmap mBitmap;

    public MarkerIcon(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }
}
