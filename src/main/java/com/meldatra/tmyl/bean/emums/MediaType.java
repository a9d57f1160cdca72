package com.meldatra.tmyl.bean.emums;

public enum MediaType {
    IMAGE, VIDEO;
}
