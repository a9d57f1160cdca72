/*
 * Handles the gift list for the gift panel. It selects the first gift, splits the list into groups
 * with NumberUtils.partitionList, stores the groups on GiftPresenter and shows them. Failures go
 * to the view's onError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.ui.NumberUtils;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class GiftGroupsObserver extends BaseObserver<List<GiftListResponse>> {

    final GiftPresenter presenter;

    public GiftGroupsObserver(GiftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<GiftListResponse> list) {
        // preselect the first gift
        if (list != null && list.size() > 0) {
            // The selection is set on the flat list before grouping, so the grouped items keep it.
            list.get(0).setSelected(true);
        }
        // getSelectedGift reads these groups later, so they must be stored before the view is
        // told.
        presenter.giftGroups = NumberUtils.partitionList(list);
        presenter.getView().showGiftGroups(presenter.giftGroups);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().onError(e.message);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Runs on subscription, before the list arrives.
        presenter.getView().hideLoading();
    }
}
