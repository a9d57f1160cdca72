/*
 * Binds AnyChatDialog's view fields by id from the inflated source view and routes clicks on the
 * close image to onViewClicked. Each lookup throws an exception naming the field if the id is
 * missing or the view has the wrong type. unbind reverses this by nulling every bound field and
 * removing the close listener, and it may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.comm.lib.view.widgets.CircleProgressView;
import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnyChatDialog_ViewBinding implements Unbinder {
    private AnyChatDialog target;

    private View closeView;

    public AnyChatDialog_ViewBinding(final AnyChatDialog target, View source) {
        this.target = target;

        View view;
        target.dialogAnychatPb = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_pb, "field 'dialogAnychatPb'", CircleProgressView.class);
        target.dialogAnychatCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_count, "field 'dialogAnychatCount'", TextView.class);
        target.dialogAnychatImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_img, "field 'dialogAnychatImg'", ImageView.class);
        target.dialogAnychatHead1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head1, "field 'dialogAnychatHead1'", CircleImageView.class);
        target.dialogAnychatHead1Ll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head1_ll, "field 'dialogAnychatHead1Ll'", LinearLayout.class);
        target.dialogAnychatHead2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head2, "field 'dialogAnychatHead2'", CircleImageView.class);
        target.dialogAnychatHead2Ll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head2_ll, "field 'dialogAnychatHead2Ll'", LinearLayout.class);
        target.dialogAnychatHead3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head3, "field 'dialogAnychatHead3'", CircleImageView.class);
        target.dialogAnychatHead3Ll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head3_ll, "field 'dialogAnychatHead3Ll'", LinearLayout.class);
        // The close view is looked up once as a plain View for the listener and then cast for the
        // field, so one lookup serves both.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_anychat_close, "field 'dialogAnychatClose' and method 'onViewClicked'");
        target.dialogAnychatClose = butterknife.internal.Utils.castView(view, R.id.dialog_anychat_close, "field 'dialogAnychatClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Unlike the other dialogs' handlers, this one takes no view argument, so the
                // clicked view is dropped.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the bound views can still be
        // nulled below.
        AnyChatDialog target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogAnychatPb = null;
        target.dialogAnychatCount = null;
        target.dialogAnychatImg = null;
        target.dialogAnychatHead1 = null;
        target.dialogAnychatHead1Ll = null;
        target.dialogAnychatHead2 = null;
        target.dialogAnychatHead2Ll = null;
        target.dialogAnychatHead3 = null;
        target.dialogAnychatHead3Ll = null;
        target.dialogAnychatClose = null;

        // Removing the listener frees the dialog from the close view's click callback.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
