/*
 * Connects the confirm and cancel buttons to the same onViewClicked handler, passing the clicked
 * view so the dialog can tell the two apart by id. Both listeners debounce repeated taps. unbind
 * removes the listeners and drops the target, and calling it twice throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

public class BindPhoneDialog_ViewBinding implements Unbinder {
    private BindPhoneDialog target;

    private View confirmView;
    private View cancelView;

    public BindPhoneDialog_ViewBinding(BindPhoneDialog target, View source) {
        this.target = target;

        // The view local is reused for each lookup, while the fields keep each button for unbind.
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_bindphone_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_bindphone_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
