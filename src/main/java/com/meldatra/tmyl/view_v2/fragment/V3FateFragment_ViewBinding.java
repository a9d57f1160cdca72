/*
 * Binds V3FateFragment's recycler and refresh views from an inflated layout and clears them again
 * on unbind.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class V3FateFragment_ViewBinding implements Unbinder {
  private V3FateFragment target;

  public V3FateFragment_ViewBinding(V3FateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or has another type, so the
    // layout must carry both views.
    target.fateRecyclerview = Utils.findRequiredViewAsType(source, R.id.fate_recyclerview, "field 'fateRecyclerview'", RecyclerView.class);
    target.fateRefresh = Utils.findRequiredViewAsType(source, R.id.fate_refresh, "field 'fateRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    V3FateFragment target = this.target;
    // Because target is nulled below, a second unbind throws; the fragment's view fields are
    // nulled so they no longer hold the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fateRecyclerview = null;
    target.fateRefresh = null;
  }
}
