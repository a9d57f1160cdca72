/*
 * Observer for a change-withdraw request that tells the view when it starts, succeeds or fails,
 * passing only the error message on failure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.contract.ChatContract;
import io.reactivex.disposables.Disposable;

public final class SmsCodePresenter$3
  extends BaseObserver
{
  final SmsCodePresenter presenter;
  
  public SmsCodePresenter$3(SmsCodePresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void onFailure(ApiException error)
  {
    this.presenter.getView().onChangeWithdrawFailed(error.message);
  }
  
  @Override
  public final void onNext(Object data)
  {
    // Data must be a non-null Boolean, or the cast or the unboxing throws; whatever its value,
    // success is reported.
    Boolean result = (Boolean)data;
    ChatContract.View2 view = this.presenter.getView();
    result.booleanValue();
    view.onChangeWithdrawSuccess();
  }
  
  @Override
  public final void onSubscribe(Disposable disposable)
  {
    this.presenter.getView().onChangeWithdrawStart();
  }
}
