/*
 * Callbacks for a home screen listing users, with per-item ones that take an android View and
 * page-level ones for users and banner. The presenter and model interfaces add nothing.
 */
package com.meldatra.tmyl.contract;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.HomeUserBean;

public interface HomeContract {

    public interface HomeView extends BaseView {

        void showGreetText(View view, String voiceSignature);

        /**
         * online is a plain int whose values are set by the caller.
         */
        void showItemState(View view, int online);

        void greetStart(View view);

        void showHomeUsers(HomeUserBean data, boolean isLoadMore);

        void showBanner(BannerResponse response);

        void showLoading();

        void onError(String error);
    }

    public interface HomePresenter extends Presenter {

    }

    public interface HomeModel extends BaseModel {

    }

}
