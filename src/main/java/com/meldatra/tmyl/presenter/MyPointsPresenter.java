package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.Model;
import com.meldatra.tmyl.contract.MyPointsContract;
import com.meldatra.tmyl.model.LiveRoomModel;

/**
 * Holds a LiveRoomModel. MyPointsObserver reaches the view through this presenter.
 */
public final class MyPointsPresenter extends BasePresenter<MyPointsContract.MyPointsView, LiveRoomModel> implements MyPointsContract.MyPointsPresenter {
    @Override
    public final Model createModel() {
        return new LiveRoomModel();
    }
}
