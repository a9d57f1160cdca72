/*
 * Pages through point records via SAPI.getPointRecordList. The page cursor is kept in a
 * PagerRequest field owned by this presenter, so callers pass only the refresh flag. Each call
 * builds a SAPI service from ApiRetrofitFactory and binds the request to the activity lifecycle,
 * so the view must be a LifecycleProvider. PointRecordView receives loading, the response with the
 * refresh flag, or the error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.contract.PointRecordContract;
import com.meldatra.tmyl.model.PointRecordModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.disposables.Disposable;

public final class PointRecordPresenter extends
    BasePresenter<PointRecordContract.PointRecordView, PointRecordModel> implements
    PointRecordContract.PointRecordPresenter {

    /**
     * Paging cursor that persists across loadPointRecord calls on this presenter. The failure path
     * below writes to it as well as the call itself.
     */
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    public final BaseModel createModel() {
        return new PointRecordModel();
    }


    public final void loadPointRecord(boolean refresh) {
        // A refresh goes to page 0. Otherwise the page advances by one, so 0 becomes 1 on the
        // first load-more.
        pagerRequest.setPageNumber(refresh ? 0 : pagerRequest.getPageNumber() + 1);
        PagerRequest request = pagerRequest;
        // A new service is created on each call instead of being taken from the model.
        SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
        api.getPointRecordList(request)
            .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
            .subscribe(new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    PointRecordResponse response = (PointRecordResponse) o;
                    getView().showRecords(response, refresh);
                }

                @Override
                public void onFailure(ApiException fault) {
                    // Only a load-more raised the page, so only a load-more is reverted. A failed
                    // fetch of page 2 leaves the cursor at 1, ready to ask for 2 again.
                    if (!refresh) {
                        pagerRequest.setPageNumber(pagerRequest.getPageNumber() - 1);
                    }
                    getView().onError(fault.message);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    getView().showLoading();
                }
            });
    }
}
