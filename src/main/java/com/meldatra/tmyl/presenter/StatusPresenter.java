/*
 * Presenter for the status view contract whose only member of its own, createModel, returns a new
 * StatusModel.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.StatusContract;
import com.meldatra.tmyl.model.StatusModel;

public final class StatusPresenter
  extends BasePresenter<StatusContract.View2, StatusModel>
  implements StatusContract.Model
{
  @Override
  public final BaseModel createModel()
  {
    return new StatusModel();
  }
}
