/*
 * Callbacks for a follow list: loading, a response with a load-more flag, or an error. The
 * presenter and model add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.MyFollowResponse;

public interface MyFollowContract {

    public interface MyFollowView extends BaseView {

        void showLoading();

        void showFollowList(MyFollowResponse response, boolean isLoadMore);

        void onError(String error);
    }

    public interface MyFollowPresenter extends Presenter {

    }

    public interface MyFollowModel extends BaseModel {

    }

}
