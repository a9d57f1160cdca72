package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.adapter.GiftListBannerHolder;

/**
 * Builds one gift page of GiftListDialog's banner. Every page shares the dialog's gift groups, so
 * a selection can be cleared across pages.
 */
final class GiftBannerCreator implements CBViewHolderCreator {
    final GiftListDialog dialog;

    GiftBannerCreator(GiftListDialog giftListDialog) {
        this.dialog = giftListDialog;
    }

    @Override
    public Holder createHolder(View itemView) {
        return new GiftListBannerHolder(itemView, dialog.giftGroups);
    }

    @Override
    public int getLayoutId() {
        return R.layout.viewholder_giftlist;
    }
}
