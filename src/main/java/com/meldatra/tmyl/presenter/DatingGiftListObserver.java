/*
 * Handles a gift-list response for the dating detail screen: it selects the first gift, stores the
 * list on DatingDetailPresenter and shows it; errors go to the view's onJoinFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class DatingGiftListObserver extends BaseObserver<List<GiftListResponse>> {

    final DatingDetailPresenter presenter;

    public DatingGiftListObserver(DatingDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<GiftListResponse> list) {
        // preselect the first gift
        if (list != null && list.size() > 0) {
            list.get(0).setSelected(true);
        }
        // A null or empty list is still stored, replacing any earlier list.
        presenter.giftList = list;
        presenter.getView().showGiftList(list);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().onJoinFailed(e.message);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Runs on subscription, before the list arrives.
        presenter.getView().hideDialog();
    }
}
