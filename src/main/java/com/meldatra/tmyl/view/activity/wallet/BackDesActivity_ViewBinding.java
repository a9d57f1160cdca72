/*
 * Binds BackDesActivity's two TextViews from the inflated layout; each lookup throws if its id is
 * missing or the view is not a TextView. unbind clears both fields. A second call throws
 * IllegalStateException, because the first one nulls the stored activity reference.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class BackDesActivity_ViewBinding implements Unbinder {
  private BackDesActivity activity;

  public BackDesActivity_ViewBinding(BackDesActivity activity, View source) {
    this.activity = activity;

    activity.backdesTitle1 = Utils.findRequiredViewAsType(source, R.id.backdes_title1, "field 'backdesTitle1'", TextView.class);
    activity.backdesSubTitle1 = Utils.findRequiredViewAsType(source, R.id.backdes_sub_title1, "field 'backdesSubTitle1'", TextView.class);
  }

  @Override
  public final void unbind() {
    BackDesActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.backdesTitle1 = null;
    activity.backdesSubTitle1 = null;
  }
}
