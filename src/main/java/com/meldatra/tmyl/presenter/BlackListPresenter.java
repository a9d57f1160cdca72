/*
 * Loads the blocked-user list a page at a time and reports each stage of the request to the view.
 * loadBlackList sets the page in the shared PagerRequest, calls the model's getBlockUser, binds
 * the stream to the view's lifecycle and subscribes an observer. That observer reports loading,
 * the response or an error to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.BlackListResponse;
import com.meldatra.tmyl.contract.BlackListContract;
import com.meldatra.tmyl.model.BlackListModel;
import io.reactivex.disposables.Disposable;

public final class BlackListPresenter
  extends BasePresenter<BlackListContract.BlackListView, BlackListModel>
  implements BlackListContract.Model
{
  /**
   * The page number persists between calls, so a non-refresh load advances from the last requested
   * page; a failed load-more moves it back.
   */
  private PagerRequest pagerRequest = new PagerRequest();
  
  @Override
  public final BaseModel createModel()
  {
    return new BlackListModel();
  }
  
  public final void loadBlackList(final boolean refresh)
  {
    // A refresh restarts from the first page, otherwise the next page is requested
    this.pagerRequest.setPageNumber(refresh ? 0 : this.pagerRequest.getPageNumber() + 1);
    // getView() is cast to LifecycleProvider so the request follows the view's lifecycle; a view
    // of any other type throws ClassCastException here.
    this.model.apiService.getBlockUser(this.pagerRequest).compose(RxTransformers.bindActivityLifecycle((LifecycleProvider)getView())).subscribe(new BaseObserver()
    {
      @Override
      public final void onFailure(ApiException error)
      {
        if (!refresh)
        {
          // Example: page 2 is shown, load-more sets 3 and the call fails, so this sets 2 again
          // and the next load-more asks for 3 once more.
          pagerRequest.setPageNumber(pagerRequest.getPageNumber() - 1);
        }
        BlackListPresenter.this.getView().onBlackListFailed(error.message);
      }
      
      @Override
      public final void onNext(Object data)
      {
        // The cast is unchecked, and refresh is passed on so the view knows which kind of load
        // produced this page.
        BlackListResponse response = (BlackListResponse)data;
        BlackListPresenter.this.getView().showBlackList(response, refresh);
      }
      
      @Override
      public final void onSubscribe(Disposable disposable)
      {
        BlackListPresenter.this.getView().onBlackListLoading();
      }
    });
  }
}
