/*
 * Callbacks for a user detail screen: the user info bean or an error. The presenter and model add
 * nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.UserInfoBean;

public interface UserDetailContract {

    public interface UserDetailView extends BaseView {

        void showUserDetail(UserInfoBean response);

        void onError(String error);
    }

    public interface UserDetailPresenter extends Presenter {

    }

    public interface UserDetailModel extends BaseModel {

    }

}
