/*
 * Callbacks for a theme detail screen: loading, the detail bean, or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.DatingThemeDetailBean;

public interface DatingThemeDetailContract {

    public interface DatingThemeDetailView extends BaseView {

        void showLoading();

        void showThemeDetail(DatingThemeDetailBean data);

        void onError(String error);
    }

    public interface DatingThemeDetailPresenter extends Presenter {

    }

    public interface DatingThemeDetailModel extends BaseModel {

    }

}
