/*
 * Keeps the map's overlay list and a key-sorted map of marker overlays, and tears markers down on
 * release. A marker with an exit animation gets a MarkerExitListener, loses its touch listener and
 * starts the animation. Any other marker has its icon and info window removed from its view at
 * once. release then empties both collections and restores the canvas hardware layer.
 * ZOrderComparator orders overlays by ascending z-index.
 */
package com.tencent.mapsdk.render;

import android.os.Build;
import android.view.View;

import com.tencent.mapsdk.engine.overlay.Overlay;
import com.tencent.mapsdk.marker.MarkerOverlay;
import com.tencent.mapsdk.marker.MarkerExitListener;

import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 地图覆盖物管理类。覆盖物具有层级属性。
 */
public final class OverlayManager {

    MapRenderer mapView;

    /**
     * 地图 Overlay 列表。
     */
    CopyOnWriteArrayList<Overlay> pendingViews;

    /**
     * 按 key 存放的标注覆盖物。
     */
    public SortedMap<String, MarkerOverlay> animatingViews;

    private ZOrderComparator comparator;
    private int version;
    private static int sequence;


    /**
     * 释放覆盖物管理类占用的资源。
     */
    public final void release() {
        // Any exception ends release silently; the remaining markers, the clears and the
        // hardware-layer step are then skipped.
        try {
            // 通知正在执行Exit动画结束后释放资源
            for (Map.Entry<String, MarkerOverlay> entry : animatingViews.entrySet()) {
                MarkerOverlay mo = entry.getValue();
                if (mo.exitAnimation != null) {
                    // The listener is attached before the animation starts, so the end of the exit
                    // is reported to it.
                    MarkerExitListener listener = new MarkerExitListener(mo);
                    mo.exitAnimation.setAnimationListener(listener);

                    // Without a touch listener the marker cannot be tapped while exiting, and
                    // clearAnimation stops any running animation before the exit one starts.
                    mo.iconView.setOnTouchListener(null);
                    mo.iconView.clearAnimation();
                    mo.iconView.startAnimation(mo.exitAnimation);
                } else {
                    mo.mapView.removeView(mo.iconView);
                    mo.mapView.removeView(mo.infoWindow);
                }
            }

            animatingViews.clear();


            for (Overlay overlay : pendingViews) {
            }

            pendingViews.clear();

            // 重新开启HW加速
            if (Build.VERSION.SDK_INT > 11 && mapView.mapCanvas != null) {
                mapView.mapCanvas.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Exception e) {
        }
    }

    public OverlayManager(MapRenderer mapView) {
        comparator = new ZOrderComparator();
        pendingViews = new CopyOnWriteArrayList<Overlay>();
        animatingViews = new TreeMap<String, MarkerOverlay>();

        version = 0;

        this.mapView = mapView;
    }

    public final void refresh() {

        pendingViews.size();

        for (Overlay overlay : pendingViews) {
        }

    }

    public final boolean hasPendingViews() {
        for (Overlay overlay : this.pendingViews) {
        }

        return false;
    }

    final class ZOrderComparator implements Comparator<Object> {

        /**
         * Nulls compare as equal, and so does any exception from getZIndex, which is printed.
         * Example: z-index 3 against 1 returns 1, so higher z-index sorts later. A non-Overlay
         * argument fails in the cast, outside the try.
         */
        public final int compare(Object object1, Object object2) {

            Overlay item1 = (Overlay) object1;
            Overlay item2 = (Overlay) object2;

            if (item1 == null || item2 == null) {
                return 0;
            }

            try {
                if (item1.getZIndex() > item2.getZIndex()) {
                    return 1;
                } else if (item1.getZIndex() < item2.getZIndex()) {
                    return -1;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

    }

}
