package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;

import io.a.i_2;

import retrofit2.http.Body;

/**
 * Groups the view, presenter and model interfaces for the voice signature screen.
 */
public interface VoicesignaturesContract {

    public interface VoiceSignaturesView extends BaseView{

        /**
         * Update failures have their own callback, apart from the general onError.
         */
        void onUpdateFailed(String error);

        void hideLoading();

        void onError(String error);

        void showRandomSignature(RandomVoiceSignatureResponse response);
        void showLoading();

        void onLoadFinished();
    }

    public interface VoiceSignaturesPresenter extends Presenter {

    }

    public interface Model extends BaseModel{

        /**
         * The request object is sent as the HTTP body, and the reply carries a String payload.
         */
        i_2<BaseResponse<String>> updateRandomVoiceSignature(@Body VoiceSignatureRequest request);
    }

}
