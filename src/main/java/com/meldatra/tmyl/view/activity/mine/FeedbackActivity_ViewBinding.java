/*
 * Binds the feedback text field and submit button into the activity, and sends submit clicks to
 * its no-argument onViewClicked. unbind nulls both fields and removes the button's listener, and
 * throws if called a second time.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;
    private View submitView;

    public FeedbackActivity_ViewBinding(final FeedbackActivity feedbackActivity, View view) {
        this.target = feedbackActivity;
        feedbackActivity.feedbackContent = Utils.findRequiredViewAsType(view, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
        View submit = Utils.findRequiredView(view, R.id.feedback_submit, "field 'feedbackSubmit' and method 'onViewClicked'");
        feedbackActivity.feedbackSubmit = Utils.castView(submit, R.id.feedback_submit, "field 'feedbackSubmit'", Button.class);
        this.submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                // The clicked view is not passed on because the activity has only this one
                // clickable control.
                feedbackActivity.onViewClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        FeedbackActivity feedbackActivity = this.target;
        if (feedbackActivity != null) {
            this.target = null;
            feedbackActivity.feedbackContent = null;
            feedbackActivity.feedbackSubmit = null;
            // Removing the listener drops the anonymous class's reference to the activity from the
            // button.
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
