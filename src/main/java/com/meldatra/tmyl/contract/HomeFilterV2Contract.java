/*
 * Declares the MVP roles for a filtered home list without a banner. View2 has empty, paged-result
 * and error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;

public interface HomeFilterV2Contract {

    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showEmpty();

        /**
         * Same response type as HomeFilterContract, with hasMore marking whether more pages
         * remain.
         */
        void showHomeWithFilter(ListHomeWithFilterResponse response, boolean hasMore);

        void showError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
