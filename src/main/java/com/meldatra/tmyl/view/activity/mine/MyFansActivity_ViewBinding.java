/*
 * Butter Knife binding that finds the fans list and its refresh layout by id and assigns them to
 * the activity, throwing at construction if either view is missing or of another type. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class MyFansActivity_ViewBinding implements Unbinder {
    private MyFansActivity target;

    public MyFansActivity_ViewBinding(MyFansActivity paramMyFansActivity, View paramView) {
        this.target = paramMyFansActivity;
        paramMyFansActivity.myfansRecyclerview = Utils.findRequiredViewAsType(paramView, R.id.myfans_recyclerview, "field 'myfansRecyclerview'", RecyclerView.class);
        paramMyFansActivity.myfansRefresh = Utils.findRequiredViewAsType(paramView, R.id.myfans_refresh, "field 'myfansRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public final void unbind() {
        MyFansActivity localMyFansActivity = this.target;
        if (localMyFansActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes a second unbind fail at the guard above.
        this.target = null;
        localMyFansActivity.myfansRecyclerview = null;
        localMyFansActivity.myfansRefresh = null;
    }
}
