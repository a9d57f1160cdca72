/*
 * Presenter that pages through the fan list with a PagerRequest kept across calls. loadFans moves
 * the page, sends the request, and routes the MyFansResponse or the error message to the
 * MyFansView. The request comes from the SAPI service made by ApiRetrofitFactory's shared instance
 * rather than through this.model, and it is bound to the view cast as a LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.contract.MyFansContract;
import com.meldatra.tmyl.model.BannerModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class MyFansPresenter extends BasePresenter<MyFansContract.MyFansView, BannerModel> implements MyFansContract.MyFansPresenter {
    /**
     * Made once with no uid, unlike MomentsPresenter, so only its page number changes between
     * calls.
     */
    private PagerRequest pageRequest;

    public MyFansPresenter() {
        this.pageRequest = new PagerRequest();
    }

    @Override
    public final BaseModel createModel() {
        return new BannerModel();
    }

    /**
     * refresh resets the cursor to 0; otherwise it goes up by one before the request and moves
     * back if the request fails. Example: page 0 followed by one load-more leaves it at 1.
     */
    public final void loadFans(final boolean refresh) {
        this.pageRequest.setPageNumber(refresh ? 0 : this.pageRequest.getPageNumber() + 1);

        ApiRetrofitFactory.InstanceHolder.getInstance()
                .createService(SAPI.class)
                .getMyFans(pageRequest)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
            @Override
            public final void onNext(Object t) {
                MyFansResponse response = (MyFansResponse) t;
                MyFansContract.MyFansView view = MyFansPresenter.this.getView();
                view.showFans(response, refresh);
            }

            @Override
            public final void onFailure(ApiException exception) {
                // Example: at page 1 a load-more sends 2. On failure the page goes back to 1, so
                // the next load-more asks for 2 again.
                if (!refresh) {
                    pageRequest.setPageNumber(pageRequest.getPageNumber() - 1);
                }
                // Failures go to onFansLoadFailed, not to the generic onError used by the moment
                // presenters.
                MyFansPresenter.this.getView().onFansLoadFailed(exception.message);
            }

            @Override
            public final void onSubscribe(io.reactivex.disposables.Disposable subscription) {
                MyFansPresenter.this.getView().showLoading();
            }
        });
    }
}
