/*
 * Decides which popup notices to show, so that each notice appears at most once for each logged-in
 * user. A boolean preference per user and notice records whether it has been seen. A null
 * response, or a null or empty list, shows nothing, and a failure is only logged.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeVO;
import com.meldatra.tmyl.helper.UserManager;

public final class HomePresenter$3 extends BaseObserver
{
    final HomePresenter presenter;

    public HomePresenter$3(final HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
    }

    @Override
    public final void onNext(final Object o) {
        final PopupNoticeResponse popupNoticeResponse = (PopupNoticeResponse)o;
        if (popupNoticeResponse != null && popupNoticeResponse.getList() != null && popupNoticeResponse.getList().size() > 0) {
            for (final PopupNoticeVO popupNoticeVO : popupNoticeResponse.getList()) {
                // The key joins the current user's id and the notice id with no separator; for
                // example, user 12 and notice 3 give "sp.notice.123". The user info in UserManager
                // must already be set, or this line throws.
                final String s = "sp.notice." + UserManager.InstanceHolder.getInstance().userInfo.getId() + popupNoticeVO.getId();
                // A key that has never been written reads as true, so an unseen notice is shown.
                // Writing false right after showing it makes later responses skip that notice for
                // the same user.
                if (PrefsHelper.SingletonHolder.getInstance().getBoolean(s, true)) {
                    this.presenter.getView().showPopupNotice(popupNoticeVO);
                    PrefsHelper.SingletonHolder.getInstance().putBoolean2(s, false);
                }
            }
        }
    }

    @Override
    public final void onFailure(final ApiException ex) {
        com.orhanobut.logger.Logger.e(ex.message);
    }
}
