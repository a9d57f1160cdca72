/*
 * Fetches one page of coin records for a RecordRequest supplied by the caller, through
 * SAPI.coinRecord. The response goes to CoinRecordView together with the refresh flag. The request
 * object holds the paging cursor. This method moves its page number before the call, and the
 * failure path moves it back, so callers must pass the same instance on each call. The call is
 * bound to the activity lifecycle, so the view must be a LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.RecordRequest;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;
import com.meldatra.tmyl.contract.CoinRecordContract;
import com.meldatra.tmyl.model.CoinRecordModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.disposables.Disposable;

public final class CoinRecordPresenter extends
    BasePresenter<CoinRecordContract.CoinRecordView, CoinRecordModel> implements
    CoinRecordContract.CoinRecordPresenter {

    @Override
    public final BaseModel createModel() {
        return new CoinRecordModel();
    }

    public final void loadCoinRecord(RecordRequest recordRequest, boolean refresh) {
        // A refresh restarts at page 0. Otherwise the page advances by one, so page 2 becomes 3.
        recordRequest.setPageNumber(refresh ? 0 : recordRequest.getPageNumber() + 1);
        RecordRequest data = recordRequest;
        // A new SAPI service is built from ApiRetrofitFactory on each call instead of being taken
        // from the model.
        SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
        api.coinRecord(data)
            .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
            .subscribe(new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    CoinRecordResponse response = (CoinRecordResponse) o;
                    getView().showRecords(response, refresh);
                }

                @Override
                public void onFailure(ApiException fault) {
                    // Only a load-more raised the page, so only a load-more is rolled back. A
                    // failed request for page 3 leaves the cursor at 2, so the next attempt asks
                    // for 3 again. A failed refresh stays at 0.
                    if (!refresh) {
                        recordRequest.setPageNumber(recordRequest.getPageNumber() - 1);
                    }
                    getView().onRecordLoadFailed(fault.message);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    getView().onRecordLoading();
                }
            });
    }
}
