// Stand-in for the Tencent 2D raster map SDK com.tencent.tencentmap.mapsdk.map.MapView: a ViewGroup that lays its
// children out at geographic positions (Web Mercator around the centre and at the scale of the in-tree MapCanvasView);
// mapController is the engine object (com.tencent.mapsdk.render.MapRenderer) whose canvas is the bottom child.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mapsdk.engine.CoordinateConverter;
import com.tencent.mapsdk.engine.geometry.MapPoint;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.render.MapCanvasView;
import com.tencent.mapsdk.render.MapRenderer;

public class MapView extends ViewGroup {
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int MODE_MAP = 0;
        public static final int MODE_VIEW = 1;

        public GeoPoint position;
        public int x;
        public int y;
        public int alignment;
        public int mode = MODE_MAP;

        public LayoutParams(GeoPoint position, int x, int y, int alignment) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.position = position;
            this.x = x;
            this.y = y;
            this.alignment = alignment;
        }

        public LayoutParams(int width, int height, int x, int y, int alignment) {
            super(width, height);
            this.x = x;
            this.y = y;
            this.alignment = alignment;
            this.mode = MODE_VIEW;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            this.mode = MODE_VIEW;
        }
    }

    public MapRenderer mapController;
    private TencentMap map;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mapController = new MapRenderer(this);
        if (mapController.mapCanvas != null && mapController.mapCanvas.getParent() == null) {
            addView(mapController.mapCanvas, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0, 0, Gravity.NO_GRAVITY));
        }
    }

    public TencentMap getMap() {
        if (map == null) {
            map = new TencentMap(this);
        }
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mapController.destroy();
    }

    public void refreshChildLayout(View child) {
        requestLayout();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, Gravity.NO_GRAVITY);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        MapCanvasView canvas = mapController.mapCanvas;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            ViewGroup.LayoutParams raw = child.getLayoutParams();
            LayoutParams lp = raw instanceof LayoutParams ? (LayoutParams) raw : null;
            int px;
            int py;
            if (lp != null && lp.mode == LayoutParams.MODE_MAP && lp.position != null) {
                MapPoint p = CoordinateConverter.toMapPoint(lp.position);
                px = (int) Math.round(w / 2.0 + (p.x - canvas.center.x) / canvas.zoomState.scale) + lp.x;
                py = (int) Math.round(h / 2.0 - (p.y - canvas.center.y) / canvas.zoomState.scale) + lp.y;
            } else {
                px = lp == null ? 0 : lp.x;
                py = lp == null ? 0 : lp.y;
            }
            int align = lp == null ? Gravity.NO_GRAVITY : lp.alignment;
            if ((align & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                px -= cw / 2;
            } else if ((align & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                px -= cw;
            }
            if ((align & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                py -= ch / 2;
            } else if ((align & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                py -= ch;
            }
            child.layout(px, py, px + cw, py + ch);
        }
    }
}
