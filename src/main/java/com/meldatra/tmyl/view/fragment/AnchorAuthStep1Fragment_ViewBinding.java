/*
 * Binds the first anchor verification screen's views to the fragment: two text inputs, a send-code
 * text and a next button. Taps on the two clickable views go to the fragment's onViewClicked with
 * the tapped view. The constructor needs the inflated layout. unbind reverses each step and may
 * run only once, since a second call finds target null and throws.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class AnchorAuthStep1Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it as its already-cleared flag.
     */
    private AnchorAuthStep1Fragment target;
    /**
     * Click views are kept so unbind can detach their listeners.
     */
    private View sendAuthcodeView;
    private View nextView;

    public AnchorAuthStep1Fragment_ViewBinding(final AnchorAuthStep1Fragment anchorAuthStep1Fragment, View view) {
        this.target = anchorAuthStep1Fragment;
        // findRequiredViewAsType throws when the id is missing from the inflated view; the quoted
        // text names the field in that error.
        anchorAuthStep1Fragment.anchorauthstep1Phone = Utils.findRequiredViewAsType(view, R.id.anchorauthstep1_phone, "field 'anchorauthstep1Phone'", EditText.class);
        anchorAuthStep1Fragment.anchorauthstep1Authcode = Utils.findRequiredViewAsType(view, R.id.anchorauthstep1_authcode, "field 'anchorauthstep1Authcode'", EditText.class);
        View clickView = Utils.findRequiredView(view, R.id.anchorauthstep1_send_authcode, "field 'anchorauthstep1SendAuthcode' and method 'onViewClicked'");
        anchorAuthStep1Fragment.anchorauthstep1SendAuthcode = Utils.castView(clickView, R.id.anchorauthstep1_send_authcode, "field 'anchorauthstep1SendAuthcode'", TextView.class);
        this.sendAuthcodeView = clickView;
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables clicks, so
        // a quick double tap yields one onViewClicked call.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                anchorAuthStep1Fragment.onViewClicked(view);
            }
        });
        // clickView is reused for the next button once its first value is saved in
        // sendAuthcodeView.
        clickView = Utils.findRequiredView(view, R.id.anchorauthstep1_next, "field 'anchorauthstep1Next' and method 'onViewClicked'");
        anchorAuthStep1Fragment.anchorauthstep1Next = Utils.castView(clickView, R.id.anchorauthstep1_next, "field 'anchorauthstep1Next'", Button.class);
        this.nextView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                anchorAuthStep1Fragment.onViewClicked(view);
            }
        });
    }

    @Override
    public final void unbind() {
        AnchorAuthStep1Fragment anchorAuthStep1Fragment = this.target;
        if (anchorAuthStep1Fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        anchorAuthStep1Fragment.anchorauthstep1Phone = null;
        anchorAuthStep1Fragment.anchorauthstep1Authcode = null;
        anchorAuthStep1Fragment.anchorauthstep1SendAuthcode = null;
        anchorAuthStep1Fragment.anchorauthstep1Next = null;
        // Detaching the listeners drops the references the anonymous listeners hold to the
        // fragment.
        this.sendAuthcodeView.setOnClickListener(null);
        this.sendAuthcodeView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
    }
}
