package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

import java.util.List;

/**
 * Photos of the other party shown during a call.
 */
public class VoipAlbumAdapter extends BaseQuickAdapter {

    public VoipAlbumAdapter(List data) {
        super(R.layout.item_voipalbum, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        ImageLoaderUtil.displayImage((String) o, (ImageView) helper.getView(R.id.item_voipalbum_img));
    }
}
