/*
 * Runs once a marker's info window should disappear: it detaches the window from the marker's map
 * view and clears the marker's reference to it, reaching the marker through listener.owner.
 */
package com.tencent.mapsdk.marker;

import android.view.View;

import com.tencent.mapsdk.raster.model.Marker;

final class HideInfoRunnable implements Runnable {

    private HideInfoListener listener;

    @Override
    public void run() {
        listener.owner.mapView.removeView(listener.owner.infoWindow);
        if (listener.owner.markerLayer.infoWindowAdapter != null) {
            new Marker(listener.owner);
            View dummy = listener.owner.infoWindow;
        }
        // Nulling the field makes isInfoWindowShown report false and makes the next showInfoWindow
        // build a fresh window.
        listener.owner.infoWindow = null;
    }

    /**
     * Creates the runnable that removes the info window.
     * 
     * @param listener HideInfoListener.
     */
    HideInfoRunnable(HideInfoListener listener) {
        this.listener = listener;
    }
}
