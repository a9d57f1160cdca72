/*
 * Connects SentenceActivity to its layout: the content EditText and save Button are looked up by
 * id into the activity's fields, and taps on the save button are routed to onViewClicked through a
 * DebouncingOnClickListener. Both lookups are required, so a layout missing either id fails at
 * bind time. unbind clears the fields and the listener.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class SentenceActivity_ViewBinding implements Unbinder {
    private SentenceActivity target;

    private View sentenceSaveView;

    public SentenceActivity_ViewBinding(final SentenceActivity target, View source) {
        this.target = target;

        View view;
        target.sentenceContent = Utils.findRequiredViewAsType(source, R.id.sentence_content, "field 'sentenceContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sentence_save, "field 'sentenceSave' and method 'onViewClicked'");
        target.sentenceSave = Utils.castView(view, R.id.sentence_save, "field 'sentenceSave'", Button.class);
        sentenceSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        SentenceActivity target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sentenceContent = null;
        target.sentenceSave = null;

        // The listener is removed from the saved view reference because the activity's field was
        // already cleared above.
        sentenceSaveView.setOnClickListener(null);
        sentenceSaveView = null;
    }
}
