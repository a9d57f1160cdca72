/*
 * Declares the MVP roles for ranking cards. Besides showing pages, View2 works with Android View
 * items to bind them, start a follow and toggle selection.
 */
package com.meldatra.tmyl.contract;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RankingResponse;

public interface RankingCardContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        /**
         * Pages come with hasMore, and item-level work goes through the View-based callbacks
         * below.
         */
        void showRanking(RankingResponse response, boolean hasMore);

        void bindItem(View itemView, String rankingType);

        void showError(String msg);

        void followStart(View itemView);

        void showItemSelected(View view, int visibility);

        void showEmpty();
    }

    interface Presenter extends BaseModel {

    }

}
