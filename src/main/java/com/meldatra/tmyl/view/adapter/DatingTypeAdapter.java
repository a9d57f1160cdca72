package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.DatingTypeBean;

import java.util.List;

/**
 * Dating types with their icon and name.
 */
public class DatingTypeAdapter extends BaseQuickAdapter {

    public DatingTypeAdapter(List data) {
        super(R.layout.item_datingtype, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        DatingTypeBean item = (DatingTypeBean) o;
        helper.setImageResource(R.id.item_datingtype_icon, item.getDatingType().getIcTYpe());
        helper.setText(R.id.item_datingtype_name, item.getDatingType().getDes());
    }
}
