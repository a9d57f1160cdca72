/*
 * Observer for a bind-withdraw request that maps its stages to the view: start on subscribe,
 * success on each emitted item with the payload ignored, and the error's message on failure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import io.reactivex.disposables.Disposable;

public final class SmsCodePresenter$2
  extends BaseObserver
{
  final SmsCodePresenter presenter;
  
  public SmsCodePresenter$2(SmsCodePresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void onFailure(ApiException error)
  {
    this.presenter.getView().onBindWithdrawFailed(error.message);
  }
  
  @Override
  public final void onNext(Object data)
  {
    this.presenter.getView().onBindWithdrawSuccess();
  }
  
  @Override
  public final void onSubscribe(Disposable disposable)
  {
    this.presenter.getView().onBindWithdrawStart();
  }
}
