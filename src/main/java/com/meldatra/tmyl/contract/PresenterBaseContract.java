package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;

/**
 * Adds nothing to BasePresenter. Implementing it means implementing BasePresenter alone.
 */
public interface PresenterBaseContract extends BasePresenter {
}
