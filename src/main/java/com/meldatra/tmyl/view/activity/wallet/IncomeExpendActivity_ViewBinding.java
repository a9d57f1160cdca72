/*
 * Assigns IncomeExpendActivity's four view fields from the root view by id and clears them on
 * unbind; no click listeners are bound here.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class IncomeExpendActivity_ViewBinding implements Unbinder {
  private IncomeExpendActivity target;

  /**
   * Each view is required, so a layout that drops or retypes one of these ids fails at bind time.
   */
  public IncomeExpendActivity_ViewBinding(IncomeExpendActivity target, View source) {
    this.target = target;
    target.incomeexpendCoinTv = Utils.findRequiredViewAsType(source, R.id.incomeexpend_coin_tv, "field 'incomeexpendCoinTv'", TextView.class);
    target.incomeexpendCoin = Utils.findRequiredViewAsType(source, R.id.incomeexpend_coin, "field 'incomeexpendCoin'", TextView.class);
    target.incomeexpendRecyclerview = Utils.findRequiredViewAsType(source, R.id.incomeexpend_recyclerview, "field 'incomeexpendRecyclerview'", RecyclerView.class);
    target.incomeexpendRefresh = Utils.findRequiredViewAsType(source, R.id.incomeexpend_refresh, "field 'incomeexpendRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IncomeExpendActivity target = this.target;
    // A second unbind throws because the first already cleared target.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, then each field, so the binding holds no views
    // afterwards.
    this.target = null;
    target.incomeexpendCoinTv = null;
    target.incomeexpendCoin = null;
    target.incomeexpendRecyclerview = null;
    target.incomeexpendRefresh = null;
  }
}
