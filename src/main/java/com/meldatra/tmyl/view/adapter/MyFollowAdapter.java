package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FollowUser;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

/**
 * Followed users: avatar and nickname. The follow button is a child-click target.
 */
public class MyFollowAdapter extends BaseQuickAdapter {

    public MyFollowAdapter() {
        super(R.layout.item_myfollow);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        FollowUser item = (FollowUser) o;
        ImageLoaderUtil.displayImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_myfollow_avatar));
        helper.setText(R.id.item_myfollow_nickname, item.getNickname());
        helper.addOnClickListener(R.id.item_myfollow_follow);
    }
}
