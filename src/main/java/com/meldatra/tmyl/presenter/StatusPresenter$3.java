/*
 * Observer that shows the view's loading indicator on subscribe, hides it when any result arrives
 * without reading it, and passes the error message to showTipMessage on failure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import io.reactivex.disposables.Disposable;

public final class StatusPresenter$3
  extends BaseObserver
{
  final StatusPresenter presenter;
  
  public StatusPresenter$3(StatusPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void onFailure(ApiException error)
  {
    this.presenter.getView().showTipMessage(error.message);
  }
  
  @Override
  public final void onNext(Object data)
  {
    this.presenter.getView().hideLoading();
  }
  
  @Override
  public final void onSubscribe(Disposable disposable)
  {
    this.presenter.getView().showLoading();
  }
}
