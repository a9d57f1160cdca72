/*
 * Finds the eight views that WithDrawActivity declares with BindView, assigns each to its field,
 * and wires the Alipay and bank card buttons to the activity's onViewClicked through debounced
 * listeners. Every lookup is required, so a missing id or a wrong view type throws during
 * construction. unbind clears the fields and detaches both listeners, and it may be called only
 * once.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
    private WithDrawActivity target;

    /**
     * These copies let unbind remove the listeners after the activity's own button fields have
     * been nulled.
     */
    private View alipayView;
    private View bankcardView;

    public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
        this.target = target;

        target.withdrawAmount = Utils.findRequiredViewAsType(source, R.id.withdraw_amount, "field 'withdrawAmount'", TextView.class);
        target.withdrawCoin = Utils.findRequiredViewAsType(source, R.id.withdraw_coin, "field 'withdrawCoin'", TextView.class);
        target.withdrawTodayincomeMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_todayincome_money, "field 'withdrawTodayincomeMoney'", TextView.class);
        target.withdrawTodayincomeCoin = Utils.findRequiredViewAsType(source, R.id.withdraw_todayincome_coin, "field 'withdrawTodayincomeCoin'", TextView.class);
        View view;
        // The button is fetched untyped and cast afterwards, because the same object is both the
        // field value and the click source; castView throws if it is not a Button.
        view = Utils.findRequiredView(source, R.id.withdraw_alipay, "field 'withdrawAlipay' and method 'onViewClicked'");
        target.withdrawAlipay = Utils.castView(view, R.id.withdraw_alipay, "field 'withdrawAlipay'", Button.class);
        alipayView = view;
        // The listener captures the constructor's target parameter and keeps the activity
        // reachable from the button until unbind removes it. Debouncing stops a quick double tap
        // from opening the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view1;
        view1 = Utils.findRequiredView(source, R.id.withdraw_bankcard, "field 'withdrawBankcard' and method 'onViewClicked'");
        target.withdrawBankcard = Utils.castView(view1, R.id.withdraw_bankcard, "field 'withdrawBankcard'", Button.class);
        bankcardView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.withdrawDesCal = Utils.findRequiredViewAsType(source, R.id.withdraw_des_cal, "field 'withdrawDesCal'", TextView.class);
        target.withdrawDes = Utils.findRequiredViewAsType(source, R.id.withdraw_des, "field 'withdrawDes'", TextView.class);
    }

    @Override
    public final void unbind() {
        WithDrawActivity target = this.target;
        // Clearing target before any other work makes a second call throw instead of acting on
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.withdrawAmount = null;
        target.withdrawCoin = null;
        target.withdrawTodayincomeMoney = null;
        target.withdrawTodayincomeCoin = null;
        target.withdrawAlipay = null;
        target.withdrawBankcard = null;
        target.withdrawDesCal = null;
        target.withdrawDes = null;

        // Removing each listener releases the captured activity; the binder's own view reference
        // is dropped right after.
        alipayView.setOnClickListener(null);
        alipayView = null;
        bankcardView.setOnClickListener(null);
        bankcardView = null;
    }
}
