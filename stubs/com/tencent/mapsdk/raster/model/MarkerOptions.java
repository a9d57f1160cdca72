// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.raster.model.MarkerOptions; vendor SDK, not available): marker settings.
package com.tencent.mapsdk.raster.model;

import android.view.View;
import android.view.animation.Animation;

public class MarkerOptions {
    public GeoPoint position;
    public MarkerIcon icon;
    public boolean useGeoCoords;
    public View markerView;
    public float anchorX = 0.5f;
    public float anchorY = 1.0f;
    public float alpha = 1.0f;
    public float rotation;
    public boolean animateEntry = true;
    public String title;
    public String snippet;
    public boolean draggable;
    public Animation infoWindowShowAnimation;
    public Animation infoWindowHideAnimation;
    public Animation enterAnimation;
    public Animation exitAnimation;
    public Object tag;
}
