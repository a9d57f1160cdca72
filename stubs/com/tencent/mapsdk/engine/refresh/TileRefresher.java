// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.engine.refresh.TileRefresher; vendor SDK, not available). Map tiles come from
// the Tencent tile servers, which are not available: no tile is ever loaded, so drawing fills the
// background and reports completion.
package com.tencent.mapsdk.engine.refresh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;

import java.util.ArrayList;
import java.util.List;

public class TileRefresher {
    public List<Bitmap> tiles = new ArrayList<>();
    public List<Bitmap> pendingTiles = new ArrayList<>();
    public PaintFlagsDrawFilter drawFilter;

    /**
     * Draws the given tiles; null draws the background. Returns true when nothing is left to load.
     */
    public boolean drawTiles(Canvas canvas, List<Bitmap> list) {
        if (list == null) {
            canvas.drawColor(0xFFEFEBE3);
            return true;
        }
        for (Bitmap tile : list) {
            if (tile != null && !tile.isRecycled()) {
                canvas.drawBitmap(tile, 0, 0, null);
            }
        }
        return true;
    }
}
