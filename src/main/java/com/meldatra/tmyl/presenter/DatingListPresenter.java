/*
 * Pages through the dating list and sends dating applications through the ApiHolderImpl4 model,
 * bound to the fragment's lifecycle. loadDatingList keeps its page counter in the caller's
 * DatingRequest, so the caller must pass the same request object for later pages. applyDating
 * reports success back with the list position it was given.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.DatingApplyRequest;
import com.meldatra.tmyl.bean.request.DatingRequest;
import com.meldatra.tmyl.contract.DatingListContract;
import com.meldatra.tmyl.model.ApiHolderImpl4;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class DatingListPresenter extends BasePresenter<DatingListContract.DatingListView, ApiHolderImpl4>
        implements DatingListContract.DatingListPresenter {


    @Override
    public BaseModel createModel() {
        return new ApiHolderImpl4();
    }

    public void loadDatingList(DatingRequest searchEntity, final boolean isFirstPage) {
        // Changes the caller's request: loading the first page and then two more leaves its page
        // number at 2. A failed load of a later page moves the number back.
        searchEntity.setPageNumber(isFirstPage ? 0 : searchEntity.getPageNumber() + 1);
        // The raw List result is passed to the view as is, along with isFirstPage, so the view can
        // replace or extend its list.
        BaseObserver<List> normalObserver = new BaseObserver<List>() {

            @Override
            public void onNext(List responseData) {
                // isFirstPage lets the view tell a refresh from an appended page.
                getView().showDatingList(responseData, isFirstPage);
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().showLoading();
            }

            @Override
            public void onFailure(ApiException e) {
                if (!isFirstPage) {
                    searchEntity.setPageNumber(searchEntity.getPageNumber() - 1);
                }
                // The view is told about failures on both the first and later pages.
                getView().onRefreshFailed(e.message);
            }
        };
        ApiHolderImpl4 api = model;
        api.api.
                getDatingList(searchEntity)
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(normalObserver);
    }

    /**
     * position is not sent to the server; it is kept only so onPageChanged can report which row
     * was applied for.
     */
    public void applyDating(DatingApplyRequest request, int position) {
        BaseObserver<Object> normalObserver = new BaseObserver<Object>() {

            @Override
            public void onNext(Object responseData) {
                getView().onPageChanged(position);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Called on subscription, before the reply.
                getView().onEmpty();
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onLoadFailed(e.message);
            }
        };
        ApiHolderImpl4 api = model;
        api.api.
                datingApply(request)
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(normalObserver);
    }
}
