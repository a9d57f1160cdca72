/*
 * Binds each recharge record to a list row showing its description, creation time, and amount
 * followed by the localized money unit.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RechargeRecordVO;

public class RechargeRecordAdapter extends BaseQuickAdapter {
    public RechargeRecordAdapter() {
        super(R.layout.item_rechargerecord);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        RechargeRecordVO item = (RechargeRecordVO) o;
        helper.setText(R.id.item_rechargerecord_title, item.getDesc());
        helper.setText(R.id.item_rechargerecord_time, item.getCreateTime());
        // The amount is joined directly to the unit string, so an amount of 50 shows as 50 with
        // the unit right after it and no space.
        helper.setText(R.id.item_rechargerecord_count, item.getAmount() + mContext.getString(R.string.unit_of_money));
    }
}
