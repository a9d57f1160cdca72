package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;

/**
 * Places found near the searched point. The choose button is a child-click target.
 */
public class ChooseLocationAdapter extends BaseQuickAdapter {

    public ChooseLocationAdapter() {
        super(R.layout.item_chooselocation);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        SearchPlaceBean.DataBean item = (SearchPlaceBean.DataBean) o;
        helper.setText(R.id.item_chooselocation_title, item.getTitle());
        helper.setText(R.id.item_chooselocation_address, item.getAddress());
        helper.addOnClickListener(R.id.item_chooselocation_choose);
    }
}
