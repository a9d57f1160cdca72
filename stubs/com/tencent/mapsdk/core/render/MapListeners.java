// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.core.render.MapListeners; vendor SDK, not available): the listeners set on the
// map, and the last touch event.
package com.tencent.mapsdk.core.render;

import android.view.MotionEvent;
import android.view.View;

public class MapListeners {

    public interface InfoWindowAdapter {
        View getInfoWindow();
    }

    public interface OnMarkerClickListener {
    }

    public interface OnMarkerDragListener {
    }

    public interface OnInfoWindowClickListener {
    }

    public MotionEvent lastTouch;
    public InfoWindowAdapter infoWindowAdapter;
    public OnMarkerClickListener markerClickListener;
    public OnMarkerDragListener markerDragListener;
    public OnInfoWindowClickListener infoWindowClickListener;
}
