/*
 * Handles the WeChat configuration response. Loading is shown when the request subscribes. On
 * success the response is kept on the presenter, its app id is saved through WeChatHelper, and the
 * view gets showWxConfig. On failure the view gets onWxConfigFailed with the message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.helper.WeChatHelper;

public final class WxPresenter$1 extends BaseObserver {
    final WxPresenter presenter;

    public WxPresenter$1(final WxPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(final Object wxConfigResponse) {
        final WxConfigResponse response = (WxConfigResponse) wxConfigResponse;
        // Kept on the presenter so that later code can read the configuration without a new
        // request. It is written before the view callback runs.
        presenter.wxConfig = response;
        WeChatHelper.InstanceHolder.getInstance();
        WeChatHelper.saveAppId(response.getAppId());
        presenter.getView().showWxConfig(response);
    }

    @Override
    public final void onFailure(final ApiException ex) {
        presenter.getView().onWxConfigFailed(ex.message);
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
        presenter.getView().showLoading();
    }
}
