package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TalentRewardVO;

/**
 * Rewards that talent coins can be exchanged for.
 */
public class ExchangeCoinAdapter extends BaseQuickAdapter {

    public ExchangeCoinAdapter() {
        super(R.layout.item_exchangecoin);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        TalentRewardVO item = (TalentRewardVO) o;
        helper.setText(R.id.item_exchangecoin_title, item.getTitle());
        helper.setText(R.id.item_exchangecoin_price, item.getPrice());
    }
}
