/*
 * Declares the MVP roles for a ranking list. View2 receives pages with a hasMore flag, errors and
 * an empty state.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RankingResponse;

public interface RankingContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        /**
         * Same signature as RankingCardContract's showRanking, without the item-level callbacks.
         */
        void showRanking(RankingResponse response, boolean hasMore);

        void showError(String msg);

        void showEmpty();
    }

    interface Presenter extends BaseModel {

    }

}
