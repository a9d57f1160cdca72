/*
 * Connects TalentAuthActivity's fields and click handler to its layout. The constructor looks up
 * seven required views by id. Three of them (the auth row, the open button and the photo row) are
 * also kept in this object and get a debouncing listener that calls onViewClicked. The banner,
 * description, title and photo container are only assigned to fields. unbind clears all seven
 * fields and removes the three listeners. After that the binding can't be used again, and a second
 * unbind throws.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class TalentAuthActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also uses a null value to detect a repeated call.
   */
  private TalentAuthActivity target;

  /**
   * Held so unbind can remove the listener, since the target's field is cleared first.
   */
  private View viewTalentauthAuth;

  private View viewTalentauthOpen;

  private View viewImgAuth;

  public TalentAuthActivity_ViewBinding(final TalentAuthActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and onViewClicked, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.talentauth_auth, "field 'talentauthAuth' and method 'onViewClicked'");
    target.talentauthAuth = Utils.castView(view, R.id.talentauth_auth, "field 'talentauthAuth'", TextView.class);
    viewTalentauthAuth = view;
    // Debouncing drops a quick repeat tap, so the verification screen isn't opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.talentauth_open, "field 'talentauthOpen' and method 'onViewClicked'");
    target.talentauthOpen = Utils.castView(view, R.id.talentauth_open, "field 'talentauthOpen'", TextView.class);
    viewTalentauthOpen = view;
    // A double tap on the open button would otherwise send two switch-income requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need only a typed lookup and get no listener.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgLinear = Utils.findRequiredViewAsType(source, R.id.imgLinear, "field 'imgLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_auth, "field 'imgAuth' and method 'onViewClicked'");
    target.imgAuth = Utils.castView(view, R.id.img_auth, "field 'imgAuth'", TextView.class);
    viewImgAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    TalentAuthActivity target = this.target;
    // Guards against a second unbind after the fields are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.talentauthAuth = null;
    target.talentauthOpen = null;
    target.banner = null;
    target.msg = null;
    target.title = null;
    target.imgLinear = null;
    target.imgAuth = null;

    // Listeners are removed last, through the saved view references, so the views no longer hold
    // the activity.
    viewTalentauthAuth.setOnClickListener(null);
    viewTalentauthAuth = null;
    viewTalentauthOpen.setOnClickListener(null);
    viewTalentauthOpen = null;
    viewImgAuth.setOnClickListener(null);
    viewImgAuth = null;
  }
}
