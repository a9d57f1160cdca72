/*
 * Binds the gift dialog's views into its fields and routes taps on the nickname, minus, count and
 * plus views to onViewClicked, in the form ButterKnife generates for @BindView and @OnClick. The
 * constructor does every lookup at once. A required view missing from the layout, or of the wrong
 * type, throws there with the field named. unbind reverses all of it, nulling the fields and
 * clearing the four click listeners, and may be called only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meldatra.tmyl.R;

public class GiftListDialog_ViewBinding implements Unbinder {
  private GiftListDialog target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View nicknameView;

  private View countReduceView;

  private View countView;

  private View countAddView;

  public GiftListDialog_ViewBinding(final GiftListDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_giftlist_nickname, "field 'dialogGiftlistNickname' and method 'onViewClicked'");
    target.dialogGiftlistNickname = Utils.castView(view, R.id.dialog_giftlist_nickname, "field 'dialogGiftlistNickname'", TextView.class);
    nicknameView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.dialogGiftlistView = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_view, "field 'dialogGiftlistView'", ConvenientBanner.class);
    target.dialogGiftlistBalance = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_balance, "field 'dialogGiftlistBalance'", TextView.class);
    target.dialogGiftlistCharge = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_charge, "field 'dialogGiftlistCharge'", TextView.class);
    target.dialogGiftlistSubmit = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_submit, "field 'dialogGiftlistSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_giftlist_count_reduce, "field 'dialogGiftlistCountReduce' and method 'onViewClicked'");
    target.dialogGiftlistCountReduce = Utils.castView(view, R.id.dialog_giftlist_count_reduce, "field 'dialogGiftlistCountReduce'", ImageView.class);
    countReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_giftlist_count, "field 'dialogGiftlistCount' and method 'onViewClicked'");
    target.dialogGiftlistCount = Utils.castView(view, R.id.dialog_giftlist_count, "field 'dialogGiftlistCount'", TextView.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_giftlist_count_add, "field 'dialogGiftlistCountAdd' and method 'onViewClicked'");
    target.dialogGiftlistCountAdd = Utils.castView(view, R.id.dialog_giftlist_count_add, "field 'dialogGiftlistCountAdd'", ImageView.class);
    countAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogGiftlistCountLl = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_count_ll, "field 'dialogGiftlistCountLl'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    GiftListDialog target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogGiftlistNickname = null;
    target.dialogGiftlistView = null;
    target.dialogGiftlistBalance = null;
    target.dialogGiftlistCharge = null;
    target.dialogGiftlistSubmit = null;
    target.dialogGiftlistCountReduce = null;
    target.dialogGiftlistCount = null;
    target.dialogGiftlistCountAdd = null;
    target.dialogGiftlistCountLl = null;

    // Removing the listeners stops the views from holding the dialog through these anonymous
    // classes.
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    countReduceView.setOnClickListener(null);
    countReduceView = null;
    countView.setOnClickListener(null);
    countView = null;
    countAddView.setOnClickListener(null);
    countAddView = null;
  }
}
