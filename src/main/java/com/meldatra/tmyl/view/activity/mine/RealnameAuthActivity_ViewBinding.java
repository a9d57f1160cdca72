/*
 * Binds the two input fields and the confirm button of RealnameAuthActivity and routes confirm
 * clicks to its no-argument onViewClicked. The constructor finds each view by id and throws if one
 * is missing or has the wrong type. The button is also kept in viewConfirm so that unbind can
 * remove its listener. unbind nulls the activity's three fields, and a second call throws
 * IllegalStateException.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class RealnameAuthActivity_ViewBinding implements Unbinder {
    private RealnameAuthActivity target;
    private View viewConfirm;

    public RealnameAuthActivity_ViewBinding(final RealnameAuthActivity realnameAuthActivity, View view) {
        this.target = realnameAuthActivity;
        realnameAuthActivity.idcardauthName = Utils.findRequiredViewAsType(view, R.id.idcardauth_name, "field 'idcardauthName'", EditText.class);
        realnameAuthActivity.idcardauthNumber = Utils.findRequiredViewAsType(view, R.id.idcardauth_number, "field 'idcardauthNumber'", EditText.class);
        View confirm = Utils.findRequiredView(view, R.id.idcardauth_confirm, "field 'idcardauthConfirm' and method 'onViewClicked'");
        realnameAuthActivity.idcardauthConfirm = Utils.castView(confirm, R.id.idcardauth_confirm, "field 'idcardauthConfirm'", Button.class);
        this.viewConfirm = confirm;
        // The debounced listener makes a fast double tap start only one validation and request.
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                realnameAuthActivity.onViewClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        RealnameAuthActivity realnameAuthActivity = this.target;
        if (realnameAuthActivity != null) {
            // target is cleared first, so a repeated unbind reaches the throw below.
            this.target = null;
            realnameAuthActivity.idcardauthName = null;
            realnameAuthActivity.idcardauthNumber = null;
            realnameAuthActivity.idcardauthConfirm = null;
            this.viewConfirm.setOnClickListener(null);
            this.viewConfirm = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
