/*
 * Binds ExchangeCoinActivity's views and routes clicks on the two record rows to onViewClicked.
 * The row views are kept in fields so unbind can remove their listeners as well as nulling the
 * activity's fields.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class ExchangeCoinActivity_ViewBinding implements Unbinder {
  private ExchangeCoinActivity target;

  /**
   * Kept only so unbind can clear the click listener on the income-record row.
   */
  private View incomeRecordView;

  /**
   * Kept only so unbind can clear the click listener on the record row.
   */
  private View recordView;

  public ExchangeCoinActivity_ViewBinding(ExchangeCoinActivity target, View source) {
    this.target = target;
    target.exchangecoinRecyclerview = Utils.findRequiredViewAsType(source, R.id.exchangecoin_recyclerview, "field 'exchangecoinRecyclerview'", RecyclerView.class);
    target.exchangecoinCoin = Utils.findRequiredViewAsType(source, R.id.exchangecoin_coin, "field 'exchangecoinCoin'", TextView.class);
    // Found as a plain View first so the same object receives both the typed field cast and the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.exchangecoin_incomerecord, "field 'exchangecoinIncomerecord' and method 'onViewClicked'");
    target.exchangecoinIncomerecord = Utils.castView(view, R.id.exchangecoin_incomerecord, "field 'exchangecoinIncomerecord'", LinearLayout.class);
    this.incomeRecordView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap opens one record screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.exchangecoin_record, "field 'exchangecoinRecord' and method 'onViewClicked'");
    target.exchangecoinRecord = Utils.castView(view, R.id.exchangecoin_record, "field 'exchangecoinRecord'", LinearLayout.class);
    this.recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    // coinrecord_topbg must also exist in this screen's layout, or binding fails.
    target.coinrecordTopbg = Utils.findRequiredViewAsType(source, R.id.coinrecord_topbg, "field 'coinrecordTopbg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeCoinActivity exchangeCoinActivity = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (exchangeCoinActivity == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    exchangeCoinActivity.exchangecoinRecyclerview = null;
    exchangeCoinActivity.exchangecoinCoin = null;
    exchangeCoinActivity.exchangecoinIncomerecord = null;
    exchangeCoinActivity.exchangecoinRecord = null;
    exchangeCoinActivity.coinrecordTopbg = null;
    // Listeners are removed before the views are dropped, so the rows no longer reach the activity
    // through the captured target.
    this.incomeRecordView.setOnClickListener(null);
    this.incomeRecordView = null;
    this.recordView.setOnClickListener(null);
    this.recordView = null;
  }
}
