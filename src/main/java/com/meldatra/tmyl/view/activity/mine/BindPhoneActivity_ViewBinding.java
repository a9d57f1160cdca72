/*
 * Wires a BindPhoneActivity to its inflated layout. The constructor looks up the phone and code
 * inputs and three clickable controls, stores them in the activity's fields, and sends clicks from
 * all three controls to the activity's single onViewClicked handler, which tells them apart by the
 * view it is given. The binding keeps its own references to the three clickable views so that
 * unbind can detach their listeners later. unbind clears every field the constructor set, and a
 * second call throws.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind nulls it, and unbind uses it as
     * the marker of whether bindings are still live.
     */
    private BindPhoneActivity target;
    /**
     * This and the next two fields are the clickable views, kept only so unbind can remove their
     * click listeners; the activity's own fields are nulled separately.
     */
    private View confirmView;
    private View switchVerifyWayView;
    private View sendAuthcodeView;

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity bindPhoneActivity, View view) {
        this.target = bindPhoneActivity;
        // findRequiredViewAsType fails with the field name from the description string if the id
        // is missing or of the wrong type, so a layout lacking this input stops binding here.
        bindPhoneActivity.bindphonePhone = Utils.findRequiredViewAsType(view, R.id.bindphone_phone, "field 'bindphonePhone'", EditText.class);
        bindPhoneActivity.bindphoneAuthcode = Utils.findRequiredViewAsType(view, R.id.bindphone_authcode, "field 'bindphoneAuthcode'", EditText.class);
        // The view is fetched once and cast separately because the same instance fills the Button
        // field and receives the click listener.
        View sendAuthcode = Utils.findRequiredView(view, R.id.bindphone_send_authcode, "field 'bindphoneSendAuthcode' and method 'onViewClicked'");
        bindPhoneActivity.bindphoneSendAuthcode = Utils.castView(sendAuthcode, R.id.bindphone_send_authcode, "field 'bindphoneSendAuthcode'", Button.class);
        this.sendAuthcodeView = sendAuthcode;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables on a later
        // main-thread post, so a quick double tap reaches onViewClicked once.
        sendAuthcode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                bindPhoneActivity.onViewClicked(view2);
            }
        });
        View switchVerifyWay = Utils.findRequiredView(view, R.id.bindphone_swtich_verityway, "field 'bindphoneSwtichVerityway' and method 'onViewClicked'");
        bindPhoneActivity.bindphoneSwtichVerityway = Utils.castView(switchVerifyWay, R.id.bindphone_swtich_verityway, "field 'bindphoneSwtichVerityway'", TextView.class);
        this.switchVerifyWayView = switchVerifyWay;
        switchVerifyWay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                bindPhoneActivity.onViewClicked(view2);
            }
        });
        View confirm = Utils.findRequiredView(view, R.id.bindphone_confirm, "field 'bindphoneConfirm' and method 'onViewClicked'");
        bindPhoneActivity.bindphoneConfirm = Utils.castView(confirm, R.id.bindphone_confirm, "field 'bindphoneConfirm'", Button.class);
        this.confirmView = confirm;
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                bindPhoneActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public final void unbind() {
        BindPhoneActivity bindPhoneActivity = this.target;
        // A null target means unbind already ran: the first call clears state and returns, and any
        // later call falls through to the exception.
        if (bindPhoneActivity != null) {
            this.target = null;
            bindPhoneActivity.bindphonePhone = null;
            bindPhoneActivity.bindphoneAuthcode = null;
            bindPhoneActivity.bindphoneSendAuthcode = null;
            bindPhoneActivity.bindphoneSwtichVerityway = null;
            bindPhoneActivity.bindphoneConfirm = null;
            // Removing the listeners drops the anonymous classes, which capture the activity, from
            // the views.
            this.sendAuthcodeView.setOnClickListener(null);
            this.sendAuthcodeView = null;
            this.switchVerifyWayView.setOnClickListener(null);
            this.switchVerifyWayView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
