// Stand-in for the Tencent 2D raster map SDK com.tencent.tencentmap.mapsdk.map.MapListeners (listener types).
package com.tencent.tencentmap.mapsdk.map;

public class MapListeners {
    public interface GestureListener {
    }
}
