/*
 * Forwards a click to its NoCardView: it runs the owner's handleClick first, then
 * NoCardView.access$13200 on the same owner.
 */
package com.unionpay.mobile.android.nocard.view;

import android.view.View;

final class PanelClickListener
    implements android.view.View.OnClickListener
{

    final NoCardView owner;

    PanelClickListener(NoCardView nocardview)
    {
        owner = nocardview;
    }

    @Override
    public final void onClick(View view)
    {
        owner.handleClick();
        NoCardView.access$13200(owner);
    }
}
