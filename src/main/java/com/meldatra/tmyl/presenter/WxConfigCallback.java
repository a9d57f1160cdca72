/*
 * Observer for a WxConfigResponse that reports to the WxConfigPresenter's ChatSettingContract
 * view. Subscribing shows progress. For a non-null response the app id is saved in the
 * WeChatHelper singleton, and the app id is then passed to showToast. A failure sends its message
 * to showError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.contract.ChatSettingContract;
import com.meldatra.tmyl.helper.WeChatHelper;

import io.reactivex.disposables.Disposable;

public final class WxConfigCallback extends BaseObserver<WxConfigResponse> {
    final WxConfigPresenter presenter;

    public WxConfigCallback(WxConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((ChatSettingContract.View2) this.presenter.getView()).showError(exception.message);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ((ChatSettingContract.View2) this.presenter.getView()).showProgress();
    }

    @Override
    public final void onNext(WxConfigResponse wxConfigResponse) {
        WxConfigResponse wxConfigResponse2 = wxConfigResponse;
        if (wxConfigResponse2 != null) {
            // Saving comes first, so WeChatHelper already holds the new id when the view is told.
            WeChatHelper.InstanceHolder.getInstance().saveAppId(wxConfigResponse2.getAppId());
        }
        ((ChatSettingContract.View2) this.presenter.getView()).showToast(wxConfigResponse2.getAppId());
    }
}
