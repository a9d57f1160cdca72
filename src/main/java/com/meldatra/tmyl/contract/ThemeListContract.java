/*
 * Declares the MVP roles for a theme list. View2 covers progress, an empty state, the list,
 * separate load, save and delete errors, and a plain message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SimpleThemeBean;

import java.util.List;

public interface ThemeListContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showProgress();

        void hideProgress();

        void showEmpty();

        /**
         * The userId string comes before the list of SimpleThemeBean items.
         */
        void showThemeList(String userId, List<SimpleThemeBean> data);

        void showError(String msg);

        void showSaveError(String msg);

        void showDeleteError(String msg);

        void showMessage(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
