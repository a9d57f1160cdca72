package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CoinRecordVO;

/**
 * Talent coin records: description, time and amount.
 */
public class CoinRecordAdapter extends BaseQuickAdapter {

    public CoinRecordAdapter() {
        super(R.layout.item_coinrecord);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        CoinRecordVO item = (CoinRecordVO) o;
        helper.setText(R.id.item_coinrecord_title, item.getDesc());
        helper.setText(R.id.item_coinrecord_time, item.getCreateTime());
        helper.setText(R.id.item_coinrecord_count, item.getAmount());
    }
}
