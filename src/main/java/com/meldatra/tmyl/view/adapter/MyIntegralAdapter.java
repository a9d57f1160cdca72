package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PointLevelVO;

import java.util.List;

/**
 * Points levels: level name and the points it needs.
 */
public class MyIntegralAdapter extends BaseQuickAdapter {

    public MyIntegralAdapter(List data) {
        super(R.layout.item_myintegral, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        PointLevelVO item = (PointLevelVO) o;
        helper.setText(R.id.item_myintegral_level, item.getName());
        helper.setText(R.id.item_myintegral_des, item.getDesc());
    }
}
