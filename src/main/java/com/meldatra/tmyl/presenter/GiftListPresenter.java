/*
 * Presenter for the gift picker. loadGiftList fetches gifts and stores them as pages in giftGroups
 * through GiftListPresenter$1. getSelectedGift reads the selected gift of one page. sendRoomGift
 * posts a room gift and charges the local coins. The network chains are bound to the view's
 * lifecycle, so the view must be a LifecycleProvider. getSelectedGift returns null until a load
 * has succeeded.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.SendGiftRoomRequest;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.contract.GiftListContract;
import com.meldatra.tmyl.helper.CallBilling;
import com.meldatra.tmyl.model.ProfileModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import io.reactivex.disposables.Disposable;

public final class GiftListPresenter extends BasePresenter<GiftListContract.View2, ProfileModel>
        implements GiftListContract.Model {

    /**
     * Gifts split into pages, null until the first successful load; GiftListPresenter$1 writes it.
     */
    List<List<GiftListResponse>> giftGroups;

    @Override
    public final BaseModel createModel() {
        return new ProfileModel();
    }


    /**
     * Returns the first gift in the given page whose isSelected() is true. It returns null when
     * nothing is loaded or when no gift in that page is selected. page must be below
     * giftGroups.size(), or get throws.
     */
    public final GiftListResponse getSelectedGift(int page) {
        if (giftGroups == null || giftGroups.size() == 0) {
            return null;
        }
        for (GiftListResponse giftRoomRsp : giftGroups.get(page)) {
            if (giftRoomRsp.isSelected()) {
                return giftRoomRsp;
            }
        }
        return null;
    }

    public final void loadGiftList() {
        model.api.giftList().compose(RxTransformers.<List<GiftListResponse>>bindLifecycle((LifecycleProvider) getView())).subscribe(new GiftListPresenter$1(this));
    }

    /**
     * Sends the gift (its count set by the dialog) to each of the comma-separated receivers in the room. On success
     * the price of every gift sent is taken from the local coins, and the view hears hideProgress.
     */
    public final void sendRoomGift(String roomId, final String userIds, final GiftListResponse gift) {
        // The request carries the room, the gift id, the raw comma-separated receiver string and
        // the count chosen in the dialog.
        model.api.sendRoomGift(new SendGiftRoomRequest(roomId, gift.getId(), userIds, gift.getCnt()))
                .compose(RxTransformers.<Boolean>bindLifecycle((LifecycleProvider) getView())).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showProgress();
            }

            @Override
            public void onNext(Boolean result) {
                // Deducts price × count × receivers. For example, 10 coins with cnt 2 and userIds
                // "a,b,c" (3 parts) deducts 60. An empty userIds string still splits into 1 part.
                CallBilling.getInstance().deductCoins(gift.getCoins() * gift.getCnt() * userIds.split(",").length);
                getView().hideProgress();
            }

            @Override
            public void onFailure(ApiException e) {
                getView().showToast(e.message);
            }
        });
    }
}
