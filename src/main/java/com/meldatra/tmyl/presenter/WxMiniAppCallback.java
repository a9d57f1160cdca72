package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.callback.PayCallback;

final class WxMiniAppCallback implements PayCallback {
    final WxPayCallback wxPayCallback;

    WxMiniAppCallback(WxPayCallback wxPayCallback) {
        this.wxPayCallback = wxPayCallback;

    }
}
