/*
 * Loads withdraw records page by page for a fragment view. The page number lives on the caller's
 * WithdrawRecordRequest and is changed in place, so a load-more continues from the last page only
 * if the caller passes the same request object each time. The call uses a SAPI service from the
 * shared Retrofit factory and is bound to the fragment lifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.WithdrawRecordRequest;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;
import com.meldatra.tmyl.contract.WithdrawRecordContract;
import com.meldatra.tmyl.model.WithdrawRecordModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordContract.View2, WithdrawRecordModel> implements WithdrawRecordContract.Presenter {

    @Override
    public final BaseModel createModel() {
        return new WithdrawRecordModel();
    }

    /**
     * The parameters are final so the anonymous observer can read isRefresh and step the request's
     * page back.
     */
    public final void loadWithdrawRecords(final WithdrawRecordRequest request, final boolean isRefresh) {
        // A refresh sets page 0, and otherwise the next page: 3 becomes 4. This is set before the
        // call, and a failed load-more moves it back.
        request.setPageNumber(isRefresh ? 0 : (request.getPageNumber() + 1));
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).withdrawRecord(request)
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<WithdrawRecordResponse>() {
                    @Override
                    public final void onNext(WithdrawRecordResponse withdrawRecordResponse) {
                        // The same flag that picked the page goes back to the view with the
                        // records.
                        getView().showWithdrawRecords(withdrawRecordResponse, isRefresh);
                    }

                    @Override
                    public final void onFailure(ApiException apiException) {
                        // A failed refresh keeps page 0, so the next load-more asks for page 1.
                        if (!isRefresh) {
                            request.setPageNumber(request.getPageNumber() - 1);
                        }
                        getView().showError(apiException.message);
                    }


                    @Override
                    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().showEmpty();
                    }
                });
    }
}
