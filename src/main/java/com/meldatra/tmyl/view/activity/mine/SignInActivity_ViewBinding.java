/*
 * Connects SignInActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each required view by id in source and stores it on the target. It keeps the
 * two clickable views in its own fields and gives each a debouncing listener that forwards to
 * onViewClicked. unbind reverses this: it clears the target's fields and removes both listeners,
 * and it can run only once per binding.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here also marks the binding as already released.
   */
  private SignInActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View viewSigninInvite;

  private View viewSigninCheckinClick;

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type, so a layout change surfaces at bind time.
    target.signinStatus = Utils.findRequiredViewAsType(source, R.id.signin_status, "field 'signinStatus'", TextView.class);
    target.signinDay = Utils.findRequiredViewAsType(source, R.id.signin_day, "field 'signinDay'", TextView.class);
    target.signinRecyclerview = Utils.findRequiredViewAsType(source, R.id.signin_recyclerview, "field 'signinRecyclerview'", RecyclerView.class);
    // Found and cast in two steps because the same view serves as both the field value and the
    // listener holder.
    view = Utils.findRequiredView(source, R.id.signin_invite, "field 'signinInvite' and method 'onViewClicked'");
    target.signinInvite = Utils.castView(view, R.id.signin_invite, "field 'signinInvite'", Button.class);
    viewSigninInvite = view;
    // Butter Knife's debouncing listener ignores a rapid second tap, so one quick double tap can't
    // trigger two check-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signinCheckin = Utils.findRequiredViewAsType(source, R.id.signin_checkin, "field 'signinCheckin'", TextView.class);
    target.signinDayTv = Utils.findRequiredViewAsType(source, R.id.signin_day_tv, "field 'signinDayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signin_checkin_click, "field 'signinCheckinClick' and method 'onViewClicked'");
    target.signinCheckinClick = Utils.castView(view, R.id.signin_checkin_click, "field 'signinCheckinClick'", RelativeLayout.class);
    viewSigninCheckinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    SignInActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signinStatus = null;
    target.signinDay = null;
    target.signinRecyclerview = null;
    target.signinInvite = null;
    target.signinCheckin = null;
    target.signinDayTv = null;
    target.signinCheckinClick = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    viewSigninInvite.setOnClickListener(null);
    viewSigninInvite = null;
    viewSigninCheckinClick.setOnClickListener(null);
    viewSigninCheckinClick = null;
  }
}
