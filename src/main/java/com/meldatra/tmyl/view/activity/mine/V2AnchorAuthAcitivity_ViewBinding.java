/*
 * Binds the verification screen's eight progress views and its step frame to the activity's fields
 * by id, and nulls them all on unbind. The two dividers are looked up with findRequiredView as
 * plain View, matching the activity's field type. The other views are cast to ImageView, TextView
 * or FrameLayout, and the lookup fails with the field name if a view is missing or is of another
 * type. Each lookup assigns straight into the activity, so the fields are usable as soon as the
 * constructor returns.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class V2AnchorAuthAcitivity_ViewBinding implements Unbinder {
  private V2AnchorAuthAcitivity target;

  public V2AnchorAuthAcitivity_ViewBinding(V2AnchorAuthAcitivity target, View source) {
    this.target = target;

    target.anchorauthDot1 = Utils.findRequiredViewAsType(source, R.id.anchorauth_dot1, "field 'anchorauthDot1'", ImageView.class);
    target.anchorauthDivider1 = Utils.findRequiredView(source, R.id.anchorauth_divider1, "field 'anchorauthDivider1'");
    target.anchorauthDot2 = Utils.findRequiredViewAsType(source, R.id.anchorauth_dot2, "field 'anchorauthDot2'", ImageView.class);
    target.anchorauthDivider2 = Utils.findRequiredView(source, R.id.anchorauth_divider2, "field 'anchorauthDivider2'");
    target.anchorauthDot3 = Utils.findRequiredViewAsType(source, R.id.anchorauth_dot3, "field 'anchorauthDot3'", ImageView.class);
    target.anchorauthTv1 = Utils.findRequiredViewAsType(source, R.id.anchorauth_tv1, "field 'anchorauthTv1'", TextView.class);
    target.anchorauthTv2 = Utils.findRequiredViewAsType(source, R.id.anchorauth_tv2, "field 'anchorauthTv2'", TextView.class);
    target.anchorauthTv3 = Utils.findRequiredViewAsType(source, R.id.anchorauth_tv3, "field 'anchorauthTv3'", TextView.class);
    target.anchorauthFrame = Utils.findRequiredViewAsType(source, R.id.anchorauth_frame, "field 'anchorauthFrame'", FrameLayout.class);
  }

  @Override
  public final void unbind() {
    V2AnchorAuthAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of touching an
    // activity that was already released.
    this.target = null;

    target.anchorauthDot1 = null;
    target.anchorauthDivider1 = null;
    target.anchorauthDot2 = null;
    target.anchorauthDivider2 = null;
    target.anchorauthDot3 = null;
    target.anchorauthTv1 = null;
    target.anchorauthTv2 = null;
    target.anchorauthTv3 = null;
    target.anchorauthFrame = null;
  }
}
