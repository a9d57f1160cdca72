package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CoinRecordVO;

/**
 * Coin income and expense records: description, time and amount.
 */
public class IncomeExpendAdapter extends BaseQuickAdapter {

    public IncomeExpendAdapter() {
        super(R.layout.item_incomeexpend);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        CoinRecordVO item = (CoinRecordVO) o;
        helper.setText(R.id.item_incomeexpend_title, item.getDesc());
        helper.setText(R.id.item_incomeexpend_time, item.getCreateTime());
        helper.setText(R.id.item_incomeexpend_count, item.getAmount());
    }
}
