package com.meldatra.tmyl.view_v2.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomUser;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

/**
 * 缘分吧的在线主播：头像、昵称、关注
 */
public class LiveAnchorAdapter extends BaseQuickAdapter<RoomUser, BaseViewHolder> {

    public LiveAnchorAdapter() {
        super(R.layout.item_live_anchor);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomUser item) {
        ImageLoaderUtil.displayImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_live_anchor_avatar));
        helper.setText(R.id.item_live_anchor_nickname, item.getNickname());
        helper.setText(R.id.item_live_anchor_follow, item.isFollowed() ? R.string.followed : R.string.follow);
        helper.addOnClickListener(R.id.item_live_anchor_follow);
    }
}
