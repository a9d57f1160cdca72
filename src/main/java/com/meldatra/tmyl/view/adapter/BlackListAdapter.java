package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.BlockUserResponse;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

/**
 * Blocked users: avatar and name per row.
 */
public class BlackListAdapter extends BaseQuickAdapter {

    public BlackListAdapter() {
        super(R.layout.item_blacklist);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        BlockUserResponse item = (BlockUserResponse) o;
        ImageLoaderUtil.displayImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_blacklist_avatar));
        helper.setText(R.id.item_blacklist_nickname, item.getName());
    }
}
