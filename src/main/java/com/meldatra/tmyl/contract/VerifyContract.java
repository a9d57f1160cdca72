package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;

/**
 * The verification view only needs to show request errors and the charging settings.
 */
public interface VerifyContract {

    interface VerifyView extends BaseView {
        void onRequestFailed(String message);

        void showChargingSettings();
    }

    interface Presenter extends BaseModel {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
