/*
 * Plain holder of a marker's position, flags, title, z-index and renderer, whose equality rests
 * only on an id taken from a static counter.
 */
package com.tencent.mapsdk.marker;

import com.tencent.mapsdk.render.MapRenderer;
import com.tencent.mapsdk.raster.model.GeoPosition;

public final class MarkerInfo {

    private static int sequence;

    /**
     * Each new instance takes the counter's current value as a string and advances it, so the
     * first instance gets "0" and the next "1".
     */
    private String markerId = String.valueOf(sequence++);

    public GeoPosition position;

    public boolean clickable;

    public boolean draggable;

    public String title;

    public float zIndex;

    public MapRenderer owner;

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj instanceof MarkerInfo == false) {
            return false;
        }

        MarkerInfo info = (MarkerInfo)obj;
        // Only the id is compared; two instances with different positions or titles are still
        // equal if their ids match.
        if (!markerId.equals(info.markerId)) {
            return false;
        }

        return true;
    }
}
