/*
 * Observer that GiftListPresenter.loadGiftList subscribes with. When the gift list arrives, it
 * marks the first gift as selected. It then splits the list into pages with
 * NumberUtils.partitionList, stores them in the presenter's giftGroups and hands those pages to
 * the view. A failure shows the API message, and subscribing dismisses the dialog.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.ui.NumberUtils;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.contract.GiftListContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class GiftListPresenter$1 extends BaseObserver {
    final GiftListPresenter presenter;

    public GiftListPresenter$1(GiftListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object object) {
        List<GiftListResponse> giftListResponses = (List<GiftListResponse>) object;
        // Preselecting index 0 lets getSelectedGift(0) find a gift on first display. A null or
        // empty list is left unmarked but still passed to partitionList.
        if (giftListResponses != null && giftListResponses.size() > 0) {
            ((GiftListResponse) giftListResponses.get(0)).setSelected(true);
        }
        // giftGroups is shared presenter state, which getSelectedGift(page) reads later.
        presenter.giftGroups = NumberUtils.partitionList(giftListResponses);//分页数据
        ((GiftListContract.View2) presenter.getView()).showGiftList(presenter.giftGroups);
    }

    @Override
    public final void onFailure(ApiException e) {
        ((GiftListContract.View2) presenter.getView()).showRequestError(e.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        ((GiftListContract.View2) presenter.getView()).dismissDialog();
    }
}
