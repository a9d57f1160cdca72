/*
 * Binds AppPayListTestActivity's single RecyclerView from the inflated layout, and fails if
 * apppaylisttest_recyclerview is absent or is not a RecyclerView. unbind nulls that field. A
 * second call throws IllegalStateException, because the first call clears the stored activity.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class AppPayListTestActivity_ViewBinding implements Unbinder {
  private AppPayListTestActivity activity;

  public AppPayListTestActivity_ViewBinding(AppPayListTestActivity activity, View source) {
    this.activity = activity;

    activity.apppaylisttestRecyclerview = Utils.findRequiredViewAsType(source, R.id.apppaylisttest_recyclerview, "field 'apppaylisttestRecyclerview'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    AppPayListTestActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.apppaylisttestRecyclerview = null;
  }
}
