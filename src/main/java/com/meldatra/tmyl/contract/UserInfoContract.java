/*
 * Callbacks for a user info screen: loading control, the info bean, empty, and separate failures
 * for loading and updating. The presenter and model add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.UserInfoBean;

public interface UserInfoContract {

    public interface UserInfoView extends BaseView {

        void showLoading();

        void hideLoading();

        void onEmpty();

        void showUserInfo(UserInfoBean response);

        void onLoadUserInfoFailed(String error);

        void onUpdateFailed(String eMsg);

        void onLoadFinished();

    }

    public interface UserInfoPresenter extends Presenter {

    }

    public interface UserInfoModel extends BaseModel {

    }

}
