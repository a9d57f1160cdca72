/*
 * Looks up CommWalletDetailActivity's tab layout and view pager by id into its fields and nulls
 * them on unbind.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.BanSlideViewPager;
import com.meldatra.tmyl.R;

public class CommWalletDetailActivity_ViewBinding implements Unbinder {
  private CommWalletDetailActivity target;

  /**
   * Both views are required; a missing id or a view of the wrong type aborts the binding.
   */
  public CommWalletDetailActivity_ViewBinding(CommWalletDetailActivity target, View source) {
    this.target = target;
    target.commwalletdetailTablelayout = Utils.findRequiredViewAsType(source, R.id.commwalletdetail_tablelayout, "field 'commwalletdetailTablelayout'", TabLayout.class);
    target.commwalletdetailViewpager = Utils.findRequiredViewAsType(source, R.id.commwalletdetail_viewpager, "field 'commwalletdetailViewpager'", BanSlideViewPager.class);
  }

  @Override
  public void unbind() {
    CommWalletDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.commwalletdetailTablelayout = null;
    target.commwalletdetailViewpager = null;
  }
}
