/*
 * Wires the location screen's map, search field, list and three clickable bars to the activity.
 * The back, clear and position bars each get a DebouncingOnClickListener that forwards to the
 * activity's onClick, which acts on the view id. Each bar is also kept in its own field so that
 * unbind can remove its listener. Unbind nulls the activity's fields and then detaches and drops
 * those listeners.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.map.MapView;
import com.meldatra.tmyl.R;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
  private ChooseLocationActivity target;

  /**
   * These are held only so that unbind can detach the listeners set in the constructor.
   */
  private View backView;
  private View clearView;
  private View positionView;

  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target, View source) {
    this.target = target;

    target.chooseLocationMapview = Utils.findRequiredViewAsType(source, R.id.choose_location_mapview, "field 'chooseLocationMapview'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.choose_location_back, "field 'chooseLocationBack' and method 'onClick'");
    // castView checks that the view found is a LinearLayout and names the field if it is not; the
    // untyped view is kept for the listener.
    target.chooseLocationBack = Utils.castView(view, R.id.choose_location_back, "field 'chooseLocationBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseLocationKeyword = Utils.findRequiredViewAsType(source, R.id.choose_location_keyword, "field 'chooseLocationKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_location_clear, "field 'chooseLocationClear' and method 'onClick'");
    target.chooseLocationClear = Utils.castView(view, R.id.choose_location_clear, "field 'chooseLocationClear'", LinearLayout.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_location_position, "field 'chooseLocationPosition' and method 'onClick'");
    target.chooseLocationPosition = Utils.castView(view, R.id.choose_location_position, "field 'chooseLocationPosition'", LinearLayout.class);
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseLocationRecyclerview = Utils.findRequiredViewAsType(source, R.id.choose_location_recyclerview, "field 'chooseLocationRecyclerview'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    ChooseLocationActivity target = this.target;
    // Repeated unbind throws here; target is cleared before the fields, so a second call is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseLocationMapview = null;
    target.chooseLocationBack = null;
    target.chooseLocationKeyword = null;
    target.chooseLocationClear = null;
    target.chooseLocationPosition = null;
    target.chooseLocationRecyclerview = null;

    // Removing each listener drops the reference to the activity that the listener holds through
    // the captured target.
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    positionView.setOnClickListener(null);
    positionView = null;
  }
}
