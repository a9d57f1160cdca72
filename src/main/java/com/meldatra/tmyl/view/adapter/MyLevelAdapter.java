package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserLevelVO;

import java.util.List;

/**
 * User levels: level name and description.
 */
public class MyLevelAdapter extends BaseQuickAdapter {

    public MyLevelAdapter(List data) {
        super(R.layout.item_mylevel, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        UserLevelVO item = (UserLevelVO) o;
        helper.setText(R.id.item_mylevel_level, item.getName());
        helper.setText(R.id.item_mylevel_des, item.getDesc());
    }
}
