package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

import java.util.List;

/**
 * Photos chosen for anchor authentication. The entry flagged addTag shows the add button.
 */
public class AnchorAuthStep2Adapter extends BaseQuickAdapter {

    public AnchorAuthStep2Adapter(List data) {
        super(R.layout.item_anchorauthstep2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        MediaChoseBean item = (MediaChoseBean) o;
        ImageView img = helper.getView(R.id.item_anchorauthstep2_img);
        if (item.isAddTag()) {
            img.setImageResource(R.drawable.ic_anchorauth_add);
        } else {
            ImageLoaderUtil.displayImageFitCenter(item.getImagePath(), img);
        }
    }
}
