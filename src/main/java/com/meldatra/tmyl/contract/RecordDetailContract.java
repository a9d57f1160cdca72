/*
 * Declares the record-detail view callbacks: details with a load-more flag, an error message and
 * hide-loading; the presenter and model interfaces add no members.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;

public interface RecordDetailContract {

    interface View2 extends BaseView {
        void showRecordDetail(RecordDetailResponse response, boolean isLoadMore);
        void showError(String errorMsg);
        void hideLoading();
    }

    interface Presenter extends BaseModel {

    }

    interface Model extends BaseModel {

    }
}
