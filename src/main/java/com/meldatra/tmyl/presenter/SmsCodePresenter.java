package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.r.a.a_2;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.model.SmsCodeModel;
import io.reactivex.disposables.Disposable;

public final class SmsCodePresenter
  extends BasePresenter<ChatContract.View, SmsCodeModel>
  implements ChatContract.Model
{
  @Override
  public final BaseModel createModel()
  {
    return new SmsCodeModel();
  }
  
  /**
   * Requests an SMS code; the call is bound to the view's activity lifecycle before subscribing.
   */
  public final void sendSmsCode(SmsCodeRequest request)
  {
    // The cast throws ClassCastException unless the view is an a_2.
    this.model.api.getSmsCode(request).a(RxTransformers.bindActivityLifecycle((a_2)getView())).c(new BaseObserver()
    {
      @Override
      public final void onFailure(ApiException error)
      {
        SmsCodePresenter.this.getView().showTipMessage(error.message);
      }
      
      @Override
      public final void onNext(Object data)
      {
        // The response body is not read; reaching onNext only ends loading.
        SmsCodePresenter.this.getView().hideLoading();
      }
      
      @Override
      public final void onSubscribe(Disposable disposable)
      {
        SmsCodePresenter.this.getView().showLoading();
      }
    });
  }
}
