/*
 * Binds the block-list screen's RecyclerView and refresh layout into the activity's fields when
 * constructed, and nulls them again in unbind. unbind may run only once; a second call throws
 * because target is already null. No click listeners are attached here.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class BlackListActivity_ViewBinding implements Unbinder {
    private BlackListActivity target;

    public BlackListActivity_ViewBinding(BlackListActivity blackListActivity, View view) {
        this.target = blackListActivity;
        // Both views are required, so a missing id or a wrong view type stops binding with the
        // field name in the error.
        blackListActivity.blacklistRecyclerview = Utils.findRequiredViewAsType(view, R.id.blacklist_recyclerview, "field 'blacklistRecyclerview'", RecyclerView.class);
        blackListActivity.blacklistRefresh = Utils.findRequiredViewAsType(view, R.id.blacklist_refresh, "field 'blacklistRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public final void unbind() {
        BlackListActivity blackListActivity = this.target;
        if (blackListActivity != null) {
            this.target = null;
            blackListActivity.blacklistRecyclerview = null;
            blackListActivity.blacklistRefresh = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
