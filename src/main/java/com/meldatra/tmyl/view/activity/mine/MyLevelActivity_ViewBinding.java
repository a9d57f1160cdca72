/*
 * Wires MyLevelActivity's views from the inflated layout and sends avatar clicks to the activity's
 * onViewClicked. The avatar is first found as a plain View, so the same object can get a debounced
 * click listener and be kept in headView. The remaining views are found and cast in one step each.
 * unbind reverses all of this: it nulls the activity's fields, removes the avatar listener and
 * forgets the avatar. A second call throws.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyLevelActivity_ViewBinding implements Unbinder {
    private MyLevelActivity activity;
    /**
     * Kept so that unbind can detach the click listener it set on the avatar.
     */
    private View            headView;

    public MyLevelActivity_ViewBinding(final MyLevelActivity target, View view) {
        activity = target;
        View headTempView;
        // The error description names both the field and the click method, because this one view
        // serves both.
        headTempView = Utils.findRequiredView(view, R.id.mylevel_head, "field 'mylevelHead' and method 'onViewClicked'");
        // castView checks the type of the view already found, instead of searching a second time.
        target.mylevelHead = Utils.castView(headTempView, R.id.mylevel_head, "field 'mylevelHead'", CircleImageView.class);
        headView = headTempView;
        // DebouncingOnClickListener passes accepted clicks to doClick, which forwards them to the
        // activity. The target is final so the inner class can capture it.
        headTempView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.mylevelNickname = Utils.findRequiredViewAsType(view, R.id.mylevel_nickname, "field 'mylevelNickname'", TextView.class);
        target.mylevelLevel = Utils.findRequiredViewAsType(view, R.id.mylevel_level, "field 'mylevelLevel'", TextView.class);
        target.mylevelLl = Utils.findRequiredViewAsType(view, R.id.mylevel_ll, "field 'mylevelLl'", LinearLayout.class);
        target.mylevelCharm = Utils.findRequiredViewAsType(view, R.id.mylevel_charm, "field 'mylevelCharm'", TextView.class);
        target.mylevelTreasure = Utils.findRequiredViewAsType(view, R.id.mylevel_treasure, "field 'mylevelTreasure'", TextView.class);
        target.mylevelLl2 = Utils.findRequiredViewAsType(view, R.id.mylevel_ll2, "field 'mylevelLl2'", LinearLayout.class);
        target.mylevelDes = Utils.findRequiredViewAsType(view, R.id.mylevel_des, "field 'mylevelDes'", TextView.class);
        target.mylevelRecyclerview = Utils.findRequiredViewAsType(view, R.id.mylevel_recyclerview, "field 'mylevelRecyclerview'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        MyLevelActivity animationActivity = this.activity;
        // After the first unbind the stored activity is null, so a repeat call throws here.
        if (animationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }else {


            this.activity = null;
            animationActivity.mylevelHead = null;
            animationActivity.mylevelNickname = null;
            animationActivity.mylevelLevel = null;
            animationActivity.mylevelLl = null;
            animationActivity.mylevelCharm = null;
            animationActivity.mylevelTreasure = null;
            animationActivity.mylevelLl2 = null;
            animationActivity.mylevelDes = null;
            animationActivity.mylevelRecyclerview = null;
            // headView was set in the constructor, so it is non-null here. Clearing the listener
            // drops its reference to the activity.
            headView.setOnClickListener(null);
            headView = null;
        }
    }
}
