/*
 * Animation listener that removes a marker's icon view and info window from the map view once the
 * marker's exit animation ends, then detaches itself from that animation.
 */
package com.tencent.mapsdk.marker;

import android.os.Handler;
import android.view.animation.Animation;

public final class MarkerExitListener extends AnimationEndListener {

    final MarkerOverlay markerOverlay;

    public MarkerExitListener(final MarkerOverlay m) {
        markerOverlay = m;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // remove marker view
        final MarkerExitListener listener = this;
        // new Handler() binds to the current thread's looper, so the removal runs after this
        // callback returns rather than inside the animation's end notification.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                listener.markerOverlay.mapView.removeView(listener.markerOverlay.iconView);
                listener.markerOverlay.mapView.removeView(listener.markerOverlay.infoWindow);
                // Clearing the listener keeps a later run of the same exit animation from removing
                // views again.
                listener.markerOverlay.exitAnimation.setAnimationListener(null);
            }
        });
    }
}
