/*
 * Drives periodic map redraws: a RefreshTask posted to the shared handler calls the renderer's
 * refresh, then reposts itself after delayMillis while its repeating flag stays set.
 */
package com.tencent.mapsdk.refresh;

import android.os.Handler;
import com.tencent.mapsdk.marker.MarkerInfo;
import com.tencent.mapsdk.render.MapRenderer;

public final class RefreshScheduler {
    private float factor = 0.0f;
    public MarkerInfo markerInfo;
    public MapRenderer renderer;
    /**
     * Built without a Looper argument, so it binds to the constructing thread's looper, and posted
     * tasks run on that thread.
     */
    public Handler handler = new Handler();
    public boolean running = false;
    public RefreshTask refreshTask;

    public final class RefreshTask implements Runnable {
        private int delayMillis;
        public boolean repeating;
        private RefreshScheduler scheduler = RefreshScheduler.this;

        // Refreshes the renderer and, while repeating, schedules itself again.
        @Override
        public final void run() {
            scheduler.renderer.refresh();
            // Clearing repeating ends the cycle, but a post already queued still runs one more
            // refresh unless removed from the handler.
            if (repeating) {
                scheduler.handler.postDelayed(this, delayMillis);
            }
        }
    }

    public RefreshScheduler(MapRenderer renderer) {
        this.renderer = renderer;
    }
}
