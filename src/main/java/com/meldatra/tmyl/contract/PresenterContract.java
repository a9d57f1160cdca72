/*
 * A marker interface that extends Presenter and declares nothing more.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.Presenter;

public interface PresenterContract extends Presenter {

}
