/*
 * Shows today's suggested users, each with avatar, nickname and a checkbox that mirrors the item's
 * selected flag.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FateDayVO;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

import java.util.List;

public class TodayFateAdapter extends BaseQuickAdapter {

    public TodayFateAdapter(List data) {
        super(R.layout.item_todayfate, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        FateDayVO item = (FateDayVO) o;
        final ImageView headImageView = helper.getView(R.id.item_todayfate_head);
        ImageLoaderUtil.displayImage(item.getAvatar(), headImageView);
        helper.setText(R.id.item_todayfate_name, item.getNickName());

        // Selection lives in the item rather than the view, so changing it means updating the item
        // and rebinding the row.
        helper.setChecked(R.id.item_todayfate_selected, item.isSelected());
    }
}
