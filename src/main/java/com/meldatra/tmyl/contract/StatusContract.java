/*
 * Declares a status view's callbacks for a tip message, a code string, loading show and hide, a
 * state reset and an empty state; the other interfaces are empty.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;

public interface StatusContract {

    interface View2 extends BaseView {
        void showTipMessage(String message);
        void showCode(String code);
        void showLoading();
        void hideLoading();
        void resetState();
        void showEmpty();
    }

    interface Presenter extends BaseModel {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
