/*
 * Presenter that ties a MyLevelView to a new ChatModel. createModel is its only own code, and
 * MyLevelObserver reaches the view through it.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.contract.MyLevelContract;
import com.meldatra.tmyl.model.ChatModel;

public final class MyLevelPresenter extends BasePresenter<MyLevelContract.MyLevelView, ChatModel> implements MyLevelContract.MyLevelPresenter {
    @Override
    public final BaseModel createModel() {
        return new ChatModel();
    }
}
