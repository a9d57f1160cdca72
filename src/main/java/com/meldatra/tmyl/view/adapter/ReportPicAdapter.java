/*
 * Shows the pictures chosen for a report plus an add-entry placeholder, and switches each row
 * between the image and the add button according to the item's add tag.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

import java.util.List;

public class ReportPicAdapter extends BaseQuickAdapter {

    public ReportPicAdapter(List data) {
        super(R.layout.item_reportpic, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        MediaChoseBean item = (MediaChoseBean) o;
        final ImageView imgView = helper.getView(R.id.item_reportpic_img);
        if (item.isAddTag()) {
            helper.setGone(R.id.item_reportpic_add, true);
            // When the data holds 7 entries, the add button is hidden even on the add-tag item, so
            // that row then shows neither the button nor an image.
            if (getData().size() == 7) {
                helper.setGone(R.id.item_reportpic_add, false);
            }
            helper.setGone(R.id.item_reportpic_img, false);
        } else {
            helper.setGone(R.id.item_reportpic_add, false);

            helper.setGone(R.id.item_reportpic_img, true);
            ImageLoaderUtil.displayImageFitCenter(item.getImagePath(), imgView);
        }
    }
}
