package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Chat screen callbacks. Upload success and failure are separate methods, so implementers must
 * handle both.
 */
public interface ChatContract {

    interface View2 extends BaseView {
        void showTipMessage(String message);
        void showNickname(String nickname);
        void showError(String message);
        void showLoading();
        void hideLoading();
        void onUploadSuccess();
        void onUploadFailed();
        void showAvatar();
        void showProgress();
    }

    interface Presenter extends BasePresenter {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
