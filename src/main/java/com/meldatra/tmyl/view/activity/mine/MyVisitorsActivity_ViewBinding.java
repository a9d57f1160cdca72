/*
 * Finds MyVisitorsActivity's visitor RecyclerView by id, failing with the field name if it is
 * absent, and clears that field on unbind.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class MyVisitorsActivity_ViewBinding implements Unbinder {
    private MyVisitorsActivity activity;

    public MyVisitorsActivity_ViewBinding(MyVisitorsActivity activity, View view) {
        this.activity = activity;
        activity.myvisitorRecyclerview = Utils.findRequiredViewAsType(view, R.id.myvisitor_recyclerview, "field 'myvisitorRecyclerview'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        MyVisitorsActivity activity = this.activity;
        // The first unbind nulls the stored activity, so a second call throws here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }else {


            this.activity = null;
            activity.myvisitorRecyclerview = null;
        }
    }
}
