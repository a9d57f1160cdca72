/*
 * Banner page holder for the ConvenientBanner library. initView finds the page's ImageView once,
 * then updateUI casts each page's data to BannerVO and loads its background URL into that view
 * through ImageLoaderUtil.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.BannerVO;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

public final class BannerImageHolder extends Holder {

    @Override
    public void updateUI(Object data) {
        // The banner's data items must be BannerVO objects; any other type throws
        // ClassCastException here.
        BannerVO banner = (BannerVO) data;
        ImageLoaderUtil.displayImage(banner.getBgUrl(), imageView);
    }

    private ImageView imageView;

    public BannerImageHolder(View view) {
        super(view);

    }

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.vb_image_iv);
    }
}
