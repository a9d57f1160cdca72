/*
 * Declares the MVP roles for the home-with-near list. View2 gets a loading signal, paged results,
 * a banner and errors.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithNearResponse;

public interface HomeWithNearContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        void showLoading();

        /**
         * hasMore accompanies each page. Loading is signalled by showLoading alone rather than by
         * a show and hide progress pair.
         */
        void showHomeWithNear(ListHomeWithNearResponse response, boolean hasMore);

        void showBanner(BannerResponse response);

        void showError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
