package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.BlackListResponse;

/**
 * Black list view callbacks. The list and the page number are set through separate calls.
 */
public interface BlackListContract {

    interface View2 extends BaseView {
        void showBlackList(BlackListResponse response, boolean isLoadMore);
        void setPage(int page);
        void showError(String errorMsg);
        void showToast(String toast);
        void hideLoading();
        void showLoading();
    }

    interface Presenter extends BasePresenter {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
