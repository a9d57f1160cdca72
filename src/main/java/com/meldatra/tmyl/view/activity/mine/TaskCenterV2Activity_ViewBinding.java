/*
 * Binds the activity's title and its two RecyclerView fields to views found by id in the given
 * root view, and clears them again on unbind.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class TaskCenterV2Activity_ViewBinding implements Unbinder {
    private TaskCenterV2Activity target;

    public TaskCenterV2Activity_ViewBinding(TaskCenterV2Activity target, View source) {
        this.target = target;
        // Each lookup fails when the id is missing or the view has another type; the quoted field
        // name labels that failure.
        target.taskcenterv2Title1 = Utils.findRequiredViewAsType(source, R.id.taskcenterv2_title1, "field 'taskcenterv2Title1'", TextView.class);
        target.taskcenterv2List1 = Utils.findRequiredViewAsType(source, R.id.taskcenterv2_list1, "field 'taskcenterv2List1'", RecyclerView.class);
        target.taskcenterv2List2 = Utils.findRequiredViewAsType(source, R.id.taskcenterv2_list2, "field 'taskcenterv2List2'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        TaskCenterV2Activity taskCenterV2Activity = this.target;
        if (taskCenterV2Activity == null) {
            // A second unbind on the same binding throws, because target was cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        taskCenterV2Activity.taskcenterv2Title1 = null;
        taskCenterV2Activity.taskcenterv2List1 = null;
        taskCenterV2Activity.taskcenterv2List2 = null;
    }
}
