// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.render.RefreshHandler; vendor SDK, not available): on message 1 it redraws the
// map whose refresh is pending.
package com.tencent.mapsdk.render;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RefreshHandler extends Handler {
    private final MapScaleConfig config;

    RefreshHandler(MapScaleConfig config) {
        super(Looper.getMainLooper());
        this.config = config;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && config.refreshPending) {
            config.refreshPending = false;
            config.mapView.requestRender();
        }
    }
}
