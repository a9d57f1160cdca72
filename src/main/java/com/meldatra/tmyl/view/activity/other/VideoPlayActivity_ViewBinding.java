/*
 * Wires VideoPlayActivity's fields to views in its layout and forwards clicks on the back view to
 * onViewClicked. The constructor looks up each required view by id, and a missing view or one of
 * the wrong type fails with the field name in the message. unbind undoes this once, clearing the
 * fields and the click listener, and throws on a second call.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.meldatra.tmyl.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity activity;
    /**
     * Kept only so that unbind can detach the click listener from the back view.
     */
    private View backView;

    public VideoPlayActivity_ViewBinding(VideoPlayActivity activity, View view) {
        this.activity = activity;
        View backView = Utils.findRequiredView(view, R.id.videoplay_back, "field 'videoplayBack' and method 'onViewClicked'");
        activity.videoplayBack = Utils.castView(backView, R.id.videoplay_back, "field 'videoplayBack'", ImageView.class);
        this.backView = backView;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
        // double tap does not run back twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                activity.onViewClicked();
            }
        });
        activity.videoplayActionbar = Utils.findRequiredViewAsType(view, R.id.videoplay_actionbar, "field 'videoplayActionbar'", RelativeLayout.class);
        activity.videoplayVp = Utils.findRequiredViewAsType(view, R.id.videoplay_vp, "field 'videoplayVp'", PLVideoTextureView.class);
        activity.videoplayDes = Utils.findRequiredViewAsType(view, R.id.videoplay_des, "field 'videoplayDes'", TextView.class);
    }

    @Override
    public final void unbind() {
        VideoPlayActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling activity first makes any later unbind take the exception branch above.
            this.activity = null;
            activity.videoplayBack = null;
            activity.videoplayActionbar = null;
            activity.videoplayVp = null;
            activity.videoplayDes = null;
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
