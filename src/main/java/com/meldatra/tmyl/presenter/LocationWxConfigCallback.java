package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.n.a.e_2;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.helper.WeChatHelper;

import io.a.b.b_2;

/**
 * Stores the app id from the config response and leaves the view untouched. A failure goes only to
 * e_2.e.
 */
public final class LocationWxConfigCallback extends BaseObserver<WxConfigResponse> {
    final LocationCheckInPresenter presenter;

    public LocationWxConfigCallback(LocationCheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException exception) {
        e_2.e(exception.message);
    }

    @Override
    public final void onStart(b_2 disposable) {
    }

    @Override
    public final void onSuccess(WxConfigResponse wxConfigResponse) {
        WxConfigResponse wxConfigResponse2 = wxConfigResponse;
        // A null response stores nothing.
        if (wxConfigResponse2 != null) {
            WeChatHelper.InstanceHolder.getInstance().saveAppId(wxConfigResponse2.getAppId());
        }
    }
}
