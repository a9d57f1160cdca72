// Stand-in for the Tencent 2D raster map SDK com.tencent.tencentmap.mapsdk.map.TencentMap: the map's controls. A marker is
// the in-tree MarkerOverlay, kept by the in-tree OverlayManager; the centre is the in-tree MapCanvasView's. No tiles are
// drawn (no map service): the engine's tile layer is a plain background with the centre's position written on it.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.engine.CoordinateConverter;
import com.tencent.mapsdk.marker.MarkerOverlay;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;

public class TencentMap {
    private final MapView mapView;
    private boolean gesturesEnabled = true;
    private boolean zoomButtonsShown = true;
    private boolean scaleViewShown = true;

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void hideZoomButtons() {
        zoomButtonsShown = false;
    }

    public void hideScaleView() {
        scaleViewShown = false;
    }

    public void setCenter(LatLng latLng) {
        mapView.mapController.mapCanvas.setCenter(CoordinateConverter.toMapPoint(latLng));
    }

    public void addMarker(MarkerOptions options) {
        MarkerOverlay marker = new MarkerOverlay(mapView.mapController, options);
        mapView.mapController.overlayManager.animatingViews.put(marker.getMarkerId(), marker);
    }

    public void clearAllOverlays() {
        mapView.mapController.overlayManager.release();
    }
}
