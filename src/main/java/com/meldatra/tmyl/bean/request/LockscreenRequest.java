package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.LockscreenAction;

public class LockscreenRequest extends BaseRequest {
    private LockscreenAction action;

    public LockscreenRequest(LockscreenAction action) {
        this.action = action;
    }
}
