// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.engine.refresh.TileRefresher; vendor SDK, not available). Map tiles come from
// the Tencent tile servers, which are not available: no tile is ever loaded, so drawing fills the
// background, writes the centre's position on it and reports completion.
package com.tencent.mapsdk.engine.refresh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.render.MapRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TileRefresher {
    public List<Bitmap> tiles = new ArrayList<>();
    public List<Bitmap> pendingTiles = new ArrayList<>();
    public PaintFlagsDrawFilter drawFilter;
    private final MapRenderer renderer;

    public TileRefresher(MapRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Draws the given tiles; null draws the background. Returns true when nothing is left to load.
     */
    public boolean drawTiles(Canvas canvas, List<Bitmap> list) {
        if (list == null) {
            canvas.drawColor(0xFFEFEBE3);
            int w = renderer.mapCanvas.getWidth();
            int h = renderer.mapCanvas.getHeight();
            GeoPoint centre = renderer.projection.fromScreenLocation(w / 2, h / 2);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFF757575);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * renderer.mapCanvas.getResources().getDisplayMetrics().density);
            canvas.drawText(String.format(Locale.ROOT, "%.4f, %.4f", centre.latitude, centre.longitude), w / 2f, h / 2f + 2 * paint.getTextSize(), paint);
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
