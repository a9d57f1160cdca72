/*
 * Searches users by keyword and keeps a disk-cached history of at most five recent keywords,
 * newest first. search starts the request and then updates the history without waiting for the
 * result. getSearchHistory reads the list back. Both cast the view to Context for DiskCache, and
 * the search is bound to the activity lifecycle.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.cache.DiskCache;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.contract.SearchContract;
import com.meldatra.tmyl.model.SearchModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import java.util.ArrayList;
import io.reactivex.disposables.Disposable;

public final class SearchPresenter extends BasePresenter<SearchContract.View2, SearchModel> implements SearchContract.Model {

    /**
     * Cache key under which the history list is stored and read.
     */
    private final String historyKey;

    public SearchPresenter() {
        this.historyKey = "SEARCH_USER_HISTORY";
    }

    @Override
    public BaseModel createModel() {
        return new SearchModel();
    }

    public void search(String key) {
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class)
                .searchUser(key)
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
                .subscribe(new BaseObserver<SearchResponse>() {
                    @Override
                    public void onFailure(ApiException e) {
                        getView().showError(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showEmpty();
                    }

                    @Override
                    public void onNext(SearchResponse response) {
                        getView().showSearchResult(response);
                    }
                });

        // The history is updated as soon as the request is started, whether it later succeeds or
        // fails.
        ArrayList<String> historyList = getSearchHistory();
        // A keyword already in the list is neither added again nor moved to the front.
        if (!historyList.contains(key)) {
            // Once five are stored, the new keyword goes first and the last, oldest one is
            // dropped: [e,d,c,b,a] plus f gives [f,e,d,c,b].
            if (historyList.size() >= 5) {
                historyList.add(0, key);
                historyList.remove(historyList.size() - 1);
            } else {
                historyList.add(0, key);
            }
            DiskCache.get((Context) getView()).put(historyKey, historyList);
        }
    }

    public ArrayList<String> getSearchHistory() {
        // Returns a new empty list when nothing is stored yet. Only search writes the list back.
        ArrayList<String> arrayList = (ArrayList<String>) DiskCache.get((Context) getView()).getAsObject(historyKey);
        if (null == arrayList)
            return new ArrayList<>();
        else
            return arrayList;
    }

}
