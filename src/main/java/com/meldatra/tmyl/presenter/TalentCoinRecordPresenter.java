/*
 * Loads talent coin records page by page with the same cursor scheme as the record-detail
 * presenter. Here the request object is owned by the caller and its page number is changed in
 * place. The caller must therefore pass the same instance on each call for load-more to advance.
 * The subscription is bound to the view's lifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.contract.CoinRecordContract2;
import com.meldatra.tmyl.model.ServiceModel;

import io.reactivex.disposables.Disposable;

public final class TalentCoinRecordPresenter extends BasePresenter<CoinRecordContract2.View2, ServiceModel> implements CoinRecordContract2.Model {
    @Override
    public final BaseModel createModel() {
        return new ServiceModel();
    }


    public final void loadRecords(TalentCoinRecordRequest request, boolean refresh) {
        // Mutates the caller's request: refresh sets page 0, otherwise the current page plus one,
        // e.g. 3 becomes 4.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        model.sApi.talentCoinRecord(request)
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onSubscribe(Disposable d) {
                        // The view is told loading has begun as soon as the subscription starts.
                        getView().onCoinRecordLoading();
                    }

                    @Override
                    public final void onFailure(ApiException e) {
                        if (!refresh) {
                            // Roll the caller's page number back so the failed page is requested
                            // again on the next load-more.
                            request.setPageNumber(request.getPageNumber() - 1);
                        }
                        getView().showError(e.message);
                    }

                    @Override
                    public final void onNext(Object o) {
                        TalentCoinRecordResponse response = (TalentCoinRecordResponse) o;
                        getView().showCoinRecords(response, refresh);
                    }
                });
    }
}
