/*
 * Assigns the four annotated views of OnkeyMatchView by id from the inflated layout and sets them
 * back to null on unbind. ButterKnife.bind in OnkeyMatchView's constructor creates it.
 */
package com.meldatra.tmyl.view.widget.floatview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldatra.tmyl.R;

public class OnkeyMatchView_ViewBinding implements Unbinder {
    private OnkeyMatchView target;

    public OnkeyMatchView_ViewBinding(OnkeyMatchView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has the wrong view type,
        // naming the field in the message.
        target.onekeymatchAnim = Utils.findRequiredViewAsType(source, R.id.onekeymatch_anim, "field 'onekeymatchAnim'", LottieAnimationView.class);
        target.onekeymatchTv = Utils.findRequiredViewAsType(source, R.id.onekeymatch_tv, "field 'onekeymatchTv'", TextView.class);
        target.onekeymatchBt = Utils.findRequiredViewAsType(source, R.id.onekeymatch_bt, "field 'onekeymatchBt'", ImageView.class);
        target.onekeymatchPreview = Utils.findRequiredViewAsType(source, R.id.onekeymatch_preview, "field 'onekeymatchPreview'", FrameLayout.class);
    }

    @Override
    public final void unbind() {
        OnkeyMatchView target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onekeymatchAnim = null;
        target.onekeymatchTv = null;
        target.onekeymatchBt = null;
        target.onekeymatchPreview = null;
    }
}
