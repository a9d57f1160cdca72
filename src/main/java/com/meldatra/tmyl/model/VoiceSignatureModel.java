/*
 * Exposes voice-signature endpoints of SAPI. It updates the random signature through the
 * contract's Model interface and offers static calls for an OSS token and a random signature. No
 * service is stored: each call asks the shared factory to create the SAPI service and returns the
 * observable unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;
import com.meldatra.tmyl.contract.VoicesignaturesContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.Observable;

public final class VoiceSignatureModel implements VoicesignaturesContract.Model {
    @Override
    public final Observable<BaseResponse2<String>> updateRandomVoiceSignature(VoiceSignatureRequest voiceSignatureRequest) {
        return ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).updateRandomVoiceSignature(voiceSignatureRequest);
    }

    /**
     * Static, so callers need no model instance to obtain an OSS token.
     */
    public static Observable<BaseResponse2<OssToken>> getOssToken() {
        return ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getOssToken();
    }

    public static Observable<BaseResponse2<RandomVoiceSignatureResponse>> getRandomVoiceSignature() {
        return ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getRandomVoiceSignature();
    }
}
