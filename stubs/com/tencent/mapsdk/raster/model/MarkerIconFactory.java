// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.raster.model.MarkerIconFactory; vendor SDK, not available): the SDK's marker
// image is not available, so the default marker is drawn: a red pin with a white dot.
package com.tencent.mapsdk.raster.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class MarkerIconFactory {
    public static MarkerIcon defaultIcon() {
        int width = 48;
        int height = 64;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFE53935);
        Path path = new Path();
        path.moveTo(width / 2f, height);
        path.lineTo(width * 0.1f, height * 0.45f);
        path.lineTo(width * 0.9f, height * 0.45f);
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle(width / 2f, width / 2f, width / 2f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(width / 2f, width / 2f, width / 6f, paint);
        return new MarkerIcon(bitmap);
    }
}
