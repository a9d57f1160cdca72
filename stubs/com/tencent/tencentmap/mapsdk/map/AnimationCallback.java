// Stand-in for the Tencent 2D raster map SDK com.tencent.tencentmap.mapsdk.map.AnimationCallback.
package com.tencent.tencentmap.mapsdk.map;

public interface AnimationCallback {
    void onFinish();
}
