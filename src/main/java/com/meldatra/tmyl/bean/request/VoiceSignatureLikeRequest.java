package com.meldatra.tmyl.bean.request;

public class VoiceSignatureLikeRequest extends BaseRequest {
}
