/*
 * Callbacks for a moment feed: loading, feed pages, page changes and failures. The presenter and
 * model interfaces only extend the library types.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.MomentBean;

import java.util.List;

public interface MomentFeedContract {

    public interface MomentFeedView extends BaseView {

        void showLoading();

        void onError(String error);

        /**
         * refresh tells the view whether to replace the feed or add to it.
         */
        void showFeed(List<MomentBean> data, boolean refresh);

        /**
         * The int argument is named loadType here, not page, so check the caller's values.
         */
        void onPageChanged(int loadType);

        void onRefreshFailed(String error);
    }

    public interface MomentFeedPresenter extends Presenter {

    }

    public interface MomentFeedModel extends BaseModel {

    }

}
