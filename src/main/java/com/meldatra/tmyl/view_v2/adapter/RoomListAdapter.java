package com.meldatra.tmyl.view_v2.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomVO;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

/**
 * 缘分吧房间列表的一行：房主头像、房间标题、房主和人数、公告
 */
public class RoomListAdapter extends BaseQuickAdapter<RoomVO, BaseViewHolder> {

    public RoomListAdapter() {
        super(R.layout.item_room);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomVO item) {
        ImageLoaderUtil.displayImage(item.getAnchor().getAvatar(), (ImageView) helper.getView(R.id.item_room_avatar));
        helper.setText(R.id.item_room_title, item.getTitle());
        helper.setText(R.id.item_room_info, mContext.getString(R.string.room_info, item.getAnchor().getNickname(), item.getMemCount()));
        helper.setText(R.id.item_room_notice, item.getNotice());
    }
}
