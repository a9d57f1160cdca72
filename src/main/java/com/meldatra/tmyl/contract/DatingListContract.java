/*
 * Callbacks for a paged dating list, with separate failures for loading and refreshing and a
 * page-change notice. The presenter and model interfaces only extend the library types.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.DatingBean;

import java.util.List;

public interface DatingListContract {

    public interface DatingListView extends BaseView {

        void onPageChanged(int page);

        void onLoadFailed(String eMsg);

        void onRefreshFailed(String error);

        void showLoading();

        void onEmpty();

        /**
         * The flag tells the implementer whether to add this list to the rows already shown.
         */
        void showDatingList(List<DatingBean> list, boolean isLoadMore);
    }

    public interface DatingListPresenter extends Presenter {

    }

    public interface DatingListModel extends BaseModel {

    }

}
