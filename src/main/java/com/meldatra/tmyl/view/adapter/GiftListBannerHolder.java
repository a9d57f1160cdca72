/*
 * Displays one banner page of gifts in a four-column grid and enforces a single selection over all
 * pages. All page groups are kept from the constructor; initView wires the grid, adapter and click
 * listener, and must run before updateUI loads a group's list. Tapping a gift clears the selected
 * flag on every item in every group, marks the tapped gift, and redraws the grid.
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

public final class GiftListBannerHolder extends Holder implements BaseQuickAdapter.OnItemClickListener {

    @Override
    public void updateUI(Object data) {
        // Page data must be the list of gifts for this page; replaceData replaces everything the
        // adapter held.
        List<GiftListResponse> list = (List<GiftListResponse>) data;
        adapter.replaceData(list);
    }

    final class GiftListAdapter extends BaseQuickAdapter<GiftListResponse, BaseViewHolder> {

        public GiftListAdapter() {
            super(R.layout.item_vh_giftlist);
        }

        @Override
        public void convert(BaseViewHolder helper, GiftListResponse item) {
            ImageView view = helper.getView(R.id.vh_giftlist_img);
            ImageLoaderUtil.displayImage(item.getIcon(), view);

            helper.setText(R.id.vh_giftlist_name, item.getTitle());
            // The coin label is the count with the jewel string appended, e.g. 5 coins shows "5"
            // followed by that string.
            helper.setText(R.id.vh_giftlist_coin, item.getCoins() + mContext.getString(R.string.jewel));
            // The flag is passed as visibility, so the choose marker appears only on the selected
            // gift.
            helper.setGone(R.id.vh_giftlist_choose, item.isSelected());
            // Taps on the choose marker are reported through the adapter's child-click listener,
            // not through onItemClick.
            helper.addOnClickListener(R.id.vh_giftlist_choose);
        }
    }

    private GiftListAdapter adapter;
    private List<List<GiftListResponse>> groups;

    private RecyclerView recyclerView;

    public GiftListBannerHolder(View view, List<List<GiftListResponse>> groups) {
        super(view);
        this.groups = groups;
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.viewhodler_giftlist_rec);

        // Each grid row holds four gifts; 6 gifts take two rows.
        GridLayoutManager manager = new GridLayoutManager(view.getContext(), 4);
        recyclerView.setLayoutManager(manager);
        adapter = new GiftListAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flags are reset in all groups so that only one gift across all pages stays selected.
        if (groups != null && groups.size() != 0) {
            for (List<GiftListResponse> group : groups) {
                for (GiftListResponse item : group) {
                    item.setSelected(false);
                }
            }
        }

        // The position refers to the adapter's current data, the list set by the last updateUI.
        GiftListResponse item = this.adapter.getData().get(position);
        item.setSelected(true);

        // This is the clicking adapter passed in, which shadows the field; notifying it redraws
        // this page's markers.
        adapter.notifyDataSetChanged();
    }
}
