/*
 * Connects TaskCenterActivity's fields and click handler to its layout. The constructor finds each
 * required view by id. Four clickable views are assigned to fields, and the phone text is assigned
 * with no listener. The bind-WeChat view has no field and is kept only here so its listener can be
 * removed later. Each of the five clickable views gets a debouncing listener that forwards to
 * onViewClicked, which tells them apart by view id. unbind clears the five target fields and
 * detaches all five listeners through the saved references. A second unbind throws.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a repeated unbind is detected.
   */
  private TaskCenterActivity target;

  private View viewTaskcenterImg;

  private View viewTaskcenterGetcoin;

  private View viewTaskcenterBindphone;

  private View viewTaskcenterLoginLook;

  /**
   * The only reference to the bind-WeChat view, because the activity declares no field for it.
   */
  private View viewTaskcenterBindwx;

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // The lookup description names both the field and the click method, so a missing id reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.taskcenter_img, "field 'taskcenterImg' and method 'onViewClicked'");
    target.taskcenterImg = Utils.castView(view, R.id.taskcenter_img, "field 'taskcenterImg'", ImageView.class);
    viewTaskcenterImg = view;
    // Debouncing ignores a quick second tap, so a double tap doesn't open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskcenter_getcoin, "field 'taskcenterGetcoin' and method 'onViewClicked'");
    target.taskcenterGetcoin = Utils.castView(view, R.id.taskcenter_getcoin, "field 'taskcenterGetcoin'", TextView.class);
    viewTaskcenterGetcoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskcenter_bindphone, "field 'taskcenterBindphone' and method 'onViewClicked'");
    target.taskcenterBindphone = Utils.castView(view, R.id.taskcenter_bindphone, "field 'taskcenterBindphone'", TextView.class);
    viewTaskcenterBindphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskcenter_login_look, "field 'taskcenterLoginLook' and method 'onViewClicked'");
    target.taskcenterLoginLook = Utils.castView(view, R.id.taskcenter_login_look, "field 'taskcenterLoginLook'", TextView.class);
    viewTaskcenterLoginLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone number view is display-only, so it gets a typed lookup and no listener.
    target.taskcenterPhone = Utils.findRequiredViewAsType(source, R.id.taskcenter_phone, "field 'taskcenterPhone'", TextView.class);
    // Looked up only for its click listener. Without it, taps on the bind-WeChat row would never
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.taskcenter_bindwx, "method 'onViewClicked'");
    viewTaskcenterBindwx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    TaskCenterActivity target = this.target;
    // Stops a second unbind before it touches the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskcenterImg = null;
    target.taskcenterGetcoin = null;
    target.taskcenterBindphone = null;
    target.taskcenterLoginLook = null;
    target.taskcenterPhone = null;

    // All five listeners are removed, including the bind-WeChat one that has no target field.
    viewTaskcenterImg.setOnClickListener(null);
    viewTaskcenterImg = null;
    viewTaskcenterGetcoin.setOnClickListener(null);
    viewTaskcenterGetcoin = null;
    viewTaskcenterBindphone.setOnClickListener(null);
    viewTaskcenterBindphone = null;
    viewTaskcenterLoginLook.setOnClickListener(null);
    viewTaskcenterLoginLook = null;
    viewTaskcenterBindwx.setOnClickListener(null);
    viewTaskcenterBindwx = null;
  }
}
