/*
 * Connects V2WithDrawActivity to its layout. The constructor finds each annotated view and stores
 * it in the activity's fields. Four of the views (Alipay, bank, submit and bind) get click
 * listeners that forward to onViewClicked. unbind reverses all of this once, clearing the fields
 * and listeners.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class V2WithDrawActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private V2WithDrawActivity target;
    /**
     * These four view references are kept only so that unbind can remove the click listeners it
     * attached.
     */
    private View alipayWithdrawalView;
    private View bankCardWithdrawalView;
    private View submitWithdrawalView;
    private View bindTypeAcountView;

    public V2WithDrawActivity_ViewBinding(V2WithDrawActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException if the id is missing from the
        // layout or the view has a different type; the quoted description names the field in that
        // message.
        target.balanceAccount = Utils.findRequiredViewAsType(view, R.id.balance_account, "field 'balanceAccount'", TextView.class);
        target.account = Utils.findRequiredViewAsType(view, R.id.account, "field 'account'", TextView.class);
        // A clickable view is found first as a plain View, so the same object can be cast into the
        // field and also get a listener.
        View view2 = butterknife.internal.Utils.findRequiredView(view, R.id.alipay_quick_withdrawal, "field 'alipayQuickWithdrawal' and method 'onViewClicked'");
        target.alipayQuickWithdrawal = Utils.castView(view2, R.id.alipay_quick_withdrawal, "field 'alipayQuickWithdrawal'", TextView.class);
        alipayWithdrawalView = view2;
        // DebouncingOnClickListener drops rapid repeat clicks, which helps avoid sending a
        // withdrawal twice from a double tap on submit.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = butterknife.internal.Utils.findRequiredView(view, R.id.bank_card_withdrawal, "field 'bankCardWithdrawal' and method 'onViewClicked'");
        target.bankCardWithdrawal = Utils.castView(view2, R.id.bank_card_withdrawal, "field 'bankCardWithdrawal'", TextView.class);
        bankCardWithdrawalView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnWithdrawal = Utils.findRequiredViewAsType(view, R.id.btn_withdrawal, "field 'btnWithdrawal'", LinearLayout.class);
        target.typeAccount = Utils.findRequiredViewAsType(view, R.id.type_account, "field 'typeAccount'", TextView.class);
        target.typeIconAcount = Utils.findRequiredViewAsType(view, R.id.type_icon_acount, "field 'typeIconAcount'", ImageView.class);
        view2 = butterknife.internal.Utils.findRequiredView(view, R.id.submit_withdrawal_request, "field 'submitWithdrawalRequest' and method 'onViewClicked'");
        target.submitWithdrawalRequest = butterknife.internal.Utils.castView(view2, R.id.submit_withdrawal_request, "field 'submitWithdrawalRequest'", TextView.class);
        submitWithdrawalView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnWithdrawalAmount = Utils.findRequiredViewAsType(view, R.id.btn_withdrawal_amount, "field 'btnWithdrawalAmount'", LinearLayout.class);
        target.typeAcount = Utils.findRequiredViewAsType(view, R.id.type_acount, "field 'typeAcount'", TextView.class);
        view2 = butterknife.internal.Utils.findRequiredView(view, R.id.bind_type_acount, "field 'bindTypeAcount' and method 'onViewClicked'");
        target.bindTypeAcount = butterknife.internal.Utils.castView(view2, R.id.bind_type_acount, "field 'bindTypeAcount'", TextView.class);
        bindTypeAcountView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.remark = Utils.findRequiredViewAsType(view, R.id.remark, "field 'remark'", TextView.class);
        // inputAcount must be assigned before the activity's initData subscribes to its text
        // changes.
        target.inputAcount = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.inputAcount, "field 'inputAcount'", EditText.class);
    }

    @Override
    public void unbind() {
        V2WithDrawActivity target = this.target;
        if (target == null) {
            // A second call fails loudly rather than silently clearing fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the views be released along with the layout, even if the
        // activity object is still referenced.
        target.balanceAccount = null;
        target.account = null;
        target.alipayQuickWithdrawal = null;
        target.bankCardWithdrawal = null;
        target.btnWithdrawal = null;
        target.typeAccount = null;
        target.typeIconAcount = null;
        target.submitWithdrawalRequest = null;
        target.btnWithdrawalAmount = null;
        target.typeAcount = null;
        target.bindTypeAcount = null;
        target.remark = null;
        target.inputAcount = null;

        // The listeners are removed as well, because each one holds the activity through target.
        alipayWithdrawalView.setOnClickListener(null);
        alipayWithdrawalView = null;
        bankCardWithdrawalView.setOnClickListener(null);
        bankCardWithdrawalView = null;
        submitWithdrawalView.setOnClickListener(null);
        submitWithdrawalView = null;
        bindTypeAcountView.setOnClickListener(null);
        bindTypeAcountView = null;
    }
}
