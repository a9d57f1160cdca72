/*
 * Connects the four clickable views of a PermissionAgreeDialog to its onViewClicked through
 * debouncing listeners. The dialog has no bound view fields. Binding therefore only finds the
 * views and sets listeners, and unbind, which can run once, only removes them.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class PermissionAgreeDialog_ViewBinding implements Unbinder {
    private PermissionAgreeDialog target;
    /**
     * Each of the four views is kept so unbind can remove its listener.
     */
    private View privacyView;
    private View privacy2View;
    private View agreeYesView;
    private View agreeNoView;

    public PermissionAgreeDialog_ViewBinding(final PermissionAgreeDialog target, View source) {
        this.target = target;

        View view;
        // This throws IllegalStateException if the layout does not contain this id, so a renamed
        // or removed view fails at bind time.
        view = Utils.findRequiredView(source, R.id.dialog_permission_privacy, "method 'onViewClicked'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_permission_privacy2, "method 'onViewClicked'");
        privacy2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_permission_agree_yes, "method 'onViewClicked'");
        agreeYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_permission_agree_no, "method 'onViewClicked'");
        agreeNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public final void unbind() {
        // The field is checked directly; there are no target fields to clear, so no local copy is
        // needed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a repeated unbind throws and does not touch the views
            // already set to null.
            target = null;
            privacyView.setOnClickListener(null);
            privacyView = null;
            privacy2View.setOnClickListener(null);
            privacy2View = null;
            agreeYesView.setOnClickListener(null);
            agreeYesView = null;
            agreeNoView.setOnClickListener(null);
            agreeNoView = null;
        }
    }
}
