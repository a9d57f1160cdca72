/*
 * Presenter pairing the generic ViewBaseContract view with a NoticeModel; it supplies the model
 * and adds no behaviour of its own.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.ModelBaseContract;
import com.meldatra.tmyl.contract.ViewBaseContract;
import com.meldatra.tmyl.model.NoticeModel;

public final class NoticePresenter extends BasePresenter<ViewBaseContract, NoticeModel>
        implements ModelBaseContract {

    @Override
    public final BaseModel createModel() {
        return new NoticeModel();
    }
}
