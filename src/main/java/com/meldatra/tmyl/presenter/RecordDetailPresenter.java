/*
 * Loads pages of record details of a given type and hands each page to the view. One request
 * object is kept across calls, and its page number acts as the paging cursor. A refresh resets it
 * to page 0 and a load-more advances it by one. A failed load-more steps it back, so the same page
 * is asked for next time. The subscription is bound to the view's lifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.bean.request.RecordDetailRequest;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.contract.RecordDetailContract;
import com.meldatra.tmyl.model.RecordDetailPresenterImpl;

import io.reactivex.disposables.Disposable;

public final class RecordDetailPresenter extends BasePresenter<RecordDetailContract.View2, RecordDetailPresenterImpl> implements RecordDetailContract.Model {
    /**
     * Shared by every call; it carries the type and the current page number from one load to the
     * next.
     */
    private RecordDetailRequest recordDetailRequest = new RecordDetailRequest();

    @Override
    public final BaseModel createModel() {
        return new RecordDetailPresenterImpl();
    }

    public final void loadDetails(RecordDetailType type, boolean refresh) {
        recordDetailRequest.setType(type);
        // Example: after pages 0 and 1 have loaded, a load-more asks for page 2, and a refresh
        // asks for page 0 again.
        recordDetailRequest.setPageNumber(refresh ? 0 : recordDetailRequest.getPageNumber() + 1);
        model.incomeDetail(recordDetailRequest)
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onSubscribe(Disposable d) {
                        // Called as soon as the subscription starts, before any response arrives.
                        getView().hideLoading();
                    }

                    @Override
                    public final void onFailure(ApiException e) {
                        // Undo the increment so a failed page 2 is requested again as page 2
                        // instead of being skipped; a refresh stays at 0.
                        if (!refresh) {
                            recordDetailRequest.setPageNumber(recordDetailRequest.getPageNumber() - 1);
                        }
                        getView().showError(e.message);
                    }

                    @Override
                    public final void onNext(Object o) {
                        RecordDetailResponse response = (RecordDetailResponse) o;
                        // The refresh flag is passed on so the view can tell a first page from a
                        // further one.
                        getView().showRecordDetail(response, refresh);
                    }
                });
    }
}
