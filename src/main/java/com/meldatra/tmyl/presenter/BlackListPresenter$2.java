/*
 * Observer for an unblock request that reports each stage to the black-list view: started on
 * subscribe, the stored list position on success, and the error message on failure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import io.reactivex.disposables.Disposable;

public final class BlackListPresenter$2
  extends BaseObserver
{
  final BlackListPresenter presenter;
  /**
   * Fixed at construction and handed to the view through setPage once a result arrives.
   */
  final int position;
  
  public BlackListPresenter$2(BlackListPresenter presenter, int position)
  {
    this.presenter = presenter;
    this.position = position;
  }
  
  @Override
  public final void onFailure(ApiException error)
  {
    this.presenter.getView().onUnblockFailed(error.message);
  }
  
  @Override
  public final void onNext(Object data)
  {
    this.presenter.getView().setPage(this.position);
  }
  
  @Override
  public final void onSubscribe(Disposable disposable)
  {
    this.presenter.getView().onUnblockStarted();
  }
}
