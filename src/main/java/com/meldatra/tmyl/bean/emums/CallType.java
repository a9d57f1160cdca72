package com.meldatra.tmyl.bean.emums;

public enum CallType {
    VOICE_CALL, VIDEO_CALL;
}
