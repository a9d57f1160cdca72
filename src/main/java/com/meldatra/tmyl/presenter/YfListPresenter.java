/*
 * Pages through a list via model.api.getYfList. The page cursor is kept in a PagerRequest owned by
 * this presenter, and the call is bound to the fragment lifecycle, so the view must be a
 * LifecycleProvider. Success passes the response and the refresh flag to showYfList. A failure
 * rolls back a load-more and calls hideLoading, and the error message is not passed to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.YfListResponse;
import com.meldatra.tmyl.contract.YfListContract;
import com.meldatra.tmyl.model.YfListModel;

import io.reactivex.disposables.Disposable;

public final class YfListPresenter extends
    BasePresenter<YfListContract.YfListView, YfListModel> implements
    YfListContract.YfListPresenter {

    /**
     * Paging cursor kept across loadYfList calls. It is passed to the api directly, so it is the
     * same object the failure path later adjusts.
     */
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    public final BaseModel createModel() {
        return new YfListModel();
    }

    public final void loadYfList(boolean refresh) {
        // A refresh resets to page 0. Otherwise the page advances by one, so 3 becomes 4.
        pagerRequest.setPageNumber(refresh ? 0 : pagerRequest.getPageNumber() + 1);
        model.api.getYfList(pagerRequest)
            .compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) getView()))
            .subscribe(new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    YfListResponse response = (YfListResponse) o;
                    getView().showYfList(response, refresh);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    getView().showLoading();
                }

                @Override
                public void onFailure(ApiException fault) {
                    // Reverts only a load-more, so a failed fetch of page 4 leaves the cursor at 3
                    // and the next load-more asks for 4 again.
                    if (!refresh) {
                        pagerRequest.setPageNumber(pagerRequest.getPageNumber() - 1);
                    }
                    getView().hideLoading();
                }
            });
    }
}
