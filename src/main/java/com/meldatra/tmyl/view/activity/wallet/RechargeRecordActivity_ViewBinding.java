/*
 * Links RechargeRecordActivity's list, refresh layout and amount text to views found by id in the
 * given layout, and clears them again. The constructor assigns all three fields, and unbind nulls
 * them and forgets the activity, so unbinding is allowed once.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
  private RechargeRecordActivity target;

  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
    this.target = target;

    // Throws right away if an id is missing or its view is of another class, so the layout must
    // provide all three.
    target.rechargeRecordRecyclerview = Utils.findRequiredViewAsType(source, R.id.recharge_record_recyclerview, "field 'rechargeRecordRecyclerview'", RecyclerView.class);
    target.rechargeRecordRefresh = Utils.findRequiredViewAsType(source, R.id.recharge_record_refresh, "field 'rechargeRecordRefresh'", SmartRefreshLayout.class);
    target.rechargerecordAmount = Utils.findRequiredViewAsType(source, R.id.rechargerecord_amount, "field 'rechargerecordAmount'", TextView.class);
  }

  @Override
  public final void unbind() {
    RechargeRecordActivity target = this.target;
    // Running unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeRecordRecyclerview = null;
    target.rechargeRecordRefresh = null;
    target.rechargerecordAmount = null;
  }
}
