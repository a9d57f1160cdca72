// Stand-in for FloatingView (imuxuan) 1.6 com.imuxuan.floatingview.FloatingMagnetView: a FrameLayout that can be
// dragged and snaps to the nearer side edge on release; a tap (or performClick) calls dealClickEvent().
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class FloatingMagnetView extends FrameLayout {
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragged;
    private final int touchSlop;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragged && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragged = true;
                }
                if (dragged) {
                    setX(startX + dx);
                    setY(startY + dy);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    moveToEdge();
                } else {
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        dealClickEvent();
        return true;
    }

    protected void dealClickEvent() {
    }

    public void moveToEdge() {
        android.view.ViewParent parent = getParent();
        if (!(parent instanceof View)) {
            return;
        }
        int parentWidth = ((View) parent).getWidth();
        float target = getX() + getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - getWidth();
        animate().x(target).setDuration(200).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
