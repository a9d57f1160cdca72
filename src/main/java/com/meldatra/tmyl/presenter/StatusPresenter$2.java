/*
 * Observer that brackets a request with the view's loading indicator: shown on subscribe, hidden
 * when a result arrives, and on failure the error message goes to showTipMessage.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import io.reactivex.disposables.Disposable;

public final class StatusPresenter$2
  extends BaseObserver
{
  final StatusPresenter presenter;
  
  public StatusPresenter$2(StatusPresenter presenter)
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
