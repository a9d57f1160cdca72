/*
 * Shows popup notices from a PopupNoticeResponse on the LocationCheckInPresenter's view. For every
 * notice it builds a preference key from the current user's id and the notice id. A missing key
 * reads as true, so the notice is shown and the key is set to false, which skips that notice in
 * later responses. Failures are only logged.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.theme.PrefsHelper;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeVO;
import com.meldatra.tmyl.contract.PopupNoticeContract;
import com.meldatra.tmyl.helper.UserManager;

import io.reactivex.disposables.Disposable;

public final class PopupNoticeCallback extends BaseObserver<PopupNoticeResponse> {
    final LocationCheckInPresenter presenter;

    public PopupNoticeCallback(LocationCheckInPresenter presenter) {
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
    public final void onNext(PopupNoticeResponse popupNoticeResponse) {
        // A null response, a null list or an empty list ends here without showing anything.
        if (popupNoticeResponse != null && popupNoticeResponse.getList() != null && popupNoticeResponse.getList().size() > 0) {
            for (PopupNoticeVO popupNoticeVO : popupNoticeResponse.getList()) {
                // Each notice is shown only once per user.
                String key = "sp.notice." + UserManager.InstanceHolder.getInstance().userInfo.getId() + popupNoticeVO.getId();
                if (PrefsHelper.SingletonHolder.getInstance().getBoolean(key, true)) {
                    ((PopupNoticeContract.View2) this.presenter.getView()).showPopupNotice(popupNoticeVO);
                    PrefsHelper.SingletonHolder.getInstance().putBoolean2(key, false);
                }
            }
        }
    }
}
