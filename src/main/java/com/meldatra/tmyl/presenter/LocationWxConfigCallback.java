/*
 * Observer of a WxConfigResponse whose only effect is on the WeChatHelper singleton. The
 * LocationCheckInPresenter it holds is never read, and subscribing does nothing.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.helper.WeChatHelper;

import io.reactivex.disposables.Disposable;

/**
 * Stores the app id from the config response and leaves the view untouched. A failure goes only to
 * Logger.e.
 */
public final class LocationWxConfigCallback extends BaseObserver<WxConfigResponse> {
    final LocationCheckInPresenter presenter;

    public LocationWxConfigCallback(LocationCheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException exception) {
        Logger.e(exception.message);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(WxConfigResponse wxConfigResponse) {
        WxConfigResponse wxConfigResponse2 = wxConfigResponse;
        // For a null response no save call is made, so any app id saved earlier is left as it was.
        if (wxConfigResponse2 != null) {
            WeChatHelper.InstanceHolder.getInstance().saveAppId(wxConfigResponse2.getAppId());
        }
    }
}
