/*
 * Butter Knife binding for SearchUserActivity. The constructor finds each view by id inside
 * source, writes it into the activity's fields, and routes clicks on the keyword field, back view
 * and search view to onViewClicked. Those three clickable views are also kept here so that unbind
 * can detach their listeners. unbind clears everything and may be called only once.
 */
package com.meldatra.tmyl.view.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class SearchUserActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SearchUserActivity target;

  /**
   * Kept only so unbind can remove the click listener from the keyword field.
   */
  private View keyView;

  private View backView;

  private View searchView;

  /**
   * findRequiredView throws when the id is absent from source, so the layout must contain all five
   * bound views and the back and search views.
   */
  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    // The keyword field is both a bound field and a click target, so it is found once, cast, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.searchuser_key, "field 'searchuserKey' and method 'onViewClicked'");
    target.searchuserKey = Utils.castView(view, R.id.searchuser_key, "field 'searchuserKey'", EditText.class);
    keyView = view;
    // Each listener debounces repeated clicks and forwards the clicked view, so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p_clickView) {
        target.onViewClicked(p_clickView);
      }
    });
    // These four views are bound without any click handling.
    target.searchuserNull = Utils.findRequiredViewAsType(source, R.id.searchuser_null, "field 'searchuserNull'", TextView.class);
    target.searchuserRecyclerview = Utils.findRequiredViewAsType(source, R.id.searchuser_recyclerview, "field 'searchuserRecyclerview'", RecyclerView.class);
    target.searchuserHistoryRecyclerview = Utils.findRequiredViewAsType(source, R.id.searchuser_history_recyclerview, "field 'searchuserHistoryRecyclerview'", RecyclerView.class);
    target.searchuserHistory = Utils.findRequiredViewAsType(source, R.id.searchuser_history, "field 'searchuserHistory'", LinearLayout.class);
    // The back and search views get listeners only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.searchuser_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p_clickView) {
        target.onViewClicked(p_clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchuser_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p_clickView) {
        target.onViewClicked(p_clickView);
      }
    });
  }

  @Override
  public final void unbind() {
    SearchUserActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first so the activity stops holding its views.
    target.searchuserKey = null;
    target.searchuserNull = null;
    target.searchuserRecyclerview = null;
    target.searchuserHistoryRecyclerview = null;
    target.searchuserHistory = null;

    // The listeners are detached as well, because each anonymous listener holds the activity.
    keyView.setOnClickListener(null);
    keyView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
