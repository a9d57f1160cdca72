package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CoinProductVO;

import java.util.List;

/**
 * Coin products; the selected one is highlighted.
 */
public class RechargeCenterDiamondDialogAdapter extends BaseQuickAdapter {

    public RechargeCenterDiamondDialogAdapter(List data) {
        super(R.layout.item_rechargecenterdiamond, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        CoinProductVO item = (CoinProductVO) o;
        helper.setText(R.id.item_rechargecenterdiamond_title, item.getTitle());
        helper.setText(R.id.item_rechargecenterdiamond_price, item.getPrice());
        helper.getView(R.id.item_rechargecenterdiamond_layout).setSelected(item.isSelect());
    }
}
