/*
 * A marker interface that extends BaseModel and declares nothing more.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

public interface ModelContract extends BaseModel {

}
