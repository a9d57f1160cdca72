/*
 * Banner page holder whose page data is a plain image URL string. initView looks up the page's
 * ImageView once, and updateUI loads each URL into it through ImageLoaderUtil.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

public final class ImageBannerHolder extends Holder {

    @Override
    public void updateUI(Object data) {
        // Each banner data item must be a String; other types throw ClassCastException.
        String url = (String) data;
        ImageLoaderUtil.displayImage(url, imageView);
    }

    private ImageView imageView;

    public ImageBannerHolder(View view) {
        super(view);

    }

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.vb_image_iv);
    }
}
