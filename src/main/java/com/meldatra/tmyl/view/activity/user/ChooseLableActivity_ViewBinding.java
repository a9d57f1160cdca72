/*
 * Binds ChooseLableActivity's flow layout field to its view, failing if the view is absent or is
 * not a FlowLayout, and clears the field on unbind. unbind may run only once: the first call nulls
 * target, so a second call throws.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liangfeizc.flowlayout.FlowLayout;
import com.meldatra.tmyl.R;

public class ChooseLableActivity_ViewBinding implements Unbinder {
    private ChooseLableActivity target;

    public ChooseLableActivity_ViewBinding(ChooseLableActivity target, View source) {
        this.target = target;
        target.chooselableLable = Utils.findRequiredViewAsType(source, R.id.chooselable_lable, "field 'chooselableLable'", FlowLayout.class);
    }

    @Override
    public final void unbind() {
        ChooseLableActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.chooselableLable = null;
        }
    }
}
