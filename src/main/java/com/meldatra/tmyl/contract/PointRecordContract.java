/*
 * Callbacks for a point-record screen: loading, records with a load-more flag, or an error. The
 * presenter and model add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.PointRecordResponse;

public interface PointRecordContract {

    public interface PointRecordView extends BaseView {

        void showLoading();

        void showRecords(PointRecordResponse response, boolean isLoadMore);

        void onError(String error);
    }

    public interface PointRecordPresenter extends Presenter {

    }

    public interface PointRecordModel extends BaseModel {

    }

}
