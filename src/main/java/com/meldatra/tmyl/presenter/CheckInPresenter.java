package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.r.a.a_2;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.contract.DailyCheckInContract2;
import com.meldatra.tmyl.model.CheckInModel;
import io.a.b.b_2;

/**
 * Loads the daily check-in details for an activity-bound view.
 */
public final class CheckInPresenter extends BasePresenter<DailyCheckInContract2.View2, CheckInModel> implements DailyCheckInContract2.Model {
    @Override
    public BaseModel createModel() {
        return new CheckInModel();
    }

    @Override
    public void loadCheckInDetail() {
        // Shows progress on subscribe, then passes the detail or the error message to the view.
        model.api.checkInV2()
                .a(RxTransformers.bindActivityLifecycle((a_2) getView()))
                .c(new BaseObserver<DailyCheckInDetailResponse>() {
                    @Override
                    public void onFailure(ApiException e) {
                        getView().showError(e.message);
                    }

                    @Override
                    public void a(b_2 d) {
                        getView().showProgress();
                    }

                    @Override
                    public void V(DailyCheckInDetailResponse dailyCheckInDetail) {
                        getView().showCheckInDetail(dailyCheckInDetail);
                    }
                });
    }
}
