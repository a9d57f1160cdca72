/*
 * Adds no methods to Presenter from the comm library. It only gives presenters a project-level
 * subtype.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.Presenter;

public interface PresenterBaseContract extends Presenter {
}
