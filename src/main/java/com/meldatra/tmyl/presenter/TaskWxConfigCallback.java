/*
 * Observer for a WxConfigResponse that reports to the TaskCenterPresenter's TaskContract view. For
 * a non-null response the app id is saved in the WeChatHelper singleton, and the app id is then
 * passed to showToast. A failure sends the exception message to showError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.contract.TaskContract;
import com.meldatra.tmyl.helper.WeChatHelper;

import io.reactivex.disposables.Disposable;

public final class TaskWxConfigCallback extends BaseObserver<WxConfigResponse> {
    final TaskCenterPresenter presenter;

    public TaskWxConfigCallback(TaskCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ApiException exception) {
        ((TaskContract.View2) this.presenter.getView()).showError(exception.message);
    }

    /**
     * hideProgress runs at subscribe time, before any result or failure arrives.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
        ((TaskContract.View2) this.presenter.getView()).hideProgress();
    }

    @Override
    public final void onNext(WxConfigResponse wxConfigResponse) {
        WxConfigResponse wxConfigResponse2 = wxConfigResponse;
        if (wxConfigResponse2 != null) {
            WeChatHelper.InstanceHolder.getInstance().saveAppId(wxConfigResponse2.getAppId());
        }
        ((TaskContract.View2) this.presenter.getView()).showToast(wxConfigResponse2.getAppId());
    }
}
