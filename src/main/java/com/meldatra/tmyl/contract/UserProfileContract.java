/*
 * Callbacks for a user profile screen: the user info bean or an error. The presenter and model add
 * nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.UserInfoBean;

public interface UserProfileContract {

    public interface UserProfileView extends BaseView {

        void showUserProfile(UserInfoBean response);

        void onError(String error);
    }

    public interface UserProfilePresenter extends Presenter {

    }

    public interface UserProfileModel extends BaseModel {

    }

}
