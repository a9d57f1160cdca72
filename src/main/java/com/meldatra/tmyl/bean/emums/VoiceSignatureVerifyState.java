package com.meldatra.tmyl.bean.emums;

public enum VoiceSignatureVerifyState {
    PASS, REJECT, IN_REVIEW;
}
