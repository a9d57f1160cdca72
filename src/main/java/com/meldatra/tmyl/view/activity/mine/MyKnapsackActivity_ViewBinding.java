/*
 * Finds the backpack screen's count label and gift RecyclerView by id and stores them in
 * MyKnapsackActivity's fields. On unbind it nulls both fields and its own reference to the
 * activity.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class MyKnapsackActivity_ViewBinding implements Unbinder {
    private MyKnapsackActivity activity;

    public MyKnapsackActivity_ViewBinding(MyKnapsackActivity activity, View view) {
        this.activity = activity;
        activity.myknapsackGiftcount = Utils.findRequiredViewAsType(view, R.id.myknapsack_giftcount, "field 'myknapsackGiftcount'", TextView.class);
        activity.myknapsackRecyclerview = Utils.findRequiredViewAsType(view, R.id.myknapsack_recyclerview, "field 'myknapsackRecyclerview'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        MyKnapsackActivity animationActivity = this.activity;
        // The first unbind nulls the stored activity, so any later call lands here and throws.
        if (animationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }else {


            this.activity = null;
            animationActivity.myknapsackGiftcount = null;
            animationActivity.myknapsackRecyclerview = null;
        }
    }
}
