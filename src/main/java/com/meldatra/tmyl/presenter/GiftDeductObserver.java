package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.helper.CallBilling;

import io.reactivex.disposables.Disposable;

public final class GiftDeductObserver extends BaseObserver {

    private final int coins;
    private final GiftPresenter2 presenter;

    public GiftDeductObserver(GiftPresenter2 giftPresenter, int coins) {
        presenter = giftPresenter;
        this.coins = coins;
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showToast(e.message);
    }

    @Override
    public void onNext(Object obj) {
        CallBilling.getInstance().deductCoins(coins);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
