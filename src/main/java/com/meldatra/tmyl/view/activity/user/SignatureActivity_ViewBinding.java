/*
 * Looks up the signature EditText by id into SignatureActivity's field, failing at bind time if
 * the layout lacks it, and clears that field on unbind.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class SignatureActivity_ViewBinding implements Unbinder {
    private SignatureActivity target;

    public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
        this.target = target;

        target.signatureCotent = Utils.findRequiredViewAsType(source, R.id.signature_cotent, "field 'signatureCotent'", EditText.class);
    }

    @Override
    public final void unbind() {
        SignatureActivity target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signatureCotent = null;
    }
}
