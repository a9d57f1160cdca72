package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Groups the misc types. Only the model-side Presenter is used.
 */
public interface MiscContract {

    interface Presenter extends BaseModel {

    }
}
