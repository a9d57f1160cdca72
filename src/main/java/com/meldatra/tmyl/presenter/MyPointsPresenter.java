/*
 * Presenter that ties a MyPointsView to a new LiveRoomModel. createModel is its only own code, and
 * MyPointsObserver reaches the view through it.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.contract.MyPointsContract;
import com.meldatra.tmyl.model.LiveRoomModel;

public final class MyPointsPresenter extends BasePresenter<MyPointsContract.MyPointsView, LiveRoomModel> implements MyPointsContract.MyPointsPresenter {
    @Override
    public final BaseModel createModel() {
        return new LiveRoomModel();
    }
}
