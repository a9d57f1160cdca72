/*
 * Binds a CheckInDialog to its layout, storing the recycler view and day-count text in the
 * dialog's fields and routing clicks on the confirm view to its no-argument onViewClicked. unbind,
 * allowed only once, clears both fields and the click listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class CheckInDialog_ViewBinding implements Unbinder {
    private CheckInDialog target;
    private View confirmView;

    public CheckInDialog_ViewBinding(final CheckInDialog target, View source) {
        this.target = target;
        target.checkinRecyclerview = Utils.findRequiredViewAsType(source, R.id.checkin_recyclerview, "field 'checkinRecyclerview'", RecyclerView.class);
        target.checkinDaycount = Utils.findRequiredViewAsType(source, R.id.checkin_daycount, "field 'checkinDaycount'", TextView.class);
        // The confirm view is needed only for its click, so it is kept in this binding rather than
        // in a dialog field, ready for unbind to detach.
        View view = Utils.findRequiredView(source, R.id.checkin_confirm, "method 'onViewClicked'");
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                      @Override
                                      public final void doClick(View v) {
                                          target.onViewClicked();
                                      }
                                  });
    }

    @Override
    public final void unbind() {
        CheckInDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.checkinRecyclerview = null;
        target.checkinDaycount = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
