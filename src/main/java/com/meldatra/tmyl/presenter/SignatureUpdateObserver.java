/*
 * Final step of the voice signature update. It takes the string returned by the update call,
 * stores it as the current user's voice signature and refreshes the user info in the IM layer,
 * then tells the view it has finished. Loading shows on subscribe, and failures go to
 * onUpdateFailed with the API message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.VoicesignaturesContract;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.UserManager;

final class SignatureUpdateObserver extends BaseObserver<String> {
    final VoiceSignaturePresenter presenter;

    SignatureUpdateObserver(VoiceSignaturePresenter voiceSignaturePresenter) {
        this.presenter = voiceSignaturePresenter;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((VoicesignaturesContract.VoiceSignaturesView) this.presenter.getView()).showLoading();
    }

    @Override
    public final void onFailure(ApiException apiException) {
        VoiceSignaturePresenter presenter = this.presenter;
        String str = apiException.message;
        ((VoicesignaturesContract.VoiceSignaturesView) presenter.getView()).onUpdateFailed(str);
    }

    @Override
    public final void onNext(String str) {
        // The cached user info object is changed and then handed back through setUserInfo.
        UserInfoBean userInfoBean = UserManager.InstanceHolder.getInstance().userInfo;
        userInfoBean.setVoiceSignature(str);
        UserManager.InstanceHolder.getInstance().setUserInfo(userInfoBean);
        ImManager.getInstance();
        // The IM refresh runs after the local user info already holds the new signature.
        ImManager.updateCurrentUserInfo();
        ((VoicesignaturesContract.VoiceSignaturesView) this.presenter.getView()).onLoadFinished();
    }
}
