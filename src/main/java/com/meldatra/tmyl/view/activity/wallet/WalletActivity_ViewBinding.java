/*
 * Looks up every view that WalletActivity uses inside a source view, stores each one in the
 * matching activity field, and sends taps on eight of them to the activity's single onViewClicked
 * handler. The constructor must run after the layout holding these ids is in place, because every
 * lookup is required and throws at once when an id is missing or the view has an unexpected type.
 * The binder keeps its own references to the eight clickable views, so unbind can still detach
 * their listeners after it has nulled the activity's fields. unbind may be called only once per
 * binder.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

/**
 * Owns the link between one activity and its views. Every field is set in the constructor and
 * cleared in unbind.
 */
public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a second call.
     */
    private WalletActivity target;
    /**
     * The clickable views are held here as well as in the activity, because unbind nulls the
     * activity's fields before it removes the click listeners.
     */
    private View rechargeView;
    private View withdrawView;
    private View coinExchangeView;
    private View vipRechargeView;
    private View incomeDetailView;
    private View expendDetailView;
    private View withdrawDetailView;
    private View rechargeDetailView;

    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id and casts the result. It throws
        // IllegalStateException, with the quoted field name in the message, if the id is absent or
        // the view is not a SwipeRefreshLayout.
        target.walletRefresh = Utils.findRequiredViewAsType(source, R.id.wallet_refresh, "field 'walletRefresh'", SwipeRefreshLayout.class);
        target.mywalletAmount = Utils.findRequiredViewAsType(source, R.id.mywallet_amount, "field 'mywalletAmount'", TextView.class);
        View view;
        // The description names both the field and the handler, so a missing id reports everything
        // that depends on it. The view is fetched untyped first because it serves both as the
        // field value and as the click source.
        view = Utils.findRequiredView(source, R.id.wallet_recharge, "field 'walletRecharge' and method 'onViewClicked'");
        target.walletRecharge = Utils.castView(view, R.id.wallet_recharge, "field 'walletRecharge'", LinearLayout.class);
        rechargeView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still waiting for its reset, so a quick double tap starts only one action. The anonymous
        // listener captures the constructor's target parameter, which keeps the activity reachable
        // from the view until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                // Every clickable view passes itself to the same handler, which tells them apart
                // by view id.
                target.onViewClicked(v);
            }
        });
        // This view is only assigned to a field and gets no listener.
        target.walletRightBtn = Utils.findRequiredViewAsType(source, R.id.wallet_right_btn, "field 'walletRightBtn'", FrameLayout.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.wallet_withdraw, "field 'walletWithdraw' and method 'onViewClicked'");
        target.walletWithdraw = Utils.castView(view1, R.id.wallet_withdraw, "field 'walletWithdraw'", LinearLayout.class);
        withdrawView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.wallet_coin_exchange, "field 'walletCoinExchange' and method 'onViewClicked'");
        target.walletCoinExchange = Utils.castView(view2, R.id.wallet_coin_exchange, "field 'walletCoinExchange'", LinearLayout.class);
        coinExchangeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.wallet_vip_recharge, "field 'walletVipRecharge' and method 'onViewClicked'");
        target.walletVipRecharge = Utils.castView(view3, R.id.wallet_vip_recharge, "field 'walletVipRecharge'", TextView.class);
        vipRechargeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4;
        view4 = Utils.findRequiredView(source, R.id.wallet_income_detail, "field 'walletIncomeDetail' and method 'onViewClicked'");
        target.walletIncomeDetail = Utils.castView(view4, R.id.wallet_income_detail, "field 'walletIncomeDetail'", TextView.class);
        incomeDetailView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5;
        view5 = Utils.findRequiredView(source, R.id.wallet_expend_detail, "field 'walletExpendDetail' and method 'onViewClicked'");
        target.walletExpendDetail = Utils.castView(view5, R.id.wallet_expend_detail, "field 'walletExpendDetail'", TextView.class);
        expendDetailView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6;
        view6 = Utils.findRequiredView(source, R.id.wallet_withdraw_detail, "field 'walletWithdrawDetail' and method 'onViewClicked'");
        target.walletWithdrawDetail = Utils.castView(view6, R.id.wallet_withdraw_detail, "field 'walletWithdrawDetail'", TextView.class);
        withdrawDetailView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7;
        view7 = Utils.findRequiredView(source, R.id.wallet_recharge_detail, "field 'walletRechargeDetail' and method 'onViewClicked'");
        target.walletRechargeDetail = Utils.castView(view7, R.id.wallet_recharge_detail, "field 'walletRechargeDetail'", TextView.class);
        rechargeDetailView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last lookup. If an earlier required view is missing, the constructor throws
        // before it gets here and leaves the activity only partly bound.
        target.walletWithdrawMaxAmount = Utils.findRequiredViewAsType(source, R.id.wallet_withdraw_max_amount, "field 'walletWithdrawMaxAmount'", TextView.class);
    }

    @Override
    public final void unbind() {
        // Reads and clears target before anything else, so a repeated call sees null and throws
        // instead of touching views that were already released.
        WalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references into the view tree.
        target.walletRefresh = null;
        target.mywalletAmount = null;
        target.walletRecharge = null;
        target.walletRightBtn = null;
        target.walletWithdraw = null;
        target.walletCoinExchange = null;
        target.walletVipRecharge = null;
        target.walletIncomeDetail = null;
        target.walletExpendDetail = null;
        target.walletWithdrawDetail = null;
        target.walletRechargeDetail = null;
        target.walletWithdrawMaxAmount = null;

        // Removing each listener releases the anonymous listener and the activity it captured. The
        // binder then drops its own reference to the view.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        coinExchangeView.setOnClickListener(null);
        coinExchangeView = null;
        vipRechargeView.setOnClickListener(null);
        vipRechargeView = null;
        incomeDetailView.setOnClickListener(null);
        incomeDetailView = null;
        expendDetailView.setOnClickListener(null);
        expendDetailView = null;
        withdrawDetailView.setOnClickListener(null);
        withdrawDetailView = null;
        rechargeDetailView.setOnClickListener(null);
        rechargeDetailView = null;
    }
}
