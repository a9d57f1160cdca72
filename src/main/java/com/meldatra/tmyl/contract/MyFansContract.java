/*
 * Callbacks for a fans screen: loading, a response with a load-more flag, or failure. The
 * presenter and model add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.MyFansResponse;

public interface MyFansContract {

    public interface MyFansView extends BaseView {

        void showLoading();

        void showFans(MyFansResponse response, boolean isLoadMore);

        void onFansLoadFailed(String error);
    }

    public interface MyFansPresenter extends Presenter {

    }

    public interface MyFansModel extends BaseModel {

    }

}
