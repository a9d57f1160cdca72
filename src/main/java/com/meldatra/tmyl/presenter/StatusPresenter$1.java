/*
 * Observer that resets the status view's state when subscribed, shows the empty state on each
 * result without reading it, and passes the error message to showCode on failure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import io.reactivex.disposables.Disposable;

public final class StatusPresenter$1
  extends BaseObserver
{
  final StatusPresenter presenter;
  
  public StatusPresenter$1(StatusPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void onFailure(ApiException error)
  {
    this.presenter.getView().showCode(error.message);
  }
  
  @Override
  public final void onNext(Object data)
  {
    this.presenter.getView().showEmpty();
  }
  
  @Override
  public final void onSubscribe(Disposable disposable)
  {
    this.presenter.getView().resetState();
  }
}
