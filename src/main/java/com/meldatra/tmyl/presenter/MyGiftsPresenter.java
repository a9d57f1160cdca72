package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.Model;
import com.meldatra.tmyl.contract.MyGiftsContract;
import com.meldatra.tmyl.model.RoomListModel;

/**
 * Holds a RoomListModel. MyGiftsObserver reaches the view through this presenter.
 */
public final class MyGiftsPresenter extends BasePresenter<MyGiftsContract.MyGiftsView, RoomListModel> implements MyGiftsContract.MyGiftsPresenter {
    @Override
    public final Model createModel() {
        return new RoomListModel();
    }
}
