/*
 * Callbacks for a voice signature screen that shows a random signature and reports update and
 * fetch failures apart. The nested Model declares the update request, which returns an RxJava
 * Observable. The presenter adds nothing to Presenter.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse2;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface VoicesignaturesContract {

    public interface VoiceSignaturesView extends BaseView{

        /**
         * Update failures have their own callback, apart from onRandomSignatureFailed.
         */
        void onUpdateFailed(String error);

        void hideLoading();

        void onRandomSignatureFailed(String error);

        void showRandomSignature(RandomVoiceSignatureResponse response);
        void showLoading();

        void onLoadFinished();
    }

    public interface VoiceSignaturesPresenter extends Presenter {

    }

    /**
     * Named just Model, so outside code refers to it as VoicesignaturesContract.Model.
     */
    public interface Model extends BaseModel{

        Observable<BaseResponse2<String>> updateRandomVoiceSignature(@Body VoiceSignatureRequest request);
    }

}
