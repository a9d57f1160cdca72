/*
 * Requests an SMS code through the model and reports the request's start, success or failure to
 * the chat view. sendSmsCode passes the caller's request straight to the API, ties the stream to
 * the view's lifecycle, and subscribes an observer that calls one view method per stage.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.model.SmsCodeModel;
import io.reactivex.disposables.Disposable;

public final class SmsCodePresenter
  extends BasePresenter<ChatContract.View2, SmsCodeModel>
  implements ChatContract.Model
{
  /**
   * Supplies the model whose api field provides getSmsCode for sendSmsCode.
   */
  @Override
  public final BaseModel createModel()
  {
    return new SmsCodeModel();
  }
  
  public final void sendSmsCode(SmsCodeRequest request)
  {
    // The cast throws ClassCastException unless the view is an LifecycleProvider.
    this.model.api.getSmsCode(request).compose(RxTransformers.bindActivityLifecycle((LifecycleProvider)getView())).subscribe(new BaseObserver()
    {
      @Override
      public final void onFailure(ApiException error)
      {
        SmsCodePresenter.this.getView().onSendSmsCodeFailed(error.message);
      }
      
      @Override
      public final void onNext(Object data)
      {
        // The response body is not read, so any emitted item counts as success.
        SmsCodePresenter.this.getView().onSendSmsCodeSuccess();
      }
      
      @Override
      public final void onSubscribe(Disposable disposable)
      {
        SmsCodePresenter.this.getView().onSendSmsCodeStart();
      }
    });
  }
}
