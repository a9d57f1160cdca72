/*
 * Defines how a coin-record screen is told of loading, of a batch of records and of failure. The
 * presenter and model interfaces only extend the library types.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;

public interface CoinRecordContract {

    public interface CoinRecordView extends BaseView {

        void onRecordLoading();

        void showRecords(CoinRecordResponse response, boolean isLoadMore);

        void onRecordLoadFailed(String error);
    }

    public interface CoinRecordPresenter extends Presenter {

    }

    public interface CoinRecordModel extends BaseModel {

    }

}
