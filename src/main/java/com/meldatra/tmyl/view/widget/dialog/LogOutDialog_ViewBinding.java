/*
 * Connects a LogOutDialog to its layout. Each required view is found by id and stored in the
 * dialog's fields. The send-code and confirm buttons get debouncing listeners that forward to
 * onViewClicked. unbind can run once; it nulls those fields and removes both listeners.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class LogOutDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind throws.
     */
    private LogOutDialog target;

    /**
     * This is kept so unbind can remove the listener even after it has cleared the target's button
     * field.
     */
    private View sendAuthcodeView;
    private View confirmView;


    public LogOutDialog_ViewBinding(final LogOutDialog target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.loginphoneAuthcode = Utils.findRequiredViewAsType(source, R.id.loginphone_authcode, "field 'loginphoneAuthcode'", EditText.class);
        // One lookup serves both the button field and the click listener, so the description names
        // both uses for the error thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.loginphone_send_authcode, "field 'loginphoneSendAuthcode' and method 'onViewClicked'");
        target.loginphoneSendAuthcode = Utils.castView(view, R.id.loginphone_send_authcode, "field 'loginphoneSendAuthcode'", Button.class);
        sendAuthcodeView = view;
        // Debouncing means a fast double tap reaches onViewClicked once. That method also makes
        // the button unclickable until the request returns.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loginphoneAuthcodeParent = Utils.findRequiredViewAsType(source, R.id.loginphone_authcode_parent, "field 'loginphoneAuthcodeParent'", LinearLayout.class);
        target.loginphoneSwtichVerityway = Utils.findRequiredViewAsType(source, R.id.loginphone_swtich_verityway, "field 'loginphoneSwtichVerityway'", TextView.class);
        view = Utils.findRequiredView(source, R.id.loginphone_confirm, "field 'loginphoneConfirm' and method 'onViewClicked'");
        target.loginphoneConfirm = Utils.castView(view, R.id.loginphone_confirm, "field 'loginphoneConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like every lookup here, this throws IllegalStateException when the id is missing or the
        // view has a different type.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        LogOutDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.phone = null;
            target.loginphoneAuthcode = null;
            target.loginphoneSendAuthcode = null;
            target.loginphoneAuthcodeParent = null;
            target.loginphoneSwtichVerityway = null;
            target.loginphoneConfirm = null;
            target.llContainer = null;
            // This runs after the fields are cleared; the saved references are still set at this
            // point.
            sendAuthcodeView.setOnClickListener(null);
            sendAuthcodeView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
        }
    }
}
