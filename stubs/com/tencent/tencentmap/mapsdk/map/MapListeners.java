// Stand-in for the Tencent 2D raster map SDK com.tencent.tencentmap.mapsdk.map.MapListeners (listener types).
package com.tencent.tencentmap.mapsdk.map;

public class MapListeners {
    public interface GestureListener {
        boolean onDown(float x, float y);

        boolean onUp(float x, float y);

        boolean onFling(float x, float y);

        boolean onScroll(float distanceX, float distanceY);

        void onMapStable();
    }
}
