/*
 * Binds the eight views of the integral screen from an inflated layout into fields of
 * MyIntegralActivity, and clears them again later. The constructor finds each view by resource id
 * and casts it to the field's type. If a view is missing or has the wrong type, it fails with the
 * quoted field name. unbind nulls the stored activity before it nulls the fields, so a binder
 * instance can be unbound only once.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so this field also records whether the bindings are
     * still live.
     */
    private MyIntegralActivity activity;

    public MyIntegralActivity_ViewBinding(MyIntegralActivity activity, View view) {
        this.activity = activity;
        activity.myintegralHead = Utils.findRequiredViewAsType(view, R.id.myintegral_head, "field 'myintegralHead'", CircleImageView.class);
        activity.myintegralBeat = Utils.findRequiredViewAsType(view, R.id.myintegral_beat, "field 'myintegralBeat'", TextView.class);
        activity.myintegralCount = Utils.findRequiredViewAsType(view, R.id.myintegral_count, "field 'myintegralCount'", TextView.class);
        activity.myintegralLevelDes = Utils.findRequiredViewAsType(view, R.id.myintegral_level_des, "field 'myintegralLevelDes'", TextView.class);
        activity.myintegralLevelCurrent = Utils.findRequiredViewAsType(view, R.id.myintegral_level_current, "field 'myintegralLevelCurrent'", TextView.class);
        activity.myintegralLevelPb = Utils.findRequiredViewAsType(view, R.id.myintegral_level_pb, "field 'myintegralLevelPb'", ProgressBar.class);
        activity.myintegralLevelNext = Utils.findRequiredViewAsType(view, R.id.myintegral_level_next, "field 'myintegralLevelNext'", TextView.class);
        activity.myintegralRecyclerview = Utils.findRequiredViewAsType(view, R.id.myintegral_recyclerview, "field 'myintegralRecyclerview'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        MyIntegralActivity activity = this.activity;
        // A null activity means unbind already ran, so a second call is rejected instead of being
        // ignored.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }else {


            // Dropping the activity first marks this binder as spent. Nulling the fields
            // afterwards releases the views even if the activity object lives on.
            this.activity = null;
            activity.myintegralHead = null;
            activity.myintegralBeat = null;
            activity.myintegralCount = null;
            activity.myintegralLevelDes = null;
            activity.myintegralLevelCurrent = null;
            activity.myintegralLevelPb = null;
            activity.myintegralLevelNext = null;
            activity.myintegralRecyclerview = null;
        }
    }
}
