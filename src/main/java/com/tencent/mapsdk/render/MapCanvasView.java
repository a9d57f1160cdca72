/*
 * Android view that draws the map tiles, refreshes overlays and keeps the map center, screen
 * center and zoom state it shares with the Projection. The first draw posts message 11, which runs
 * animations that runAnimation queued before that point. Once a requested draw completes all
 * tiles, message 16 captures a screenshot. Zoom changes go through animateTo, which either starts
 * a ZoomAnimator or calls setCenterAndZoom to move the center so that a chosen screen point stays
 * fixed. onSizeChanged applies a pending fit-to-size scale and raises the minimum zoom so that the
 * world covers the view.
 */
package com.tencent.mapsdk.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.mapsdk.engine.CoordinateConverter;
import com.tencent.mapsdk.engine.animator.AnimationCurve;
import com.tencent.mapsdk.engine.animator.MoveAnimator;
import com.tencent.mapsdk.engine.animator.ZoomAnimator;
import com.tencent.mapsdk.engine.geometry.MapPoint;
import com.tencent.mapsdk.engine.geometry.ZoomState;
import com.tencent.mapsdk.animation.MapAnimation;
import com.tencent.mapsdk.engine.refresh.TileRefresher;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.AnimationCallback;
import com.tencent.tencentmap.mapsdk.map.MapListeners;

import java.util.List;
import java.util.Vector;

/**
 * 地图容器类。
 */
public final class MapCanvasView extends View {

    /**
     * When true, the next draw that completes every tile posts message 16 and clears this flag.
     */
    private boolean drawRequested = false;

    /**
     * Becomes true on the first draw. It is volatile so that runAnimation, when called from
     * another thread, sees the change.
     */
    private volatile boolean initialized = false;
    /**
     * A synchronized list of tasks added by runAnimation before initialization; message 11 runs
     * them in insertion order and then clears it.
     */
    private List<Runnable> pendingTasks = new Vector<Runnable>();

    public MapRenderer mapView;

    private MapListeners.GestureListener gestureListener;

    /**
     * Center in map coordinates. setCenterAndZoom mutates this object in place, and setCenter
     * replaces it with the caller's own instance.
     */
    public MapPoint center = null;
    public PointF screenCenter = null;

    public Projection projection;
    public ZoomState zoomState;

    /**
     * Move animation started by CameraAnimation; clearAnimation cancels it.
     */
    public MoveAnimator currentAnimation;
    /**
     * ZoomAnimator from the last animated animateTo; the next animated call cancels it before
     * starting its own.
     */
    private ZoomAnimator animationRunner;

    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so both messages
     * run on that thread after draw returns, not inside it.
     */
    private final Handler messageHandler = new Handler() {
        public final void handleMessage(Message msg) {

            switch (msg.what) {
                case 11: {

                    for (Runnable task : pendingTasks) {
                        task.run();
                    }
                    pendingTasks.clear();

                    if (gestureListener != null) {
                        return;
                    }

                }
                break;

                // Copies the surface view's drawing cache into a new bitmap, cropped to clipRect
                // when one is set, and then frees the cache.
                case 16: {

                    if (mapView.drawingCache != null) {
                        mapView.surfaceView.setDrawingCacheEnabled(true);
                        mapView.surfaceView.buildDrawingCache();

                        if (mapView.clipRect == null) {
                            Bitmap.createBitmap(mapView.surfaceView.getDrawingCache());
                        } else {
                            // Example: a clipRect from (10,20) to (110,220) yields a 100×200
                            // bitmap taken from x 10, y 20 of the cache.
                            Bitmap.createBitmap(
                                    mapView.surfaceView.getDrawingCache(),
                                    mapView.clipRect.left,
                                    mapView.clipRect.top,
                                    mapView.clipRect.width(),
                                    mapView.clipRect.height());
                        }

                        mapView.surfaceView.destroyDrawingCache();

                        // 开启HW加速
                        if (Build.VERSION.SDK_INT > 11
                                && mapView.layerEnabled
                                && mapView.mapCanvas != null) {
                            mapView.mapCanvas.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        }
                    }
                }
                break;

                default:
                    break;

            }
        }
    };


    /**
     * Starts at zoom 10. With MapScaleConfig's dpi table, only density levels 5 and 6 (factors 1.5
     * and 1.8) pass both checks and get scale 1.3; level 4 has factor 1.0, which is not above 1.
     */
    public MapCanvasView(MapRenderer mapView) {
        super(MapRenderer.getContext());
        this.mapView = mapView;
        this.projection = mapView.projection;

        zoomState = new ZoomState(10.0);

        int level = mapView.scaleConfig.getDensityLevel();
        float scaleFactorDensity = mapView.scaleConfig.getScaleFactor();
        if (level >= 3 && scaleFactorDensity > 1.0) {
            zoomState.setScale(1.3);
        }
        center = CoordinateConverter.toMapPoint(new LatLng(39.916690, 116.397160));

        // The view has no size yet, so this is (0,0) until onSizeChanged recomputes it.
        screenCenter = new PointF(this.getWidth() / 2, this.getHeight() / 2);

        // 开启HW加速
        if (Build.VERSION.SDK_INT > 11 && mapView.mapCanvas != null) {
            mapView.mapCanvas.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A nonzero pending width and height is a fit-to-size request stored on the projection; it
        // is consumed once here.
        if (projection.pendingWidth != 0 && projection.pendingHeight != 0) {
            final Projection projection = this.projection;
            final double dstW = this.projection.pendingWidth;
            final double dstH = this.projection.pendingHeight;
            // Zeroed before use so later size changes do not apply the request again, unless the
            // not-ready branch below stores it back.
            this.projection.pendingWidth = 0;
            this.projection.pendingHeight = 0;

            // now we can calculate target zoom level
            if (dstW <= 0 || dstH <= 0) {
            } else {
                final double width = projection.measure(true);
                final double height = projection.measure(false);

                // sanity check
                if (width == 0 && height == 0) {
                    // 视图尚不可用，保留待处理的尺寸
                    projection.pendingWidth = dstW;
                    projection.pendingHeight = dstH;
                } else {

                    // we can calculate the scale now
                    final double scale = Math.max(dstW / height, dstH / width);

                    ZoomState zoomState = projection.canvas.zoomState;

                    // apply scale
                    zoomState.setScale(zoomState.scale * scale);


                    // clamp the new zoom state
                    projection.clampZoom(zoomState);
                    // request render on this life cycle change
                    projection.renderer.requestRender();

                }

            }
        }


        screenCenter = new PointF(this.getWidth() / 2, this.getHeight() / 2);
        // 根据当前视图的宽高计算最小缩放级别
        int level = ZoomState.minZoomLevel;
        // Raises the shared minimum until a world of 256·2^level pixels covers the longer side. It
        // never lowers it, since the loop starts from the current value. Example: from 0 with a
        // 1080×1920 view, 256, 512 and 1024 are too small, so the level ends at 3 (2048).
        int maxPix = Math.max(this.getWidth(), this.getHeight());
        while (maxPix > (256 * Math.pow(2, level))) {
            level++;
        }
        ZoomState.minZoomLevel = level;

        // Inside this branch the limits' own minimum is below the new minimum, so the lockZoom
        // value is always raised back to ZoomState.minZoomLevel by the next check.
        if (this.projection.zoomLimits.min < ZoomState.minZoomLevel) {
            int min = ZoomState.minZoomLevel;
            if (projection.lockZoom) {
                if (ZoomState.minZoomLevel <= projection.zoomLimits.max) {
                    min = projection.zoomLimits.min;
                }
            }

            if (min <= ZoomState.minZoomLevel) {
                min = ZoomState.minZoomLevel;
            }
            // A minimum at or above the absolute maximum falls back to the absolute minimum.
            if (min >= projection.absoluteZoomLimits.max) {
                min = projection.absoluteZoomLimits.min;
            }

            projection.zoomLimits.setZoomLevel(min);
            // If the current zoom is now below the limit, it animates up to it around the view
            // middle.
            if (projection.canvas.zoomState.zoomLevel < projection.zoomLimits.min) {
                projection.canvas.zoomTo(projection.zoomLimits.min, true, null);
            }
        }
        mapView.requestRender();
    }

    @Override
    public final void draw(Canvas canvas) {

        // Posting message 11 rather than running the tasks here lets queued animations start after
        // this first frame is drawn.
        if (!initialized) {
            messageHandler.sendEmptyMessage(11);
            initialized = true;
        }

        // 1) 绘制tile
        final TileRefresher tileRefresher = mapView.tileRefresher;
        // Draws three passes in order; only the last pass, over the current tiles, runs with
        // bitmap filtering, and its result decides drawComplete.
        tileRefresher.drawTiles(canvas, null);
        tileRefresher.drawTiles(canvas, tileRefresher.pendingTiles);
        if (tileRefresher.drawFilter == null) {
            // Created once and reused. It adds FILTER_BITMAP_FLAG to every paint used while it is
            // set.
            tileRefresher.drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
        }
        canvas.setDrawFilter(tileRefresher.drawFilter);
        boolean drawComplete = tileRefresher.drawTiles(canvas, tileRefresher.tiles);
        // Reset so that overlays and text drawn after the tiles are not filtered.
        canvas.setDrawFilter(null);
        // Pending tiles are cleared only after the current tiles report complete.
        if (drawComplete) {
            if (tileRefresher.pendingTiles != null) {
                tileRefresher.pendingTiles.clear();
            }
        }

        // 2) 刷新Overlay
        mapView.overlayManager.refresh();

        // 3) 未鉴权提示
        if (!MapRenderer.isAuthorized()) {
            Paint currentPaint = new Paint();

            currentPaint.setColor(Color.RED);
            currentPaint.setTextSize(50);

            Rect rect = new Rect();
            int width = getWidth();
            int height = getHeight();
            String msg1 = "鉴权失败，请到腾讯";
            currentPaint.getTextBounds(msg1, 0, msg1.length(), rect);
            int pixelx = width / 2 - rect.width() / 2;
            int pixely = height / 2 - rect.height();
            canvas.drawText(msg1, pixelx, pixely, currentPaint);

            String msg2 = "地图官网申请密钥";
            currentPaint.getTextBounds(msg2, 0, msg2.length(), rect);
            pixelx = width / 2 - rect.width() / 2;
            pixely = height / 2 + 2;
            canvas.drawText(msg2, pixelx, pixely, currentPaint);
        }
        mapView.drawComplete = drawComplete;

        // 4) 地图截屏完成
        if (drawRequested && drawComplete) {
            drawRequested = false;
            messageHandler.sendEmptyMessage(16);
        }
    }


    /**
     * Uses the accelerate-decelerate curve by default.
     */
    public final void animateTo(double zoomLevel, PointF screenCenter, boolean animated, long duration, AnimationCallback callback) {
        animateTo(zoomLevel, screenCenter, animated, duration, AnimationCurve.Type.ACCELERATE_DECELERATE, callback);
    }

    public final void animateTo(double zoomLevel, PointF screenCenter, boolean animated, long duration, AnimationCurve.Type type, AnimationCallback callback) {
        if (animated) {
            if (animationRunner != null) {
                animationRunner.cancel();
            }

            animationRunner = new ZoomAnimator(mapView, zoomLevel, screenCenter, duration, callback);
            animationRunner.curve = type;
            animationRunner.start();
        } else {
            // Without animation the zoom is clamped and applied at once, and the callback's
            // onFinish runs synchronously before this returns.
            setCenterAndZoom(projection.clampZoom(new ZoomState(zoomLevel)), screenCenter);
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * 计算地图中心点。
     *
     * @param zoomState         请求变化的Zoom比例尺
     * @param projectedCenterAt 变化后的中心点
     */
    public final void setCenterAndZoom(ZoomState zoomState, PointF projectedCenterAt) {
        // Keeps the map point under projectedCenterAt fixed: newX = center.x + (px −
        // halfWidth)·(oldScale − newScale). Example: halfWidth 500, px 700, scale 2→1 gives
        // center.x+200, and the point stays at center.x+400 both before and after. Y is subtracted
        // because map y runs opposite to screen y.
        double halfWidth = this.getWidth() / 2.0;
        double halfHeight = this.getHeight() / 2.0;

        double newX = center.x
                + ((projectedCenterAt.x - halfWidth)
                * ZoomState.scaleForZoom(this.zoomState.zoomLevel)
                + (halfWidth - projectedCenterAt.x)
                * ZoomState.scaleForZoom(zoomState.zoomLevel));
        double newY = center.y
                - ((projectedCenterAt.y - halfHeight)
                * ZoomState.scaleForZoom(this.zoomState.zoomLevel)
                + (halfHeight - projectedCenterAt.y)
                * ZoomState.scaleForZoom(zoomState.zoomLevel));

        center.setX(newX);
        center.setY(newY);

        // The stored screen center returns to the view middle, truncated to whole pixels.
        screenCenter.x = (int) halfWidth;
        screenCenter.y = (int) halfHeight;

        // Updated only after the center math, because the formulas need the old zoom level.
        this.zoomState.setZoomLevel(zoomState.zoomLevel);

        projection.setCenter(center);
        mapView.requestRender();
    }

    @Override
    public final void scrollBy(int x, int y) {
        // Converts the pixel delta to map units at the current zoom; y is subtracted because
        // screen y grows downward. Example: at scale 2, scrollBy(10, 5) moves the center by +20 in
        // x and −10 in y.
        setCenter(new MapPoint(
                center.x + x * ZoomState.scaleForZoom(zoomState.zoomLevel),
                center.y - y * ZoomState.scaleForZoom(zoomState.zoomLevel)));
    }

    public final void zoomTo(double zoomLevel, boolean animated,
                             AnimationCallback callback) {
        // Zooms around the view middle with a fixed 500 ms duration.
        animateTo(zoomLevel, getScreenCenter(), animated, 500, callback);
    }

    /**
     * Applies the animation now unless the view has not drawn yet and the animation needs the view
     * ready; in that case it is queued for message 11.
     */
    public final void runAnimation(final MapAnimation animation) {
        if (!initialized) {

            if (animation.needsAnimation()) {
                this.pendingTasks.add(new Runnable() {
                    public final void run() {
                        animation.apply(mapView);
                    }
                });
            } else {
                animation.apply(mapView);
            }
        } else {
            animation.apply(mapView);
        }
    }

    public final void setCenter(MapPoint center) {
        // Keeps the caller's instance, so later setCenterAndZoom calls mutate that object.
        this.center = center;
        this.projection.setCenter(this.center);
        mapView.requestRender();
    }


    @Override
    public final void clearAnimation() {
        // Cancels both the move and the zoom animators after View's own clearing; the fields keep
        // their cancelled objects.
        super.clearAnimation();

        if (currentAnimation != null) {
            currentAnimation.cancel();
        }

        if (animationRunner != null) {
            animationRunner.cancel();
        }
    }


    public final PointF getScreenCenter() {
        // Integer division rounds odd sizes down, e.g. a width of 1081 gives 540.
        return new PointF(this.getWidth() / 2, this.getHeight() / 2);
    }

}
