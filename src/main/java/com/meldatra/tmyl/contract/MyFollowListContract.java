/*
 * Callbacks for a follow list that also supports unfollowing, with its own loading and failure
 * callbacks for that action. The presenter and model add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.MyFollowResponse;

public interface MyFollowListContract {

    public interface MyFollowListView extends BaseView {

        void showLoading();

        void showUnfollowLoading();

        /**
         * Gives the position of the removed row, so the implementer can drop just that row.
         */
        void onUnfollowed(int position);

        void showFollows(MyFollowResponse response, boolean isLoadMore);

        void onUnfollowFailed(String error);

        void onFollowsLoadFailed(String error);
    }

    public interface MyFollowListPresenter extends Presenter {

    }

    public interface MyFollowListModel extends BaseModel {

    }

}
