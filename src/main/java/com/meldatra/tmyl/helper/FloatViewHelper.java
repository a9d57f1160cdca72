/*
 * Shows a floating OnkeyMatchView on an activity through the FloatingView singleton and keeps its
 * layout params across activities. hide saves the view's current params before detaching, and the
 * next show applies them, so the view comes back where it was; before any hide, the static
 * defaults are used.
 */
package com.meldatra.tmyl.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.imuxuan.floatingview.FloatingView;
import com.meldatra.tmyl.view.widget.floatview.OnkeyMatchView;

public final class FloatViewHelper {
    private static ViewGroup.LayoutParams layoutParams;

    public static void show(Activity activity) {
        FloatingView floatingView = FloatingView.get();
        floatingView.customView(new OnkeyMatchView(activity));
        floatingView.layoutParams(layoutParams);
        // Attach the view to the activity's root container, moving it from the previous one
        floatingView.attach(activity);
    }

    public static void hide(Activity activity) {
        // Read before detach so that position changes made while shown carry over to the next
        // show.
        layoutParams = FloatingView.get().getView().getLayoutParams();
        FloatingView floatingView = FloatingView.get();
        // The view is removed only from this activity's container.
        floatingView.detach(activity);
    }

    static {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Defaults: wrapped size, bottom-end corner, right margin 13 and bottom margin 3000 / 6 =
        // 500, with left and top margins kept at 0.
        params.gravity = Gravity.BOTTOM | Gravity.END;
        params.setMargins(params.leftMargin,
                params.topMargin, 13,
                3000 / 6);
        layoutParams = params;
    }

}
