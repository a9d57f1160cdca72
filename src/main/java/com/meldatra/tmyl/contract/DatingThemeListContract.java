/*
 * Callbacks for a theme list screen: loading, a list result and an error. The presenter and model
 * interfaces only extend the library types.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.DatingThemeBean;

import java.util.List;

public interface DatingThemeListContract {

    public interface DatingThemeListView extends BaseView {

        void onError(String errorMessage);

        void showLoading();

        /**
         * This flag is named isRefresh, while several other list contracts pass isLoadMore; the
         * two names point opposite ways, so check which one an implementation receives.
         */
        void showThemeList(List<DatingThemeBean> themeList, boolean isRefresh);

    }

    public interface DatingThemeListPresenter extends Presenter {

    }

    public interface DatingThemeListModel extends BaseModel {

    }

}
