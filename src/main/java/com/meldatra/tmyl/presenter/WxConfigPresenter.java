/*
 * Presenter pairing a ChatSettingContract view with an ApiPresenter7 model; WxConfigCallback and
 * BindWxCallback take it as their owner and report to its view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.ChatSettingContract;
import com.meldatra.tmyl.model.ApiPresenter7;

public final class WxConfigPresenter extends BasePresenter<ChatSettingContract.View2, ApiPresenter7> implements ChatSettingContract.Model {
    @Override
    public final BaseModel createModel() {
        return new ApiPresenter7();
    }
}
