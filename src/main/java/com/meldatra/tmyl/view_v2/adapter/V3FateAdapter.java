package com.meldatra.tmyl.view_v2.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.HomeUserResponseV3;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

/**
 * 宿缘列表的一行：头像、昵称、年龄和城市、在线状态
 */
public class V3FateAdapter extends BaseQuickAdapter<HomeUserResponseV3, BaseViewHolder> {

    public V3FateAdapter() {
        super(R.layout.item_v3fate);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserResponseV3 item) {
        ImageLoaderUtil.displayImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_v3fate_avatar));
        helper.setText(R.id.item_v3fate_nickname, item.getNickname());
        helper.setText(R.id.item_v3fate_info, mContext.getString(R.string.fate_info, item.getAge(), item.getCity()));
        helper.setText(R.id.item_v3fate_online, item.isOnline() ? R.string.online : R.string.offline);
    }
}
