/*
 * Loads the recharge history into the RechargeRecordContract view one page at a time. The
 * presenter owns one PagerRequest whose page number is the only paging state: each call moves it
 * first, and the outcome of the call decides whether the move stays. Each call builds a new SAPI
 * service from the Retrofit factory and is bound with bindActivityLifecycle, so the view must be a
 * LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.contract.RechargeRecordContract;
import com.meldatra.tmyl.model.GuardModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.disposables.Disposable;

public final class RechargeRecordPresenter extends BasePresenter<RechargeRecordContract.View2, GuardModel> implements RechargeRecordContract.Model {

    /**
     * Shared across every call and reused; its page number stays at the bean's default until the
     * first refresh sets it to 0.
     */
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    public final BaseModel createModel() {
        return new GuardModel();
    }

    public void loadRechargeRecords(final boolean refresh) {
        // The page number moves before the request runs, and a failed load-more moves it back.
        pagerRequest.setPageNumber(refresh ? 0 :
                pagerRequest.getPageNumber() + 1);
        ApiRetrofitFactory.InstanceHolder.getInstance()
                .createService(SAPI.class)
                .rechargeRecord(pagerRequest)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        RechargeRecordResponse response = (RechargeRecordResponse) o;
                        // The refresh flag travels with the response, so the view receives both.
                        getView().showRechargeRecords(response, refresh);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (!refresh) {
                            // e.g. page 2 moves to 3, and a failure returns it to 2, so the next
                            // load-more asks for 3 again; a failed refresh stays at 0.
                            pagerRequest.setPageNumber(pagerRequest.getPageNumber() - 1);
                        }
                        getView().showError(e.message);
                    }
                });
    }
}
