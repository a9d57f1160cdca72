/*
 * Callbacks for a points screen: loading, the points response, or a load failure. The presenter
 * and model add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.MyPointsResponse;

public interface MyPointsContract {

    public interface MyPointsView extends BaseView {

        void showLoading();

        void showPoints(MyPointsResponse response);

        void onPointsLoadFailed(String error);
    }

    public interface MyPointsPresenter extends Presenter {

    }

    public interface MyPointsModel extends BaseModel {

    }

}
