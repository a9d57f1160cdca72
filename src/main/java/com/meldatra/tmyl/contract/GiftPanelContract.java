/*
 * Callbacks for a gift panel: loading, gift groups, empty, and two failure paths. The presenter
 * and model interfaces only extend the library types.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import java.util.List;

public interface GiftPanelContract {

    public interface GiftPanelView extends BaseView {

        void showLoading();

        void hideLoading();

        /**
         * Each inner list is one group, so the outer list's size is the number of groups.
         */
        void showGiftGroups(List<List<GiftListResponse>> giftGroups);

        void onError(String error);

        void onEmpty();

        void onLoadFailed(String message);
    }

    public interface GiftPanelPresenter extends Presenter {

    }

    public interface GiftPanelModel extends BaseModel {

    }

}
