// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.engine.refresh.MapProvider; vendor SDK, not available): tile sources.
package com.tencent.mapsdk.engine.refresh;

public class MapProvider {
    public enum Type {
        TENCENT, WORLD
    }
}
