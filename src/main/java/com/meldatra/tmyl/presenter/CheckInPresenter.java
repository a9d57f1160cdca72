/*
 * Loads the daily check-in details from the model's API and passes them to the view unchanged. It
 * shows progress on subscribe and the error message on failure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.contract.DailyCheckInContract2;
import com.meldatra.tmyl.model.CheckInModel;
import io.reactivex.disposables.Disposable;

public final class CheckInPresenter extends BasePresenter<DailyCheckInContract2.View2, CheckInModel> implements DailyCheckInContract2.Model {
    @Override
    public BaseModel createModel() {
        return new CheckInModel();
    }

    @Override
    public void loadCheckInDetail() {
        // The call is bound to an activity lifecycle through the view cast to LifecycleProvider,
        // so the view must implement it. The response object goes straight to showCheckInDetail.
        model.api.checkInV2()
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
                .subscribe(new BaseObserver<DailyCheckInDetailResponse>() {
                    @Override
                    public void onFailure(ApiException e) {
                        getView().showError(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(DailyCheckInDetailResponse dailyCheckInDetail) {
                        getView().showCheckInDetail(dailyCheckInDetail);
                    }
                });
    }
}
