/*
 * Connects ReportActivity to its layout: the constructor looks up each view by id, casts it into
 * the activity's bound fields and routes taps on the submit button to onClick through a
 * DebouncingOnClickListener, which collapses rapid repeated taps. unbind reverses this by clearing
 * the fields and the click listener. Each lookup is required, so a layout missing one of these ids
 * fails at bind time rather than later.
 */
package com.meldatra.tmyl.view.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    /**
     * Kept separately so unbind can detach the click listener after the activity's field has been
     * cleared.
     */
    private View reportSubmitView;

    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        target.reportReasonRecyclerview = Utils.findRequiredViewAsType(source, R.id.report_reason_recyclerview, "field 'reportReasonRecyclerview'", RecyclerView.class);
        target.reportPicRecyclerview = Utils.findRequiredViewAsType(source, R.id.report_pic_recyclerview, "field 'reportPicRecyclerview'", RecyclerView.class);
        target.reportDetailExplain = Utils.findRequiredViewAsType(source, R.id.report_detail_explain, "field 'reportDetailExplain'", EditText.class);
        // The submit view is fetched once as a plain View, then cast for the field and reused for
        // the listener.
        view = Utils.findRequiredView(source, R.id.report_submit, "field 'reportSubmit' and method 'onClick'");
        target.reportSubmit = Utils.castView(view, R.id.report_submit, "field 'reportSubmit'", Button.class);
        reportSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public final void unbind() {
        ReportActivity target = this.target;
        // A second unbind throws, because the first one nulls target; callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reportReasonRecyclerview = null;
        target.reportPicRecyclerview = null;
        target.reportDetailExplain = null;
        target.reportSubmit = null;

        reportSubmitView.setOnClickListener(null);
        reportSubmitView = null;
    }
}
