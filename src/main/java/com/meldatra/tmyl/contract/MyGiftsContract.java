/*
 * Callbacks for a gifts screen: loading, the gifts response, or a load failure. The presenter and
 * model add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;

public interface MyGiftsContract {

    public interface MyGiftsView extends BaseView {

        void showLoading();

        void showGifts(MyGiftsResponse response);

        void onGiftsLoadFailed(String error);
    }

    public interface MyGiftsPresenter extends Presenter {

    }

    public interface MyGiftsModel extends BaseModel {

    }

}
