package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class RechargeCenterDiamondDialog_ViewBinding implements Unbinder {
    private RechargeCenterDiamondDialog target;
    private View viewPay;
    private View viewWeixinPay;
    private View viewAliPay;

    public RechargeCenterDiamondDialog_ViewBinding(final RechargeCenterDiamondDialog target, View source) {
        this.target = target;
        View view;
        target.recyPayList = Utils.findRequiredViewAsType(source, R.id.recy_pay_list, "field 'recyPayList'", RecyclerView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.recharge_layout = Utils.findRequiredViewAsType(source, R.id.recharge_layout, "field 'recharge_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weixin_pay, "field 'weixinPay' and method 'onViewClicked'");
        target.weixinPay = Utils.castView(view, R.id.weixin_pay, "field 'weixinPay'", TextView.class);
        viewWeixinPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ali_pay, "field 'aliPay' and method 'onViewClicked'");
        target.aliPay = Utils.castView(view, R.id.ali_pay, "field 'aliPay'", TextView.class);
        viewAliPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeCenterDiamondDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pay = null;
        target.weixinPay = null;
        target.aliPay = null;
        target.recyPayList = null;
        target.balance = null;
        target.recharge_layout = null;

        viewPay.setOnClickListener(null);
        viewPay = null;
        viewWeixinPay.setOnClickListener(null);
        viewWeixinPay = null;
        viewAliPay.setOnClickListener(null);
        viewAliPay = null;
    }
}
