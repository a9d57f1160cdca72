package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

/**
 * Fans: avatar and nickname.
 */
public class MyFansAdapter extends BaseQuickAdapter {

    public MyFansAdapter() {
        super(R.layout.item_myfans);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        SPUser item = (SPUser) o;
        ImageLoaderUtil.displayImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_myfans_avatar));
        helper.setText(R.id.item_myfans_nickname, item.getNickname());
    }
}
