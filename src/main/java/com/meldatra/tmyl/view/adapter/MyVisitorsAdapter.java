package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.VisitUserVO;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

import java.util.List;

/**
 * Visitors: avatar and nickname.
 */
public class MyVisitorsAdapter extends BaseQuickAdapter {

    public MyVisitorsAdapter(List data) {
        super(R.layout.item_myvisitors, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        VisitUserVO item = (VisitUserVO) o;
        ImageLoaderUtil.displayImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_myvisitors_avatar));
        helper.setText(R.id.item_myvisitors_nickname, item.getNickname());
    }
}
