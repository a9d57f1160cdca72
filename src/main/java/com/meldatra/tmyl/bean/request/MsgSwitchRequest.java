package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.MsgSwitchType;

public class MsgSwitchRequest extends BaseRequest {
    private MsgSwitchType type;

    public MsgSwitchRequest(MsgSwitchType type) {
        this.type = type;
    }
}
