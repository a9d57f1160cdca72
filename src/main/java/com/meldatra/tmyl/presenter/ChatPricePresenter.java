/*
 * Loads the chat price from the ApiPresenter6 model's api and hands it to the view. loadChatPrice
 * binds the request to the view's lifecycle and shows progress on subscribe. It passes the
 * ChatPriceResponse to showChatPrice, and on failure it logs the error and shows it.
 * SwitchVideoCallObserver and SwitchVoiceCallObserver take this presenter as their owner.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.contract.ChatPriceContract;
import com.meldatra.tmyl.model.ApiPresenter6;

import io.reactivex.disposables.Disposable;

public final class ChatPricePresenter extends BasePresenter<ChatPriceContract.View2, ApiPresenter6> implements ChatPriceContract.Model {
    public final void loadChatPrice() {
        ((ApiPresenter6)this.model).api.getChatPrice().compose(RxTransformers.bindLifecycle((LifecycleProvider) getView())).subscribe(new BaseObserver<ChatPriceResponse>() {
            @Override
            public final void onNext(ChatPriceResponse response) {
                getView().showChatPrice(response);
            }

            @Override
            public final void onFailure(ApiException exception) {
                // The message goes to Logger.e first and is then also shown to the user.
                Logger.e(exception.message);
                getView().showError(exception.message);
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
                getView().showProgress();
            }
        });
    }

    @Override
    public final BaseModel createModel() {
        return new ApiPresenter6();
    }
}
