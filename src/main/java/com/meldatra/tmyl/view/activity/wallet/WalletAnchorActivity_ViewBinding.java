/*
 * Finds the fourteen views that WalletAnchorActivity declares with BindView, assigns each to its
 * field, and attaches a debounced click listener to seven of them that forwards the tap to the
 * activity's onViewClicked. The seven clickable views are the three detail links, the three
 * withdraw buttons and the talent icon, matching the ids listed in the activity's OnClick
 * annotation. Every lookup is required, so a layout missing any id, or holding a view of the wrong
 * type, throws IllegalStateException during construction. The binder keeps its own references to
 * the clickable views so that unbind can remove their listeners after clearing the activity's
 * fields. unbind works only once; a second call throws.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class WalletAnchorActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks a binder that has already been released.
     */
    private WalletAnchorActivity target;

    /**
     * The clickable views are kept in the order they are bound, because unbind nulls the
     * activity's fields first and still needs these views to remove the listeners.
     */
    private View detail1View;
    private View withdraw1View;
    private View detail2View;
    private View withdraw2View;
    private View detail3View;
    private View withdraw3View;
    private View talentView;

    public WalletAnchorActivity_ViewBinding(WalletAnchorActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched untyped and then cast, because the same object becomes both the
        // activity field and the click source. The description string names the field and the
        // handler, and it appears in the exception when the id is missing.
        view = Utils.findRequiredView(source, R.id.wallet_detail1, "field 'walletDetail1' and method 'onViewClicked'");
        target.walletDetail1 = Utils.castView(view, R.id.wallet_detail1, "field 'walletDetail1'", TextView.class);
        detail1View = view;
        // The anonymous listener captures the constructor's target parameter, which keeps the
        // activity reachable from this view until unbind sets the listener to null. Debouncing
        // stops a double tap from launching the detail screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Amount views and section containers are only assigned to fields and get no listener.
        target.walletAmount1 = Utils.findRequiredViewAsType(source, R.id.wallet_amount1, "field 'walletAmount1'", TextView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.wallet_withdraw1, "field 'walletWithdraw1' and method 'onViewClicked'");
        target.walletWithdraw1 = Utils.castView(view1, R.id.wallet_withdraw1, "field 'walletWithdraw1'", TextView.class);
        withdraw1View = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.walletLl1 = Utils.findRequiredViewAsType(source, R.id.wallet_ll1, "field 'walletLl1'", LinearLayout.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.wallet_detail2, "field 'walletDetail2' and method 'onViewClicked'");
        target.walletDetail2 = Utils.castView(view2, R.id.wallet_detail2, "field 'walletDetail2'", TextView.class);
        detail2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.walletAmount2 = Utils.findRequiredViewAsType(source, R.id.wallet_amount2, "field 'walletAmount2'", TextView.class);
        View view3;
        view3 = Utils.findRequiredView(source, R.id.wallet_withdraw2, "field 'walletWithdraw2' and method 'onViewClicked'");
        target.walletWithdraw2 = Utils.castView(view3, R.id.wallet_withdraw2, "field 'walletWithdraw2'", TextView.class);
        withdraw2View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.walletLl2 = Utils.findRequiredViewAsType(source, R.id.wallet_ll2, "field 'walletLl2'", LinearLayout.class);
        View view4;
        view4 = Utils.findRequiredView(source, R.id.wallet_detail3, "field 'walletDetail3' and method 'onViewClicked'");
        target.walletDetail3 = Utils.castView(view4, R.id.wallet_detail3, "field 'walletDetail3'", TextView.class);
        detail3View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.walletAmount3 = Utils.findRequiredViewAsType(source, R.id.wallet_amount3, "field 'walletAmount3'", TextView.class);
        View view5;
        view5 = Utils.findRequiredView(source, R.id.wallet_withdraw3, "field 'walletWithdraw3' and method 'onViewClicked'");
        // This button is bound and wired like the others, so its taps reach onViewClicked with
        // this id.
        target.walletWithdraw3 = Utils.castView(view5, R.id.wallet_withdraw3, "field 'walletWithdraw3'", TextView.class);
        withdraw3View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // showWallet toggles this container's visibility, so it must be present even when the
        // section is meant to stay hidden.
        target.walletLl3 = Utils.findRequiredViewAsType(source, R.id.wallet_ll3, "field 'walletLl3'", LinearLayout.class);
        View view6;
        view6 = Utils.findRequiredView(source, R.id.wallet_talent, "field 'walletTalent' and method 'onViewClicked'");
        // castView throws if the talent view is not an ImageView, even though the id was found.
        target.walletTalent = Utils.castView(view6, R.id.wallet_talent, "field 'walletTalent'", ImageView.class);
        talentView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remark text is the last required lookup; a failure anywhere earlier leaves the
        // activity partly bound.
        target.walletDes = Utils.findRequiredViewAsType(source, R.id.wallet_des, "field 'walletDes'", TextView.class);
    }

    @Override
    public final void unbind() {
        // Copying target into a local and nulling the field first makes a repeated unbind throw,
        // instead of touching views that were already released.
        WalletAnchorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references into the view tree, so code that
        // still touches these fields fails instead of updating views that are gone.
        target.walletDetail1 = null;
        target.walletAmount1 = null;
        target.walletWithdraw1 = null;
        target.walletLl1 = null;
        target.walletDetail2 = null;
        target.walletAmount2 = null;
        target.walletWithdraw2 = null;
        target.walletLl2 = null;
        target.walletDetail3 = null;
        target.walletAmount3 = null;
        target.walletWithdraw3 = null;
        target.walletLl3 = null;
        target.walletTalent = null;
        target.walletDes = null;

        // Each listener is removed before the binder's reference is dropped, which releases the
        // activity the listener captured.
        detail1View.setOnClickListener(null);
        detail1View = null;
        withdraw1View.setOnClickListener(null);
        withdraw1View = null;
        detail2View.setOnClickListener(null);
        detail2View = null;
        withdraw2View.setOnClickListener(null);
        withdraw2View = null;
        detail3View.setOnClickListener(null);
        detail3View = null;
        withdraw3View.setOnClickListener(null);
        withdraw3View = null;
        talentView.setOnClickListener(null);
        talentView = null;
    }
}
