// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.core.render.MapListeners; vendor SDK, not available): the listeners set on the
// map, and the last touch event.
package com.tencent.mapsdk.core.render;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.mapsdk.raster.model.Marker;

public class MapListeners {

    public interface InfoWindowAdapter {
        View getInfoWindow();
    }

    public interface OnMarkerClickListener {
        void onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public MotionEvent lastTouch;
    public InfoWindowAdapter infoWindowAdapter;
    public OnMarkerClickListener markerClickListener;
    public OnMarkerDragListener markerDragListener;
    public OnInfoWindowClickListener infoWindowClickListener;
}
