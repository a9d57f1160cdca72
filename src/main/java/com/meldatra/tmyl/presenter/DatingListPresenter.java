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

import io.a.b.b_2;

import java.util.List;

public final class DatingListPresenter extends BasePresenter<DatingListContract.DatingListView, ApiHolderImpl4>
        implements DatingListContract.DatingListPresenter {


    @Override
    public BaseModel createModel() {
        return new ApiHolderImpl4();
    }

    /**
     * Loads one page of the dating list; isFirstPage tells the view whether to replace or append.
     */
    public void loadDatingList(DatingRequest searchEntity, final boolean isFirstPage) {
        // Changes the caller's request: loading the first page and then two more leaves its page
        // number at 2. The number advances even when the request fails.
        searchEntity.setPageNumber(isFirstPage ? 0 : searchEntity.getPageNumber() + 1);
        BaseObserver<List> normalObserver = new BaseObserver<List>() {

            @Override
            public void onSuccess(List responseData) {
                getView().showDatingList(responseData, isFirstPage);
            }

            @Override
            public void onSubscribe(b_2 d) {
                getView().showLoading();
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onRefreshFailed(e.message);
            }
        };
        // Bound to the fragment lifecycle, so getView() must be castable to that type or this
        // throws ClassCastException.
        ApiHolderImpl4 api = model;
        api.api.
                getDatingList(searchEntity)
                .a(RxTransformers.bindFragmentLifecycle((com.r.a.a_2) getView()))
                .c(normalObserver);
    }

    /**
     * Applies to a dating entry; on success, position is handed back to the view unchanged so it
     * can identify the entry.
     */
    public void applyDating(DatingApplyRequest request, int position) {
        BaseObserver<Object> normalObserver = new BaseObserver<Object>() {

            @Override
            public void onSuccess(Object responseData) {
                getView().onPageChanged(position);
            }

            @Override
            public void onSubscribe(b_2 d) {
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
                .a(RxTransformers.bindFragmentLifecycle((com.r.a.a_2) getView()))
                .c(normalObserver);
    }
}
