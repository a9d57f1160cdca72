/*
 * A marker interface that extends BaseView and declares nothing more.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

public interface ViewContract extends BaseView {

}
