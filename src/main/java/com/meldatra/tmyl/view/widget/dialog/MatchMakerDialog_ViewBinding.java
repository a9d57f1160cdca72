/*
 * Binds a MatchMakerDialog to its layout. It fills the head image and content text fields, and
 * attaches debouncing listeners to the contact and cancel views that forward to onViewClicked.
 * unbind can run once; it nulls the fields and removes both listeners.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchMakerDialog_ViewBinding implements Unbinder {
    private MatchMakerDialog target;
    /**
     * The contact and cancel views have no fields on the target, so these references are what
     * unbind uses to remove their listeners.
     */
    private View contactView;
    private View cancelView;

    public MatchMakerDialog_ViewBinding(final MatchMakerDialog target, View source) {
        this.target = target;

        View view;
        target.matchmakerHead = Utils.findRequiredViewAsType(source, R.id.matchmaker_head, "field 'matchmakerHead'", CircleImageView.class);
        target.matchmakerContent = Utils.findRequiredViewAsType(source, R.id.matchmaker_content, "field 'matchmakerContent'", TextView.class);
        // This throws an IllegalStateException if the layout does not contain this id.
        view = Utils.findRequiredView(source, R.id.matchmaker_contact, "method 'onViewClicked'");
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.matchmaker_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public final void unbind() {
        // The field is read into a local so it can be nulled before cleanup; a repeated call then
        // throws.
        MatchMakerDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.matchmakerHead = null;
            target.matchmakerContent = null;
            contactView.setOnClickListener(null);
            contactView = null;
            cancelView.setOnClickListener(null);
            cancelView = null;
        }
    }
}
