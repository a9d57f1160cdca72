/*
 * Connects an OpenNotificationDialog to its layout. It stores the go button, close icon and title
 * in the dialog's fields, and forwards debounced taps on go and close to onViewClicked. unbind can
 * run once; it clears the three fields and removes both listeners.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class OpenNotificationDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private OpenNotificationDialog target;

    private View goView;
    private View closeView;

    public OpenNotificationDialog_ViewBinding(final OpenNotificationDialog target, View source) {
        this.target = target;

        View view;
        // A single lookup is reused for both the button field and its listener. A missing id
        // throws IllegalStateException with this description.
        view = Utils.findRequiredView(source, R.id.dialog_notification_go, "field 'dialogNotificationGo' and method 'onViewClicked'");
        target.dialogNotificationGo = Utils.castView(view, R.id.dialog_notification_go, "field 'dialogNotificationGo'", Button.class);
        goView = view;
        // DebouncingOnClickListener ignores taps that arrive too soon after one it accepted. A
        // double tap on go therefore dismisses the dialog and notifies the listener only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_notification_close, "field 'dialogNotificationClose' and method 'onViewClicked'");
        target.dialogNotificationClose = Utils.castView(view, R.id.dialog_notification_close, "field 'dialogNotificationClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dialogNotificationTitle = Utils.findRequiredViewAsType(source, R.id.dialog_notification_title, "field 'dialogNotificationTitle'", TextView.class);
    }

    @Override
    public final void unbind() {
        OpenNotificationDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.dialogNotificationGo = null;
            target.dialogNotificationClose = null;
            target.dialogNotificationTitle = null;
            // goView and closeView are the same objects as the fields just cleared. The saved
            // copies let the listeners be removed afterward.
            goView.setOnClickListener(null);
            goView = null;
            closeView.setOnClickListener(null);
            closeView = null;
        }
    }
}
