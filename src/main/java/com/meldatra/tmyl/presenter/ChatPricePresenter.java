package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.n.a.e_2;
import com.r.a.a_2;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.contract.ChatPriceContract;
import com.meldatra.tmyl.model.ApiPresenter6;

import io.a.b.b_2;

/**
 * Presenter for the chat price screen. Its model is the ApiPresenter6 built in createModel, and
 * the request reads the api from it.
 */
public final class ChatPricePresenter extends BasePresenter<ChatPriceContract.View2, ApiPresenter6> implements ChatPriceContract.Model {
    /**
     * Fetches the chat price once, bound to the view's lifecycle. The view gets progress on start,
     * then either the response or the error message.
     */
    public final void loadChatPrice() {
        ((ApiPresenter6)this.model).api.getChatPrice().a(RxTransformers.bindLifecycle((a_2) getView())).c(new BaseObserver<ChatPriceResponse>() {
            @Override
            public final void onSuccess(ChatPriceResponse response) {
                getView().showChatPrice(response);
            }

            @Override
            public final void onFailure(ApiException exception) {
                // The message goes to e_2.e first and is then also shown to the user.
                e_2.e(exception.message);
                getView().showError(exception.message);
            }

            @Override
            public final void onStart(b_2 disposable) {
                getView().showProgress();
            }
        });
    }

    @Override
    public final BaseModel createModel() {
        return new ApiPresenter6();
    }
}
