/*
 * Declares the MVP roles for a filtered home list. View2 receives paged filter results, a banner,
 * an empty state or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;

public interface HomeFilterContract {

    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showEmpty();

        /**
         * Pages arrive with hasMore, while the banner comes through its own callback, showBanner.
         */
        void showHomeWithFilter(ListHomeWithFilterResponse response, boolean hasMore);

        void showBanner(BannerResponse response);

        void showError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
