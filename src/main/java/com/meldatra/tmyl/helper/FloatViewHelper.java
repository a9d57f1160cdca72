package com.meldatra.tmyl.helper;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.h.a.b_2;
import com.meldatra.tmyl.view.widget.floatview.OnkeyMatchView;

import java.lang.ref.WeakReference;

public final class FloatViewHelper {
    /**
     * Shared between calls. hide stores the view's current params and show reapplies them, so the
     * position carries over to the next activity.
     */
    private static ViewGroup.LayoutParams layoutParams;

    public static void show(Activity activity) {
        b_2 floatingView = b_2.rH();
        // A new OnkeyMatchView is created on every show and replaces the previous one.
        floatingView.boi = new OnkeyMatchView(activity);
        ViewGroup.LayoutParams params = floatingView.bon = layoutParams;
        if (floatingView.boi != null) {
            floatingView.boi.setLayoutParams(params);
        }
        // Attach the view to the activity's root container, moving it from the previous one
        FrameLayout container = b_2.n(activity);
        if (container != null && floatingView.boi != null) {
            // A View can have only one parent, and addView throws if it is still attached
            // elsewhere. So it is removed from the earlier container first.
            if (floatingView.boi.getParent() != container) {
                if (floatingView.rI() != null && floatingView.boi.getParent() == floatingView.rI()) {
                    floatingView.rI().removeView(floatingView.boi);
                }
                floatingView.bok = new WeakReference<>(container);
                container.addView(floatingView.boi);
            }
            return;
        }
        // Reached only when the container or the view is null.
        floatingView.bok = new WeakReference<>(container);
    }

    public static void hide(Activity activity) {
        // Saved so the next show() restores the same params.
        layoutParams = b_2.rH().boi.getLayoutParams();
        b_2 floatingView = b_2.rH();
        FrameLayout container = b_2.n(activity);
        if (floatingView.boi != null && container != null && ViewCompat.isAttachedToWindow(floatingView.boi)) {
            container.removeView(floatingView.boi);
        }
        // The reference is cleared only if it still points to this activity's container.
        if (floatingView.rI() == container) {
            floatingView.bok = null;
        }
    }

    static {
        // Defaults to bottom-end with pixel margins: 13 on the end side and 3000 / 6 = 500 at the
        // bottom.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        params.setMargins(params.leftMargin,
                params.topMargin, 13,
                3000 / 6);
        layoutParams = params;
    }

}
