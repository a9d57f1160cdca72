/*
 * Presenter that ties a MyGiftsView to a new RoomListModel. createModel is its only own code, and
 * MyGiftsObserver reaches the view through it.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.contract.MyGiftsContract;
import com.meldatra.tmyl.model.RoomListModel;

public final class MyGiftsPresenter extends BasePresenter<MyGiftsContract.MyGiftsView, RoomListModel> implements MyGiftsContract.MyGiftsPresenter {
    @Override
    public final BaseModel createModel() {
        return new RoomListModel();
    }
}
