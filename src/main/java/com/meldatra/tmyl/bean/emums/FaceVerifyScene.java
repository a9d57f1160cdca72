package com.meldatra.tmyl.bean.emums;

public enum FaceVerifyScene {
    NORMAL;
}
