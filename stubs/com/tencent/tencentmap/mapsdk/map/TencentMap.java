// Stand-in for the Tencent 2D raster map SDK com.tencent.tencentmap.mapsdk.map.TencentMap: no tiles are drawn (no
// map service), so the map is a plain placeholder; it keeps the centre and shows each marker's icon at its place
// relative to the centre, with the marker's position written over it.
package com.tencent.tencentmap.mapsdk.map;

import android.view.Gravity;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TencentMap {
    private final MapView mapView;
    private final List<View> markerViews = new ArrayList<>();
    private boolean gesturesEnabled = true;
    private boolean zoomButtonsShown = true;
    private boolean scaleViewShown = true;

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public boolean isGesturesEnabled() {
        return gesturesEnabled;
    }

    public void hideZoomButtons() {
        zoomButtonsShown = false;
    }

    public void hideScaleView() {
        scaleViewShown = false;
    }

    public void setCenter(LatLng latLng) {
        mapView.center = latLng;
        mapView.requestLayout();
    }

    public LatLng getMapCenter() {
        return mapView.center instanceof LatLng ? (LatLng) mapView.center
                : mapView.center == null ? null : new LatLng(mapView.center.latitude, mapView.center.longitude);
    }

    public void setZoom(int level) {
        mapView.zoom = level;
        mapView.requestLayout();
    }

    public void addMarker(MarkerOptions options) {
        GeoPoint position = options.position != null ? options.position : mapView.center;
        TextView icon = new TextView(mapView.getContext());
        if (options.icon != null && options.icon.mBitmap != null) {
            icon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, new BitmapDrawable(mapView.getResources(), options.icon.mBitmap));
        }
        icon.setText(String.format(Locale.ROOT, "%.4f, %.4f", position.latitude, position.longitude));
        icon.setGravity(Gravity.CENTER);
        icon.setAlpha(options.alpha);
        icon.setRotation(options.rotation);
        MapView.LayoutParams lp = new MapView.LayoutParams(position, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        View view = options.markerView != null ? options.markerView : icon;
        mapView.addView(view, lp);
        markerViews.add(view);
    }

    public void clearAllOverlays() {
        for (View v : markerViews) {
            mapView.removeView(v);
        }
        markerViews.clear();
    }
}
