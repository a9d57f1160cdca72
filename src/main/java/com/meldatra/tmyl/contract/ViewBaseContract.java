/*
 * Adds no methods to BaseView. It only gives views a project-level subtype.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

public interface ViewBaseContract extends BaseView {
}
