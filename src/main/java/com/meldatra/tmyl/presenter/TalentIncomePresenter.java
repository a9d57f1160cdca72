/*
 * Presenter for talent income bound to the user-tag contract's view. Its only own code creates a
 * TalentIncomeModel, and SwitchIncomeCallback reports through its view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.UserTagContract;
import com.meldatra.tmyl.model.TalentIncomeModel;

/**
 * Description : 天赋收入
 */
public final class TalentIncomePresenter extends BasePresenter<UserTagContract.View2, TalentIncomeModel>
        implements UserTagContract.Model {

    @Override
    public BaseModel createModel() {
        return new TalentIncomeModel();
    }


}
