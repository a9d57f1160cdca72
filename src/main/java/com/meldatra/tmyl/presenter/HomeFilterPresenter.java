/*
 * Loads the home list page by page through the ApiPresenter13 model and keeps one
 * HomeWithFilterRequestV3 across calls as the paging cursor. loadHomeFilter moves the page number
 * and sends the whole request. On success it passes the response, together with the refresh flag,
 * to showHomeWithFilter. Subscribing calls showEmpty, and a failure shows the message. The page
 * lives in shared state, so overlapping calls all move the same counter.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequestV3;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponseV3;
import com.meldatra.tmyl.contract.HomeFilterV3Contract;
import com.meldatra.tmyl.model.ApiPresenter13;

import io.reactivex.disposables.Disposable;

public final class HomeFilterPresenter extends BasePresenter<HomeFilterV3Contract.View2, ApiPresenter13> implements HomeFilterV3Contract.Model {
    /**
     * Built once with the flag true and reused for every call; this class only changes its page
     * number.
     */
    private HomeWithFilterRequestV3 filterRequest;

    public HomeFilterPresenter() {
        this.filterRequest = new HomeWithFilterRequestV3(true);
    }

    public final void loadHomeFilter(boolean refresh) {
        // Refresh restarts at page 0. Otherwise the page goes up by one, so 4 becomes 5. The page
        // moves before the request is sent and is rolled back if a load-more fails.
        this.filterRequest.setPageNumber(refresh ? 0 : this.filterRequest.getPageNumber() + 1);
        ((ApiPresenter13) this.model).api.getHomeFilter(this.filterRequest).compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) getView())).subscribe(new BaseObserver<ListHomeWithFilterResponseV3>() {
            @Override
            public final void onNext(ListHomeWithFilterResponseV3 listHomeWithFilterResponse) {
                getView().showHomeWithFilter(listHomeWithFilterResponse, refresh);
            }

            @Override
            public final void onFailure(ApiException exception) {
                // A failed load-more at page 5 sets the page back to 4, so the next load-more asks
                // for 5 again. A failed refresh stays at 0.
                if (!refresh) {
                    filterRequest.setPageNumber(filterRequest.getPageNumber() - 1);
                }
                getView().showError(exception.message);
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
                getView().showEmpty();
            }
        });
    }

    @Override
    public final BaseModel createModel() {
        return new ApiPresenter13();
    }
}
