/*
 * Pages through dating themes with a PagerRequest that the presenter owns and reuses between
 * calls. loadDatingTheme moves the page number before each request and moves it back when a later
 * page fails. The request uses an SAPI service built from ApiRetrofitFactory on each call and is
 * bound to the fragment's lifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.contract.DatingThemeListContract;
import com.meldatra.tmyl.model.EmptyPresenterImpl2;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class DatingThemeListPresenter extends BasePresenter<DatingThemeListContract.DatingThemeListView, EmptyPresenterImpl2>
        implements DatingThemeListContract.DatingThemeListPresenter {


    /**
     * The page counter lives here across calls, so a new presenter instance starts again from the
     * PagerRequest's initial page.
     */
    private PagerRequest pager;

    public DatingThemeListPresenter() {
        pager = new PagerRequest();
    }

    @Override
    public BaseModel createModel() {
        return new EmptyPresenterImpl2();
    }

    public void loadDatingTheme(boolean isFirstPage) {
        // First page resets to 0; each later call adds one before the request, so first, next,
        // next sends pages 0, 1, 2. A failed load of a later page moves the number back.
        pager.setPageNumber(isFirstPage ? 0 : pager.getPageNumber() + 1);
        BaseObserver<List> normalObserver = new BaseObserver<List>() {
            @Override
            public void onNext(List response) {
                // isFirstPage tells the view whether to replace its list or append to it.
                getView().showThemeList(response, isFirstPage);
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().showLoading();
            }

            @Override
            public void onFailure(ApiException e) {
                if (!isFirstPage) {
                    pager.setPageNumber(pager.getPageNumber() - 1);
                }
                getView().onError(e.message);
            }
        };
        // The same pager object is sent on every call, so its current page number is what the
        // server receives.
        ApiRetrofitFactory.InstanceHolder.getInstance()
                .createService(SAPI.class)
                .getDatingTheme(pager)
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(normalObserver);
    }
}
