/*
 * Presenter binding the FaceVerifyContract2 view to a SearchModel; it adds no logic of its own,
 * and FaceVerifyObserver reaches its view through getView().
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.FaceVerifyContract2;
import com.meldatra.tmyl.model.SearchModel;

public final class FaceVerifyPresenter extends BasePresenter<FaceVerifyContract2.View2, SearchModel>
        implements FaceVerifyContract2.Model {

    @Override
    public final BaseModel createModel() {
        return new SearchModel();
    }
}
