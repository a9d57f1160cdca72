/*
 * Declares the follow-list view callbacks: results with a load-more flag, an error message and a
 * hide-loading call; the presenter and model interfaces add no members.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyFollowResponse;

public interface MyFollowContract2 {

    interface View2 extends BaseView {
        void showFollowList(MyFollowResponse response, boolean isLoadMore);
        void showError(String errorMsg);
        void hideLoading();
    }

    interface Presenter extends BaseModel {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
