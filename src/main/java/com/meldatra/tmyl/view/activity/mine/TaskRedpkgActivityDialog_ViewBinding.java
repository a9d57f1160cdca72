/*
 * Connects the dialog's five view fields to views found by id in the root view. Clicks on the
 * close and open images go to onViewClicked through debouncing listeners. The two clickable views
 * are kept so that unbind can detach their listeners after it clears the fields.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class TaskRedpkgActivityDialog_ViewBinding implements Unbinder {
    private TaskRedpkgActivityDialog target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View closeView;
    private View openView;

    public TaskRedpkgActivityDialog_ViewBinding(TaskRedpkgActivityDialog target, View source) {
        this.target = target;
        // The description names both the field and the click method, so a missing view is reported
        // against both.
        View close = Utils.findRequiredView(source, R.id.dialog_taskredpkg_close, "field 'dialogTaskredpkgClose' and method 'onViewClicked'");
        target.dialogTaskredpkgClose = Utils.castView(close, R.id.dialog_taskredpkg_close, "field 'dialogTaskredpkgClose'", ImageView.class);
        closeView = close;
        // DebouncingOnClickListener ignores rapid repeated clicks, so one tap produces a single
        // onViewClicked call.
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                // Passes the clicked view itself, so onViewClicked can tell close from open by id.
                target.onViewClicked(view);
            }
        });
        target.dialogTaskredpkgCoin = Utils.findRequiredViewAsType(source, R.id.dialog_taskredpkg_coin, "field 'dialogTaskredpkgCoin'", TextView.class);
        View open = Utils.findRequiredView(source, R.id.dialog_taskredpkg_open, "field 'dialogTaskredpkgOpen' and method 'onViewClicked'");
        target.dialogTaskredpkgOpen = Utils.castView(open, R.id.dialog_taskredpkg_open, "field 'dialogTaskredpkgOpen'", ImageView.class);
        openView = open;
        open.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.dialogRedpkgTitle = Utils.findRequiredViewAsType(source, R.id.dialog_redpkg_title, "field 'dialogRedpkgTitle'", TextView.class);
        target.taskredpkgLayout = Utils.findRequiredViewAsType(source, R.id.taskredpkg_layout, "field 'taskredpkgLayout'", RelativeLayout.class);
    }

    @Override
    public final void unbind() {
        TaskRedpkgActivityDialog taskRedpkgActivityDialog = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (taskRedpkgActivityDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        taskRedpkgActivityDialog.dialogTaskredpkgClose = null;
        taskRedpkgActivityDialog.dialogTaskredpkgCoin = null;
        taskRedpkgActivityDialog.dialogTaskredpkgOpen = null;
        taskRedpkgActivityDialog.dialogRedpkgTitle = null;
        taskRedpkgActivityDialog.taskredpkgLayout = null;
        // Removing the listeners means the views no longer hold the activity through the anonymous
        // listeners.
        closeView.setOnClickListener(null);
        closeView = null;
        openView.setOnClickListener(null);
        openView = null;
    }
}
