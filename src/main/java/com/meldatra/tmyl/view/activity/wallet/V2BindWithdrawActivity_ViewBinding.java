/*
 * Wires V2BindWithdrawActivity's nine view fields and its two click targets to views found by id.
 * The constructor assigns the fields and routes clicks on the send-code and confirm views to
 * onViewClicked. unbind nulls the fields and removes those listeners, and it can run only once per
 * binding.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class V2BindWithdrawActivity_ViewBinding implements Unbinder {
  private V2BindWithdrawActivity target;

  /**
   * Stored so unbind can remove their click listeners later, because the listeners hold a
   * reference to the activity.
   */
  private View sendAuthcodeView;
  private View confirmView;

  public V2BindWithdrawActivity_ViewBinding(V2BindWithdrawActivity target, View source) {
    this.target = target;

    target.binwithdrawName = Utils.findRequiredViewAsType(source, R.id.binwithdraw_name, "field 'binwithdrawName'", EditText.class);
    target.binwithdrawAccount = Utils.findRequiredViewAsType(source, R.id.binwithdraw_account, "field 'binwithdrawAccount'", EditText.class);
    target.binwithdrawPhone = Utils.findRequiredViewAsType(source, R.id.binwithdraw_phone, "field 'binwithdrawPhone'", TextView.class);
    target.binwithdrawAuthcode = Utils.findRequiredViewAsType(source, R.id.binwithdraw_authcode, "field 'binwithdrawAuthcode'", EditText.class);
    View view;
    // The send button is found as a plain View first, so the same reference serves for the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.binwithdraw_send_authcode, "field 'binwithdrawSendAuthcode' and method 'onViewClicked'");
    target.binwithdrawSendAuthcode = Utils.castView(view, R.id.binwithdraw_send_authcode, "field 'binwithdrawSendAuthcode'", TextView.class);
    sendAuthcodeView = view;
    // Debouncing drops a rapid second tap, so one press starts at most one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.binwithdraw_confirm, "field 'binwithdrawConfirm' and method 'onViewClicked'");
    target.binwithdrawConfirm = Utils.castView(view, R.id.binwithdraw_confirm, "field 'binwithdrawConfirm'", Button.class);
    confirmView = view;
    // Confirm gets the same debounced routing, so a double tap does not submit the bind twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.binwithdrawCard = Utils.findRequiredViewAsType(source, R.id.binwithdraw_card, "field 'binwithdrawCard'", EditText.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.bind_desc = Utils.findRequiredViewAsType(source, R.id.bind_desc, "field 'bind_desc'", TextView.class);
  }

  @Override
  public final void unbind() {
    V2BindWithdrawActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.binwithdrawName = null;
    target.binwithdrawAccount = null;
    target.binwithdrawPhone = null;
    target.binwithdrawAuthcode = null;
    target.binwithdrawSendAuthcode = null;
    target.binwithdrawConfirm = null;
    target.binwithdrawCard = null;
    target.account = null;
    target.bind_desc = null;

    // Removing the listeners stops clicks from reaching the activity after unbind, and nulling the
    // views drops the references.
    sendAuthcodeView.setOnClickListener(null);
    sendAuthcodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
