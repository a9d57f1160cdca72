/*
 * Binds the five CoinRecordActivity views from the given root view into its fields and clears them
 * again on unbind, in the ButterKnife binding pattern.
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

public class CoinRecordActivity_ViewBinding implements Unbinder {
  private CoinRecordActivity target;

  /**
   * Every lookup is required: a layout missing one of these ids, or holding a view of another
   * type, makes binding fail instead of leaving a null field.
   */
  public CoinRecordActivity_ViewBinding(CoinRecordActivity target, View source) {
    this.target = target;
    target.coinrecordCoinTv = Utils.findRequiredViewAsType(source, R.id.coinrecord_coin_tv, "field 'coinrecordCoinTv'", TextView.class);
    target.coinrecordCoin = Utils.findRequiredViewAsType(source, R.id.coinrecord_coin, "field 'coinrecordCoin'", TextView.class);
    target.coinrecordTopbg = Utils.findRequiredViewAsType(source, R.id.coinrecord_topbg, "field 'coinrecordTopbg'", LinearLayout.class);
    target.coinrecordRecyclerview = Utils.findRequiredViewAsType(source, R.id.coinrecord_recyclerview, "field 'coinrecordRecyclerview'", RecyclerView.class);
    target.coinrecordRefresh = Utils.findRequiredViewAsType(source, R.id.coinrecord_refresh, "field 'coinrecordRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoinRecordActivity target = this.target;
    // unbind may run only once; the first call clears target, so a second one throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, then each view field, so neither side keeps the
    // other's views.
    this.target = null;
    target.coinrecordCoinTv = null;
    target.coinrecordCoin = null;
    target.coinrecordTopbg = null;
    target.coinrecordRecyclerview = null;
    target.coinrecordRefresh = null;
  }
}
