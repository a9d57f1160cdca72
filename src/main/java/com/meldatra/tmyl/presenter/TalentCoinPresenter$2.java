/*
 * Observer for a talent reward exchange. Subscription calls onExchanging, and the
 * ExchangeTalentRewardResponse goes to showExchangeResult. A failure passes its message to
 * onExchangeFailed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;

import io.reactivex.disposables.Disposable;

public final class TalentCoinPresenter$2 extends BaseObserver {
    final 		TalentCoinPresenter presenter;

    public TalentCoinPresenter$2(TalentCoinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object t) {
        // The cast requires the source to emit an ExchangeTalentRewardResponse. Any other type
        // throws ClassCastException.
        ExchangeTalentRewardResponse rewardResponse = (ExchangeTalentRewardResponse) t;
        presenter.getView().showExchangeResult(rewardResponse);
    }

    @Override
    public final void onFailure(ApiException fault) {
        presenter.getView().onExchangeFailed(fault.message);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.getView().onExchanging();
    }
}
