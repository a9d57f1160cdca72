/*
 * Callbacks for a second-level theme screen that shows the bean and also drives single image
 * items. The presenter and model interfaces add nothing of their own.
 */
package com.meldatra.tmyl.contract;

import android.widget.ImageView;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.DatingThemeLv2Bean;

public interface DatingThemeLv2Contract {

    public interface DatingThemeLv2View extends BaseView {

        void showThemeLv2(DatingThemeLv2Bean dto);

        /**
         * This callback and the two after it receive the ImageView to change, so they act on one
         * item rather than the whole screen.
         */
        void showPlaceholder(ImageView itemImage);

        void showImage(ImageView itemImage,String imgs);

        void showSelected(ImageView item_select,boolean selected);
        void onError(String error);

        void showLoading();
    }

    public interface DatingThemeLv2Presenter extends Presenter {

    }

    public interface DatingThemeLv2Model extends BaseModel {

    }

}
