/*
 * Hooks the dialog's confirm button to onViewClicked with a debouncing listener. unbind detaches
 * that listener so the dialog and the button are no longer referenced.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

public class AibeiPayHintDialog_ViewBinding implements Unbinder {
    private AibeiPayHintDialog target;

    private View confirmView;

    public AibeiPayHintDialog_ViewBinding(AibeiPayHintDialog target, View source) {
        this.target = target;

        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_aibeipay_confirm, "method 'onViewClicked'");
        confirmView = view;
        // DebouncingOnClickListener ignores rapid repeat taps.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
