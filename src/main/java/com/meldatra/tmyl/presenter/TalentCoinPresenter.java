/*
 * Loads talent coin reward info through the model's api and reports it to TalentRewardView. It is
 * a single request with no paging, and loading, success and failure each map to one view call.
 * Exchange results are handled by TalentCoinPresenter$2, which reports to the same view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.meldatra.tmyl.contract.TalentRewardContract;
import com.meldatra.tmyl.model.TalentRewardModel;

import io.reactivex.disposables.Disposable;

public final class TalentCoinPresenter extends
    BasePresenter<TalentRewardContract.TalentRewardView, TalentRewardModel> implements
    TalentRewardContract.TalentRewardPresenter {

    @Override
    public final BaseModel createModel() {
        return new TalentRewardModel();
    }

    /**
     * Fetches the reward info. The call is bound to the view's lifecycle, so the view must
     * implement LifecycleProvider.
     */
    public final void loadTalentCoinReward() {
        // Uses RxTransformers.bindLifecycle, not the activity- or fragment-specific variants the
        // other presenters here use.
        model.api.talentCoinReward()
            .compose(RxTransformers.bindLifecycle((LifecycleProvider) getView()))
            .subscribe(new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    // The cast requires the api to emit a TalentCoinRewardResponse. Any other type
                    // throws ClassCastException.
                    TalentCoinRewardResponse rewardResponse = (TalentCoinRewardResponse) o;
                    getView().showCoinReward(rewardResponse);
                }

                @Override
                public void onFailure(ApiException fault) {
                    getView().onRewardFailed(fault.message);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    getView().onRewardLoading();
                }
            });
    }
}
