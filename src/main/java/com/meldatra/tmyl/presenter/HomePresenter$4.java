/*
 * Receives the WeChat configuration and saves its app id through WeChatHelper. A null response is
 * ignored. A failure is only logged, so neither outcome reaches the view. The app id is stored for
 * whatever code later reads it through WeChatHelper.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.helper.WeChatHelper;

public final class HomePresenter$4 extends BaseObserver {
    final HomePresenter presenter;

    public HomePresenter$4(final HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
    }

    @Override
    public final void onNext(final Object o) {
        final WxConfigResponse wxConfigResponse = (WxConfigResponse)o;
        if (wxConfigResponse != null) {
            WeChatHelper.InstanceHolder.getInstance();
            WeChatHelper.saveAppId(wxConfigResponse.getAppId());
        }
    }

    @Override
    public final void onFailure(final ApiException ex) {
        com.orhanobut.logger.Logger.e(ex.message);
    }
}
