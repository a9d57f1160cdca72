/*
 * Presenter for the voice signature screen. loadRandomVoiceSignature fetches a random signature
 * through the static VoiceSignatureModel call and passes the view either the result or the failure
 * message. OssTokenObserver, OssUploadCallback and SignatureUpdateObserver reach this presenter's
 * view through getView to drive the upload-and-update flow.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;
import com.meldatra.tmyl.contract.VoicesignaturesContract;
import com.meldatra.tmyl.model.VoiceSignatureModel;

public final class VoiceSignaturePresenter extends BasePresenter<VoicesignaturesContract.VoiceSignaturesView, VoiceSignatureModel> implements VoicesignaturesContract.VoiceSignaturesPresenter {

    @Override
    public final BaseModel createModel() {
        // OssUploadCallback reads this model as presenter.model and casts it to
        // VoiceSignatureModel to send the signature update.
        return new VoiceSignatureModel();
    }

    // 获取随机音频签名
    public final void loadRandomVoiceSignature() {
        VoiceSignatureModel.getRandomVoiceSignature()
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<RandomVoiceSignatureResponse>() {
                    @Override
                    public final void onNext(RandomVoiceSignatureResponse randomVoiceSignatureResponse) {
                        getView().showRandomSignature(randomVoiceSignatureResponse);
                    }

                    @Override
                    public final void onFailure(ApiException apiException) {
                        // This uses onRandomSignatureFailed rather than onUpdateFailed, so the
                        // view is told apart a failed fetch from a failed update.
                        getView().onRandomSignatureFailed(apiException.message);
                    }

                    @Override
                    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().hideLoading();
                    }
                });
    }

}
