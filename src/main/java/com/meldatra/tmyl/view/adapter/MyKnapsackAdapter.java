package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

import java.util.List;

/**
 * Gifts in the knapsack: icon and title.
 */
public class MyKnapsackAdapter extends BaseQuickAdapter {

    public MyKnapsackAdapter(List data) {
        super(R.layout.item_myknapsack, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        GiftListResponse item = (GiftListResponse) o;
        ImageLoaderUtil.displayImage(item.getIcon(), (ImageView) helper.getView(R.id.item_myknapsack_icon));
        helper.setText(R.id.item_myknapsack_title, item.getTitle());
    }
}
