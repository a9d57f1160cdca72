/*
 * Callbacks for a YfList screen, with per-item ones that take an android View and page-level ones
 * for the response and page changes. The presenter and model add nothing.
 */
package com.meldatra.tmyl.contract;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.YfListResponse;

public interface YfListContract {

    public interface YfListView extends BaseView {

        void showAvatar(View view);

        void showGreetText(View view, String text);

        void hideLoading();

        void onPageChanged(int loadType);

        void showLoading();

        /**
         * The flag is named isRefresh, so true means the response replaces what is shown.
         */
        void showYfList(YfListResponse response, boolean isRefresh);
    }

    public interface YfListPresenter extends Presenter {

    }

    public interface YfListModel extends BaseModel {

    }

}
