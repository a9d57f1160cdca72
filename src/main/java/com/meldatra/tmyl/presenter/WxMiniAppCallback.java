/*
 * Callback2 that is passed to the payUms call and holds the WxPayCallback that made that call.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.listener.Callback2;

final class WxMiniAppCallback implements Callback2 {
    final WxPayCallback wxPayCallback;

    WxMiniAppCallback(WxPayCallback wxPayCallback) {
        this.wxPayCallback = wxPayCallback;

    }
}
