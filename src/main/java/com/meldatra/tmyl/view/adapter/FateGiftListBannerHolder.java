/*
 * Shows one banner page of gifts as a four-column grid while keeping a single gift selected across
 * every page. The constructor keeps all page groups, and initView builds the grid and its adapter,
 * which must happen before updateUI swaps in one group's list. A tap clears the selected flag on
 * every item in all groups, then sets it on the tapped item and redraws the grid.
 */
package com.meldatra.tmyl.view.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

import java.util.List;

public final class FateGiftListBannerHolder extends Holder implements BaseQuickAdapter.OnItemClickListener {

    @Override
    public void updateUI(Object data) {
        // The page data must be this page's gift list; replaceData swaps the adapter's whole
        // contents rather than appending.
        List<GiftListResponse> list = (List<GiftListResponse>) data;
        adapter.replaceData(list);
    }

    final class FateGiftListAdapter extends BaseQuickAdapter<GiftListResponse, BaseViewHolder> {

        public FateGiftListAdapter() {
            super(R.layout.item_vh_giftlist_fate);
        }

        @Override
        public void convert(BaseViewHolder helper, GiftListResponse item) {
            ImageView view = helper.getView(R.id.vh_giftlist_fate_img);
            ImageLoaderUtil.displayImage(item.getIcon(), view);
            helper.setText(R.id.vh_giftlist_fate_name, item.getTitle());
            // The price label is the coin count followed directly by the jewel string, e.g. 10
            // coins gives "10" plus that string.
            helper.setText(R.id.vh_giftlist_fate_coin, item.getCoins() + mContext.getString(R.string.jewel));
            // setGone treats the flag as visibility, so the choose marker is shown only while the
            // item is selected.
            helper.setGone(R.id.vh_giftlist_fate_choose, item.isSelected());
        }
    }

    private FateGiftListAdapter adapter;
    private List<List<GiftListResponse>> groups;

    private RecyclerView recyclerView;

    public FateGiftListBannerHolder(View view, List<List<GiftListResponse>> groups) {
        super(view);
        this.groups = groups;
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.viewhodler_giftlist_rec);

        // Four columns, so a page list of 8 gifts fills two rows.
        GridLayoutManager manager = new GridLayoutManager(view.getContext(), 4);
        recyclerView.setLayoutManager(manager);
        adapter = new FateGiftListAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing runs over every group, not just this page, so a selection made earlier on
        // another page does not survive a new tap.
        if (groups != null && groups.size() != 0) {
            for (List<GiftListResponse> group : groups) {
                for (GiftListResponse item : group) {
                    item.setSelected(false);
                }
            }
        }

        // The position indexes the list last passed to updateUI, which is what the adapter
        // currently holds.
        GiftListResponse item = this.adapter.getData().get(position);
        item.setSelected(true);

        // The parameter shadows the field; it is the adapter that raised the click, so this page's
        // grid redraws with the new flags.
        adapter.notifyDataSetChanged();
    }
}
