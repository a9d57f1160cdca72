/*
 * Connects IntegralDetailActivity's four view fields to the views with matching ids in the
 * inflated layout, and clears them again. The constructor fills the fields from the source view,
 * and unbind nulls them and drops its reference to the activity, so each binding can be unbound
 * only once.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type, so the
    // layout must keep all four ids with these view classes.
    target.integraldetailCoin = Utils.findRequiredViewAsType(source, R.id.integraldetail_coin, "field 'integraldetailCoin'", TextView.class);
    target.integraldetailTopbg = Utils.findRequiredViewAsType(source, R.id.integraldetail_topbg, "field 'integraldetailTopbg'", LinearLayout.class);
    target.integraldetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.integraldetail_recyclerview, "field 'integraldetailRecyclerview'", RecyclerView.class);
    target.integraldetailRefresh = Utils.findRequiredViewAsType(source, R.id.integraldetail_refresh, "field 'integraldetailRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    IntegralDetailActivity target = this.target;
    // A second unbind throws instead of silently running again, because target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integraldetailCoin = null;
    target.integraldetailTopbg = null;
    target.integraldetailRecyclerview = null;
    target.integraldetailRefresh = null;
  }
}
