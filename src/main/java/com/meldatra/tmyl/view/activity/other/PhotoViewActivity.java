/*
 * Shows one photo full screen from the url extra, loaded without a placeholder when it is marked
 * local and with one otherwise. Tapping the photo closes the screen. When isDelEnable is set, a
 * delete button closes it with RESULT_OK and the picIndex it was given, so the caller knows which
 * picture to remove.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.photoview_img)
    PhotoView photoviewImg;
    @BindView(R.id.photoview_del)
    TextView photoviewDel;

    private Bundle extras;
    private String url;
    private boolean localPhoto;
    private boolean delEnable;
    private int picIndex;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_photoview;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        photoviewImg.isEnable = true;

        // Every key has a default, but the extras bundle itself must be present, because
        // getExtras() is not null-checked.
        extras = getIntent().getExtras();
        url = extras.getString("url", "");
        localPhoto = extras.getBoolean("isLocalPhoto", false);
        delEnable = extras.getBoolean("isDelEnable", false);
        picIndex = extras.getInt("picIndex", 0);

        photoviewDel.setVisibility(delEnable ? View.VISIBLE : View.GONE);

        if (localPhoto) {
            ImageLoaderUtil.displayImageNoPlaceholder(url, photoviewImg);
        } else {
            ImageLoaderUtil.displayImageWithPlaceholder(url, photoviewImg);
        }
    }

    @OnClick({R.id.photoview_img, R.id.photoview_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photoview_img:
                // Closing this way sets no result, so the caller receives RESULT_CANCELED.
                finish();
                break;
            case R.id.photoview_del:
                setResult(RESULT_OK, new Intent().putExtra("picIndex", picIndex));
                finish();
                break;
            default:
        }
    }

}
