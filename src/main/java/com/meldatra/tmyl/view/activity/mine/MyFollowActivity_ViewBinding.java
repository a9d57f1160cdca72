/*
 * Butter Knife binding that finds the follow list and its refresh layout by id and assigns them to
 * the activity, throwing at construction if either view is missing or of another type. unbind
 * clears both fields and may run only once.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
    private MyFollowActivity target;

    public MyFollowActivity_ViewBinding(MyFollowActivity paramMyFollowActivity, View paramView) {
        this.target = paramMyFollowActivity;
        paramMyFollowActivity.myfollowRecyclerview = Utils.findRequiredViewAsType(paramView, R.id.myfollow_recyclerview, "field 'myfollowRecyclerview'", RecyclerView.class);
        paramMyFollowActivity.myfollowRefresh = Utils.findRequiredViewAsType(paramView, R.id.myfollow_refresh, "field 'myfollowRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public final void unbind() {
        MyFollowActivity localMyFollowActivity = this.target;
        if (localMyFollowActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null before the fields are cleared makes a repeated unbind throw at
        // the guard.
        this.target = null;
        localMyFollowActivity.myfollowRecyclerview = null;
        localMyFollowActivity.myfollowRefresh = null;
    }
}
