package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CoinRecordVO;

/**
 * Points records: description, time and amount.
 */
public class IntegralDetailAdapter extends BaseQuickAdapter {

    public IntegralDetailAdapter() {
        super(R.layout.item_integraldetail);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        CoinRecordVO item = (CoinRecordVO) o;
        helper.setText(R.id.item_integraldetail_title, item.getDesc());
        helper.setText(R.id.item_integraldetail_time, item.getCreateTime());
        helper.setText(R.id.item_integraldetail_count, item.getAmount());
    }
}
