/*
 * Binds CallChooseDialog's three call buttons. Each is found by id, cast to TextView for its
 * public field, and given a debouncing click listener that forwards the tapped view to
 * onViewClicked. The binding also keeps each button as a plain View so unbind can remove its
 * listener. unbind nulls the three fields and listeners, and because it clears target first, it
 * throws if called again.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

public class CallChooseDialog_ViewBinding implements Unbinder {
    private CallChooseDialog target;

    private View audioView;
    private View audioSecretView;
    private View videoView;

    public CallChooseDialog_ViewBinding(CallChooseDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener. A missing id, or a view that is not a
        // TextView, fails here with the field named in the message.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_callchoose_audio, "field 'audio' and method 'onViewClicked'");
        target.audio = butterknife.internal.Utils.castView(view, R.id.dialog_callchoose_audio, "field 'audio'", TextView.class);
        audioView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passing clickedView lets the shared handler switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_callchoose_audiosecret, "field 'audioSecret' and method 'onViewClicked'");
        target.audioSecret = butterknife.internal.Utils.castView(view, R.id.dialog_callchoose_audiosecret, "field 'audioSecret'", TextView.class);
        audioSecretView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_callchoose_video, "field 'video' and method 'onViewClicked'");
        target.video = butterknife.internal.Utils.castView(view, R.id.dialog_callchoose_video, "field 'video'", TextView.class);
        videoView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Held in a local so the fields can still be nulled after this.target is cleared.
        CallChooseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.audio = null;
        target.audioSecret = null;
        target.video = null;

        // Listeners are removed through the kept View references, which are the same objects as
        // the fields that were just nulled.
        audioView.setOnClickListener(null);
        audioView = null;
        audioSecretView.setOnClickListener(null);
        audioSecretView = null;
        videoView.setOnClickListener(null);
        videoView = null;
    }
}
