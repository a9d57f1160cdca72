/*
 * Declares the MVP roles for a filtered home list using the V3 response type. View2 has empty,
 * paged-result and error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponseV3;

public interface HomeFilterV3Contract {

    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showEmpty();

        /**
         * Takes ListHomeWithFilterResponseV3, which differs from the type used by
         * HomeFilterContract and HomeFilterV2Contract.
         */
        void showHomeWithFilter(ListHomeWithFilterResponseV3 response, boolean hasMore);

        void showError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
