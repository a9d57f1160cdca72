/*
 * Connects AppraiseActivity's annotated fields to views found under the given root, and routes
 * clicks on the submit view to onViewClicked. Every lookup is required, so a missing id or a wrong
 * view type fails in the constructor with a message naming the field. unbind clears the fields and
 * the listener and may run only once.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liangfeizc.flowlayout.FlowLayout;
import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppraiseActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private AppraiseActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View viewAppraiseSubmit;

    public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
        this.target = target;

        View view;
        target.appraiseTimedur = Utils.findRequiredViewAsType(source, R.id.appraise_timedur, "field 'appraiseTimedur'", TextView.class);
        target.appraiseCoin = Utils.findRequiredViewAsType(source, R.id.appraise_coin, "field 'appraiseCoin'", TextView.class);
        target.appraiseCoinLl = Utils.findRequiredViewAsType(source, R.id.appraise_coin_ll, "field 'appraiseCoinLl'", RelativeLayout.class);
        target.appraiseRating = Utils.findRequiredViewAsType(source, R.id.appraise_rating, "field 'appraiseRating'", RatingBar.class);
        target.appraiseTag = Utils.findRequiredViewAsType(source, R.id.appraise_tag, "field 'appraiseTag'", FlowLayout.class);
        target.appraiseOther = Utils.findRequiredViewAsType(source, R.id.appraise_other, "field 'appraiseOther'", EditText.class);
        // Looked up as a plain View first, so the same reference can receive the listener and be
        // kept for unbind. It is then cast for the field.
        view = Utils.findRequiredView(source, R.id.appraise_submit, "field 'appraiseSubmit' and method 'onViewClicked'");
        target.appraiseSubmit = Utils.castView(view, R.id.appraise_submit, "field 'appraiseSubmit'", TextView.class);
        viewAppraiseSubmit = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, which limits duplicate submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.appraiseHead = Utils.findRequiredViewAsType(source, R.id.appraise_head, "field 'appraiseHead'", CircleImageView.class);
    }

    @Override
    public final void unbind() {
        AppraiseActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appraiseTimedur = null;
        target.appraiseCoin = null;
        target.appraiseCoinLl = null;
        target.appraiseRating = null;
        target.appraiseTag = null;
        target.appraiseOther = null;
        target.appraiseSubmit = null;
        target.appraiseHead = null;

        // Removing the listener drops the view's reference back to the activity.
        viewAppraiseSubmit.setOnClickListener(null);
        viewAppraiseSubmit = null;
    }
}
