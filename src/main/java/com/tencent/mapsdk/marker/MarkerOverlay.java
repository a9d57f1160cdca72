/*
 * Places one marker icon view on the map view at a geographic position and manages its optional
 * info window, drag gestures and click callbacks. The constructor reads MarkerOptions, builds or
 * reuses the icon view, applies clamped alpha and normalized rotation, adds the icon to the map
 * view with layout params offset by the anchor, then either plays the enter animation or binds the
 * touch listener at once. Touches on the icon reach a GestureDetector whose long press starts a
 * drag, while the touch listener moves the icon on ACTION_MOVE and ends the drag on up or cancel.
 * Info windows are inserted just after the icon in child order at an offset derived from its
 * rotation, and hideInfoWindow hands their removal to a HideInfoListener. Listeners registered in
 * the shared MapListeners receive new Marker wrappers of this overlay.
 */
package com.tencent.mapsdk.marker;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.tencent.mapsdk.core.render.MapListeners;
import com.tencent.mapsdk.engine.CoordinateConverter;
import com.tencent.mapsdk.render.MapRenderer;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerIcon;
import com.tencent.mapsdk.raster.model.MarkerIconFactory;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * A marker on the map.<br>
 * <br>
 * Markers can have infowindows from simple text to more complex custom views as
 * well as an arbitrary view on the map. Option
 * {@link com.tencent.mapsdk.raster.model.MarkerOptions} will let you configure marker.
 */
public final class MarkerOverlay {

    /**
     * Shared by all overlays and advanced only by getMarkerId, giving ids Marker1, Marker2 and so
     * on in the order ids are first requested.
     */
    private static int idCounter = 0;

    /**
     * Null until getMarkerId first runs; equals and hashCode both depend on it.
     */
    private String markerId;

    public MapView mapView;

    /**
     * Either the options position or its converted form; replaced during drags and used for the
     * layout params of both the icon and the info window.
     */
    private GeoPoint position;

    public View iconView;

    /**
     * Non-null does not mean displayed: isInfoWindowShown also requires a parent.
     */
    public View infoWindow;

    private String title;
    private String snippet;

    private Context context;
    MapRenderer overlayHost;
    MapListeners markerLayer;

    private Animation infoShowAnimation = null;
    private Animation infoHideAnimation = null;
    private Animation enterAnimation;
    public Animation exitAnimation;

    /**
     * Created on first need and then shared by every overlay that has neither an icon view nor an
     * icon model.
     */
    private static MarkerIcon defaultIcon;

    private MarkerIcon iconModel = null;
    private boolean draggable = false;
    private boolean useGeoCoords = false;
    /**
     * Set by a long press on a draggable marker and cleared on ACTION_UP or ACTION_CANCEL; move
     * events relocate the marker only while it is true.
     */
    private boolean dragging = false;
    /**
     * Records whether the info window was open when a drag began, so the window can be reopened
     * when the drag ends.
     */
    private boolean infoWasShown = false;

    /**
     * Fractions of the icon's measured size; the defaults pin the bottom center, so a 40x60 icon
     * gets the anchor point (20, 60).
     */
    private float anchorX = 0.5f;
    private float anchorY = 1.0f;

    private GestureDetector gestureDetector;
    private Object tag;
    private boolean animateEntry = true;
    private float rotationDeg = 0.0f;
    private float alphaValue = 1.0f;
    /**
     * Starts in density-independent units and is scaled in the constructor; drag code subtracts it
     * from the touch y so the marker lands above the finger.
     */
    private int verticalOffset = 25;

    /**
     * Creates the marker view and adds it to the map.
     * 
     * @param overlayHost MapRenderer
     * @param options MarkerOptions
     */
    public MarkerOverlay(final MapRenderer overlayHost, final MarkerOptions options) {
        this.overlayHost = overlayHost;
        context = MapRenderer.getContext();
        mapView = overlayHost.mapView;
        markerLayer = overlayHost.listeners;

        useGeoCoords = options.useGeoCoords;

        if (options.position != null) {
            // Assigned before the conversion so that, if the converter throws, the unconverted
            // options position is kept.
            position = options.position;

            if (useGeoCoords) {
                try {
                    double[] d = CoordinateConverter.convert(options.position.longitude, options.position.latitude);
                    position = new GeoPoint(d[1], d[0]);
                } catch (Exception e) {
                    // conversion failures are ignored
                }
            }
        }

        iconModel = options.icon;
        iconView = options.markerView;
        // A supplied ImageView gets the icon bitmap and is measured so buildIconParams can read
        // its size; addView later installs a freshly built set of params.
        if (iconModel != null && iconView != null && iconView instanceof ImageView) {
            ((ImageView) iconView).setImageBitmap(iconModel.mBitmap);
            iconView.measure(0, 0);
            MapView.LayoutParams params = buildIconParams();
            iconView.setLayoutParams(params);
        }
        anchorX = options.anchorX;
        anchorY = options.anchorY;

        alphaValue = options.alpha;
        rotationDeg = options.rotation;
        animateEntry = options.animateEntry;
        snippet = options.snippet;
        title = options.title;
        draggable = options.draggable;
        // markerId is still null here, so this takes the next value of the shared counter.
        markerId = getMarkerId();

        infoHideAnimation = options.infoWindowHideAnimation;
        infoShowAnimation = options.infoWindowShowAnimation;
        enterAnimation = options.enterAnimation;
        exitAnimation = options.exitAnimation;

        tag = options.tag;

        // scale dimension
        verticalOffset = (int)(verticalOffset * context.getResources().getDisplayMetrics().density);

        final MarkerOverlay self = this;

        // The detector is fed only from the touch listener set in bindTouchListener, so none of
        // these callbacks fire before that binding.
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            public boolean onDown(MotionEvent e) {
                // Returning true makes the touch listener consume ACTION_DOWN, so the icon keeps
                // receiving the rest of the gesture.
                return true;
            }

            public void onLongPress(MotionEvent e) {
                if (!draggable) {
                    return;
                }
                // Takes the latest touch recorded in the shared MapListeners, not the event passed
                // to this callback.
                float icoX = markerLayer.lastTouch.getX();
                float icoY = markerLayer.lastTouch.getY();

                dragging = true;
                infoWasShown = isInfoWindowShown();

                // The window is hidden for the drag and reopened at the drop point by the
                // up/cancel handler in bindTouchListener.
                if (infoWasShown) {
                    hideInfoWindow();
                }

                // Converts the touch point, raised by verticalOffset, back to a map position; a
                // null result leaves the marker where it was.
                GeoPoint newPosition = overlayHost.projection.fromScreenLocation
                        ((int)icoX, (int)(icoY - verticalOffset));

                if (newPosition != null) {
                    // Changing the position inside the existing layout params and refreshing moves
                    // the views without re-adding them; the info window follows to the same
                    // position.
                    position = newPosition;
                    ((MapView.LayoutParams)iconView.getLayoutParams())
                            .position = newPosition;
                    mapView.refreshChildLayout(iconView);
                    if (infoWindow != null) {
                        ((MapView.LayoutParams)infoWindow.getLayoutParams()).position =
                                newPosition;
                        mapView.refreshChildLayout(infoWindow);
                    }
                }
                if (markerLayer.markerDragListener != null) {
                    markerLayer.markerDragListener.onMarkerDragStart(new Marker(self));
                }
            }

            public void onShowPress(MotionEvent e) {
            }

            public boolean onSingleTapUp(MotionEvent e) {
                // The tapped marker is raised above the others first; a registered click listener
                // replaces the default show/hide toggling.
                bringIconToFront();
                if (markerLayer.markerClickListener != null) {
                    markerLayer.markerClickListener.onMarkerClick(new Marker(self));
                } else {
                    if (isInfoWindowShown()) {
                        hideInfoWindow();
                    } else {
                        showInfoWindow();
                    }
                }
                return true;
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While dragging, the scroll is consumed; otherwise the map view and its parents
                // may intercept touch events again, so the map can take over the gesture.
                if (draggable && dragging) {
                    return true;
                } else {
                    mapView.requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            }

            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        // use default icon if no icon is specified
        if (iconView == null) {
            // Default icon only when neither a view nor a bitmap model was given.
            if (iconModel == null) {
                if (defaultIcon == null) {
                    defaultIcon = MarkerIconFactory.defaultIcon();
                }
                iconModel = defaultIcon;
            }

            iconView = new ImageView(context);
            ((ImageView)iconView).setImageBitmap(iconModel.mBitmap);
        }

        // calculate icon size
        iconView.measure(0, 0);

        // Example: an option alpha of 1.5 is clamped to 1, and -0.2 to 0.
        float alphaChecked = alphaValue;
        if (alphaChecked < 0) {
            alphaChecked = 0;
        } else if (alphaChecked > 1f) {
            alphaChecked = 1f;
        }

        // Views before API 11 have no setAlpha, so a zero-length AlphaAnimation kept by fillAfter
        // produces the clamped alpha instead.
        if (Build.VERSION.SDK_INT < 11) {
            Animation anim = new AlphaAnimation(alphaValue, alphaChecked);
            anim.setFillAfter(true);
            anim.setDuration(0);
            iconView.clearAnimation();
            iconView.startAnimation(anim);
        } else {
            iconView.setAlpha(alphaChecked);
        }

        alphaValue = alphaChecked;

        // Example: -90 becomes 270 and 450 becomes 90; Java's % keeps the sign, so -400 gives -40
        // and stays negative.
        float rotChecked = (rotationDeg + 360) % 360;

        // Same zero-length, fillAfter approach for rotation before API 11, pivoting at the anchor
        // fractions of the icon.
        if (Build.VERSION.SDK_INT < 11) {
            Animation anim = new RotateAnimation(rotationDeg, rotChecked, Animation.RELATIVE_TO_SELF, anchorX,
                    Animation.RELATIVE_TO_SELF, anchorY);
            anim.setFillAfter(true);
            anim.setDuration(0);
            iconView.clearAnimation();
            iconView.startAnimation(anim);
        } else {
            // Pivoting at the anchor turns the icon around the point pinned to the map position.
            PointF anchorPoint = computeAnchorPoint();
            iconView.setPivotX(anchorPoint.x);
            iconView.setPivotY(anchorPoint.y);
            iconView.setRotation(rotChecked);
        }

        rotationDeg = rotChecked;

        // New marker is created, existed infoWindow must be updated.
        repositionInfoWindow();

        // The offsets are the negated anchor point, so the anchor lands on the map position.
        MapView.LayoutParams params = buildIconParams();
        mapView.addView(iconView, params);

        // The touch listener is bound only when the enter animation ends, so the icon ignores
        // touches while it plays.
        if (animateEntry && enterAnimation != null) {
            iconView.clearAnimation();
            enterAnimation.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                    // Clearing the listener keeps a later run of the same animation from binding
                    // the touch listener again.
                    enterAnimation.setAnimationListener(null);
                    bindTouchListener();
                }
            });
            iconView.startAnimation(enterAnimation);
        } else {
            bindTouchListener();
        }
    }

    /**
     * Show InfoWindow.
     */
    public void showInfoWindow() {
        // A window that is already attached is left as it is.
        if (isInfoWindowShown()) {
            return;
        }

        // no info view is set and no title or snippet provided
        boolean cannotProvide = true;
        // The adapter is asked here only to learn whether it supplies a view; it is asked again
        // below for the view to add.
        if (markerLayer.infoWindowAdapter != null) {
            new Marker(this);
            cannotProvide = markerLayer.infoWindowAdapter.getInfoWindow() == null;
        }
        // Without an adapter view, a window needs a non-empty title or snippet; otherwise nothing
        // is shown.
        if (cannotProvide) {
            if ((this.title == null || title.isEmpty()) &&
                    (this.snippet == null || snippet.isEmpty())) {
                return;
            }
        }

        // always get info window from InfoWindowAdapter specified by user,
        // and use default one if it returns null
        if (markerLayer.infoWindowAdapter != null) {
            new Marker(this);
            infoWindow = markerLayer.infoWindowAdapter.getInfoWindow();
            if (infoWindow == null) {
                infoWindow = new InfoWindowView(context, title, snippet);
            }
        } else {
            infoWindow = new InfoWindowView(context, title, snippet);
        }

        // add info window

        PointF anchorPoint = computeAnchorPoint();
        // Offset from the marker position to the midpoint of the icon edge that faces up after
        // rotation; see computeInfoWindowOffset.
        PointF infoWindowPoint = computeInfoWindowOffset();
        String str = "" + infoWindowPoint.x + ", " + infoWindowPoint.y;

        MapView.LayoutParams infoParams = new MapView.LayoutParams(
                position, (int)infoWindowPoint.x, (int)infoWindowPoint.y, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // Inserting right after the icon draws the window above its own icon, since later children
        // draw on top.
        int infoInsertIndex = mapView.indexOfChild(iconView) + 1;
        mapView.addView(infoWindow, infoInsertIndex, infoParams);

        // show animation
        Animation anim = null;
        if (infoShowAnimation != null) {
            anim = infoShowAnimation;
        } else {
            // Default pop-in pivoting at bottom center: scale 0 to 1.1 over 150 ms, then from 150
            // ms scale by 0.9 over 100 ms, so it peaks near 1.1 and reaches 1.1 × 0.9 = 0.99 at
            // the end.
            AnimationSet set = new AnimationSet(false);

            Animation scaleToBig = new ScaleAnimation(0f, 1.1f, 0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            scaleToBig.setDuration(150);
            scaleToBig.setInterpolator(new AccelerateInterpolator());

            Animation scaleToNormal = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            scaleToNormal.setDuration(100);
            scaleToNormal.setInterpolator(new DecelerateInterpolator());
            scaleToNormal.setStartOffset(150);

            set.addAnimation(scaleToBig);
            set.addAnimation(scaleToNormal);

            anim = set;
        }

        infoWindow.startAnimation(anim);

        final MarkerOverlay self = this;

        // handle info window clicks
        infoWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing unless an info window click listener is registered.
                if (markerLayer.infoWindowClickListener != null) {
                    markerLayer.infoWindowClickListener.onInfoWindowClick(new Marker(self));
                }
            }
        });
    }

    /**
     * Half-open interval (lmin, lmax]: in computeInfoWindowOffset a rotation of exactly 135 falls
     * in the first band, while exactly 45 falls through to the last branch.
     */
    private static boolean inRange(final float val, final float lmin, final float lmax) {
        if (val > lmin && val <= lmax) {
            return true;
        }
        return false;
    }

    /**
     * Drags are moved here, not in the detector's onScroll; each event still goes on to the
     * gesture detector except ACTION_MOVE during a drag, which returns early.
     */
    private void bindTouchListener() {
        final MarkerOverlay self = this;

        iconView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Moves are handled only after a long press has set dragging; other moves
                        // fall through to the detector.
                        if (draggable && dragging) {
                            float icoX = markerLayer.lastTouch.getX();
                            float icoY = markerLayer.lastTouch.getY();

                            // Same conversion as the long press: the touch point raised by
                            // verticalOffset, with a null result leaving the marker in place.
                            GeoPoint newPosition = overlayHost.projection.fromScreenLocation
                                    ((int)icoX, (int)(icoY - verticalOffset));

                            if (newPosition != null) {
                                position = newPosition;
                                ((MapView.LayoutParams)iconView.getLayoutParams())
                                        .position = newPosition;
                                mapView.refreshChildLayout(iconView);
                                if (infoWindow != null) {
                                    ((MapView.LayoutParams)infoWindow.getLayoutParams()).position =
                                            newPosition;
                                    mapView.refreshChildLayout(infoWindow);
                                }
                            }

                            if (markerLayer.markerDragListener != null) {
                                markerLayer.markerDragListener.onMarkerDrag(new Marker(self));
                            }
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Ending a drag raises the icon, reopens a window that was open at drag
                        // start, then notifies the drag listener.
                        if (draggable && dragging) {
                            dragging = false;
                            bringIconToFront();
                            if (infoWasShown) {
                                showInfoWindow();
                                infoWasShown = false;
                            }

                            if (markerLayer.markerDragListener != null) {
                                markerLayer.markerDragListener.onMarkerDragEnd(new Marker(self));
                            }
                        }
                        break;
                    default:
                        break;
                }

                // The detector supplies the long press, tap and scroll handling and decides the
                // return value for events not consumed above.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Example: with the default anchor, a 40x60 icon gets offsets (-20, -60) from its map
     * position.
     */
    private MapView.LayoutParams buildIconParams() {
        PointF anchorPoint = computeAnchorPoint();

        return new MapView.LayoutParams(position, -(int)anchorPoint.x,
                -(int)anchorPoint.y, Gravity.NO_GRAVITY);
    }

    /**
     * Depends on iconView having been measured; before measuring both coordinates are 0.
     */
    private PointF computeAnchorPoint() {
        PointF anchor = new PointF();
        anchor.x = iconView.getMeasuredWidth() * anchorX;
        anchor.y = iconView.getMeasuredHeight() * anchorY;
        return anchor;
    }

    /**
     * Picks the icon edge midpoint that faces up after rotation (top below 45 or above 315, left
     * for 45–135, bottom for 135–225, right for 225–315), takes its vector from the anchor with y
     * up, turns that into a length and an angle from vertical, adds the rotation, and returns the
     * rotated vector with screen y down. Example for a 40x60 icon with the default anchor: at 0
     * degrees the top midpoint (20, 0) gives (0, -60); at 90 degrees the left midpoint (0, 30)
     * gives (30, -20).
     */
    private PointF computeInfoWindowOffset() {
        PointF infoWindowPoint = new PointF();

        PointF start;
        // get rotation base point
        if (inRange(rotationDeg, 45, 135)) {
            start = new PointF(0, 0.5f * iconView.getMeasuredHeight());
        } else if (inRange(rotationDeg, 135, 225)) {
            start = new PointF(0.5f * iconView.getMeasuredWidth(), iconView.getMeasuredHeight());
        } else if (inRange(rotationDeg, 225, 315)) {
            start = new PointF(iconView.getMeasuredWidth(), 0.5f * iconView.getMeasuredHeight());
        } else {
            start = new PointF(0.5f * iconView.getMeasuredWidth(), 0);
        }
        PointF anchor = computeAnchorPoint();
        float detX = start.x - anchor.x;
        // Negated so that y points up, matching the angle convention of the sine and cosine below.
        float detY = -start.y + anchor.y;
        float l = (float)Math.sqrt((detX * detX) + (detY * detY));

        // If the base point equals the anchor, 0/0 gives NaN, and the (int) casts in the callers
        // turn the resulting offsets into 0.
        double k = Math.atan(detX / detY);

        // A lower right quadrant
        if (detX > 0 && detY < 0) {
            k = k + Math.PI;
        }

        // A lower left quadrant
        if (detX < 0 && detY < 0) {
            k = k + Math.PI;
        }

        // The rotation is converted from degrees to radians before being added.
        k += (rotationDeg / 180) * Math.PI;

        // offset of the rotated base point relative to the anchor
        infoWindowPoint.x = (float)(Math.sin(k) * l);
        infoWindowPoint.y = -(float)(l * Math.cos(k));

        return infoWindowPoint;
    }

    /**
     * Re-adds an attached window with a newly computed offset directly after the icon, whose child
     * position or rotation may have changed; any running window animation is cleared first, and
     * nothing happens when no window is attached.
     */
    private void repositionInfoWindow() {
        if (isInfoWindowShown()) {
            infoWindow.clearAnimation();
            mapView.removeView(infoWindow);
            PointF infoWindowPoint = computeInfoWindowOffset();
            MapView.LayoutParams infoParams = new MapView.LayoutParams(
                    position, (int)infoWindowPoint.x, (int)infoWindowPoint.y, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            int infoInsertIndex = mapView.indexOfChild(iconView) + 1;
            mapView.addView(infoWindow, infoInsertIndex, infoParams);
        }
    }

    /**
     * Whether the infowindow of this marker is shown.
     * 
     * @return True if shown, otherwise false.
     */
    public boolean isInfoWindowShown() {
        // A window removed by HideInfoRunnable is both detached and nulled, so either check alone
        // would report it hidden.
        return infoWindow != null && infoWindow.getParent() != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof MarkerOverlay == false) {
            return false;
        }

        // hashCode comes from the same id, so a differing hash rejects early and the string
        // comparison settles the rest.
        if (obj.hashCode() != hashCode()) {
            return false;
        }

        if (!((MarkerOverlay)obj).getMarkerId().equals(getMarkerId())) {
            return false;
        }

        return true;
    }

    /**
     * Hide info window.
     */
    public void hideInfoWindow() {
        // The window stays attached while the hide animation runs; the HideInfoListener attached
        // below takes care of removing it.
        if (isInfoWindowShown() == false) {
            return;
        }

        infoWindow.clearAnimation();
        Animation anim = null;

        if (infoHideAnimation != null) {
            anim = infoHideAnimation;
        } else {
            // Default hide: fade out and shrink toward the bottom center together over 100 ms with
            // one shared accelerating interpolator.
            AnimationSet set = new AnimationSet(true);

            set.setInterpolator(new AccelerateInterpolator());
            Animation alpha = new AlphaAnimation(1f, 0f);
            set.addAnimation(alpha);

            Animation scale = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            set.addAnimation(scale);
            set.setDuration(100);

            anim = set;
        }

        // Any listener already set on a custom hide animation is replaced by this one.
        anim.setAnimationListener(new HideInfoListener(this));
        infoWindow.startAnimation(anim);
    }

    @Override
    public int hashCode() {
        return getMarkerId().hashCode();
    }

    /**
     * Get marker id.
     * 
     * @return Object id string.
     */
    public String getMarkerId() {
        // Example: the third overlay to request an id gets "Marker3".
        if (this.markerId == null) {
            idCounter++;
            markerId = "Marker" + idCounter;
        }

        return markerId;
    }

    /**
     * Bring view to always on top of others.
     */
    public void bringIconToFront() {
        // Removing and re-adding makes the icon the last child, drawn above the other markers;
        // before API 11 its animation is cleared first, and the info window is then re-inserted
        // right after it.
        if (Build.VERSION.SDK_INT < 11) {
            iconView.clearAnimation();
        }
        mapView.removeView(iconView);
        mapView.addView(iconView);
        repositionInfoWindow();
    }
}
