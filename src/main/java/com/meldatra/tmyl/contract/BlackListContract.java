/*
 * Declares the blacklist screen's view callbacks: list results with a load-more flag, a page
 * setter, loading and unblock-start notices, and separate list and unblock failures; the other two
 * interfaces add no members.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.BlackListResponse;

public interface BlackListContract {

    interface BlackListView extends BaseView {
        void showBlackList(BlackListResponse response, boolean isLoadMore);
        void setPage(int page);
        void onBlackListFailed(String errorMsg);
        void onUnblockFailed(String errorMsg);
        void onBlackListLoading();
        void onUnblockStarted();
    }

    interface Presenter extends BaseModel {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
