// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.marker.HideInfoListener; vendor SDK, not available): removes a marker's
// info window once its hide animation ends.
package com.tencent.mapsdk.marker;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

final class HideInfoListener extends AnimationEndListener {
    final MarkerOverlay owner;

    HideInfoListener(MarkerOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        new Handler(Looper.getMainLooper()).post(new HideInfoRunnable(this));
    }
}
