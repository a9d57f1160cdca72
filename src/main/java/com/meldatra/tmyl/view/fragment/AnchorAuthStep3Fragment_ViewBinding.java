/*
 * Binds the third anchor verification screen's choose image and next button to the fragment and
 * sends debounced taps on either to onViewClicked with the tapped view, which switches on its id.
 * unbind nulls the fields, detaches both listeners and throws on a second call.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class AnchorAuthStep3Fragment_ViewBinding implements Unbinder {
    private AnchorAuthStep3Fragment target;
    /**
     * Both click views are kept so unbind can detach their listeners.
     */
    private View chooseView;
    private View nextView;

    public AnchorAuthStep3Fragment_ViewBinding(final AnchorAuthStep3Fragment anchorAuthStep3Fragment, View view) {
        this.target = anchorAuthStep3Fragment;
        // Each view is found once as a plain View, cast to its field type, then given a listener,
        // so a missing id or a wrong type fails here.
        View clickView = Utils.findRequiredView(view, R.id.anchorauthstep3_choose, "field 'anchorauthstep3Choose' and method 'onViewClicked'");
        anchorAuthStep3Fragment.anchorauthstep3Choose = Utils.castView(clickView, R.id.anchorauthstep3_choose, "field 'anchorauthstep3Choose'", ImageView.class);
        this.chooseView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                anchorAuthStep3Fragment.onViewClicked(view);
            }
        });
        // clickView is reused once its first value is saved in chooseView.
        clickView = Utils.findRequiredView(view, R.id.anchorauthstep3_next, "field 'anchorauthstep3Next' and method 'onViewClicked'");
        anchorAuthStep3Fragment.anchorauthstep3Next = Utils.castView(clickView, R.id.anchorauthstep3_next, "field 'anchorauthstep3Next'", Button.class);
        this.nextView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                anchorAuthStep3Fragment.onViewClicked(view);
            }
        });
    }

    @Override
    public final void unbind() {
        AnchorAuthStep3Fragment anchorAuthStep3Fragment = this.target;
        // A null target means unbind has already run.
        if (anchorAuthStep3Fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        anchorAuthStep3Fragment.anchorauthstep3Choose = null;
        anchorAuthStep3Fragment.anchorauthstep3Next = null;
        this.chooseView.setOnClickListener(null);
        this.chooseView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
    }
}
