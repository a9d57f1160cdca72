/*
 * Binds the second anchor verification screen's grid and next button to the fragment and sends
 * next taps, debounced, to the no-argument onViewClicked. unbind clears both fields and the
 * listener and throws if called twice.
 */
package com.meldatra.tmyl.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class AnchorAuthStep2Fragment_ViewBinding implements Unbinder {
    private AnchorAuthStep2Fragment target;
    private View nextView;

    public AnchorAuthStep2Fragment_ViewBinding(final AnchorAuthStep2Fragment anchorAuthStep2Fragment, View view) {
        this.target = anchorAuthStep2Fragment;
        anchorAuthStep2Fragment.anchorauthstep2Recyclerview = Utils.findRequiredViewAsType(view, R.id.anchorauthstep2_recyclerview, "field 'anchorauthstep2Recyclerview'", RecyclerView.class);
        // The quoted text names the field and the method in the error thrown when the id is
        // missing.
        View clickView = Utils.findRequiredView(view, R.id.anchorauthstep2_next, "field 'anchorauthstep2Next' and method 'onViewClicked'");
        anchorAuthStep2Fragment.anchorauthstep2Next = Utils.castView(clickView, R.id.anchorauthstep2_next, "field 'anchorauthstep2Next'", Button.class);
        this.nextView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                // The call passes no view because only the next button is bound to this handler.
                anchorAuthStep2Fragment.onViewClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        AnchorAuthStep2Fragment anchorAuthStep2Fragment = this.target;
        if (anchorAuthStep2Fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        anchorAuthStep2Fragment.anchorauthstep2Recyclerview = null;
        anchorAuthStep2Fragment.anchorauthstep2Next = null;
        // Detaching the listener drops the reference the anonymous listener holds to the fragment.
        this.nextView.setOnClickListener(null);
        this.nextView = null;
    }
}
