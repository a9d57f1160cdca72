package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.WXPayConfigVO;

import java.util.List;

/**
 * Payment channels offered for a test payment; one row per merchant config.
 */
public class AppPayListTestAdapter extends BaseQuickAdapter {

    public AppPayListTestAdapter(List data) {
        super(R.layout.item_apppaylisttest, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        WXPayConfigVO item = (WXPayConfigVO) o;
        helper.setText(R.id.item_apppaylisttest_name, item.getId());
    }
}
