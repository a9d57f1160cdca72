/*
 * Callbacks for a level screen: loading, the level response, or a load failure. The presenter and
 * model add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.MyLevelResponse;

public interface MyLevelContract {

    public interface MyLevelView extends BaseView {

        void showLoading();

        void showLevel(MyLevelResponse response);
        void onLevelLoadFailed(String error);
    }

    public interface MyLevelPresenter extends Presenter {

    }

    public interface MyLevelModel extends BaseModel {

    }

}
